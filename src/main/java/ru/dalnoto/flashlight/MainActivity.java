/*
 * Runs the flashlight's single screen. Data binding routes the layouts' clicks to the public
 * handlers, which drive the camera torch, the window brightness and the panel views. torchOn and
 * torchOff open and release the camera and start or stop the strobe and the elapsed-time timer
 * together, and onPause calls torchOff. The strobe, police lights and signal lamp are Blinker
 * instances that repost themselves on the one shared Handler, so all blinking and timing run on
 * the main thread. A battery receiver registered in onCreate and unregistered in onDestroy keeps
 * the charge text and bar current.
 */
package ru.dalnoto.flashlight;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.hardware.Camera;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;

import java.io.IOException;
import java.util.Locale;

import ru.dalnoto.flashlight.databinding.ActivityMainBinding;

/**
 * The one screen: the torch with its strobe, timer and battery, and the screen, police and signal
 * light panels. Every click that the layouts bind comes here.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Key in the activity's private preferences; when true, onCreate leaves the torch off until
     * the power button is tapped.
     */
    private static final String PREF_ONLY_TAP = "onlyTap";
    /**
     * Matched in onRequestPermissionsResult to tell the camera request's answer apart.
     */
    private static final int REQUEST_CAMERA = 1;
    /** How often a second the police lights change over. */
    private static final int POLICE_RATE = 2;

    /**
     * Package-visible; the tests read it and camera directly.
     */
    ActivityMainBinding binding;
    /** Open while the torch is on. */
    Camera camera;
    /**
     * Bound to the looper of the thread that builds the activity, the main thread. The timer and
     * all three blinkers post to it, and onDestroy clears it.
     */
    private final Handler handler = new Handler();
    /**
     * Measured with uptimeMillis, the clock that postAtTime uses, so the timer's schedule and its
     * count share one time base.
     */
    private long torchStart;
    /**
     * Starts at rate 0, so the torch burns steadily until the strobe seek bar sets a rate. show
     * touches camera, so this blinker may run only while the camera is open.
     */
    private final Blinker strobe = new Blinker(0) {
        @Override
        void show(boolean lit) {
            setFlashMode(lit ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        }
    };
    /** The police lights' type: the colours of the top and the bottom light. */
    private int policeTopColor = R.color.lightRed;
    /**
     * Read on each call to show; setPoliceType does not restart the blinker, so a new type appears
     * at the next change-over.
     */
    private int policeBottomColor = R.color.lightBlue;
    /**
     * The top light shows while lit and the bottom light while dark, so the two alternate, each
     * switching every 500 / 2 = 250 ms.
     */
    private final Blinker police = new Blinker(POLICE_RATE) {
        @Override
        void show(boolean lit) {
            binding.incPolice.lnPoliceTop.setBackgroundResource(lit ? policeTopColor : R.color.lightOff);
            binding.incPolice.lnPoliceBottom.setBackgroundResource(lit ? R.color.lightOff : policeBottomColor);
        }
    };
    private int lampColor = R.color.lightWhite;
    /**
     * Starts steady; the lamp seek bar and the colour buttons restart it.
     */
    private final Blinker lamp = new Blinker(0) {
        @Override
        void show(boolean lit) {
            binding.incLight.imgLamp.setBackgroundResource(lit ? lampColor : R.color.lightOff);
        }
    };

    /**
     * Reposts itself for each whole second after torchStart and not at a fixed delay, so the ticks
     * do not drift. If a run lands 1,003 ms after the start, it shows 0:01 and schedules the next
     * run at torchStart + 2,000.
     */
    private final Runnable timer = new Runnable() {
        @Override
        public void run() {
            // Whole seconds since the torch came on, rounded down.
            long seconds = (SystemClock.uptimeMillis() - torchStart) / 1000;
            showTime(seconds);
            handler.postAtTime(this, torchStart + (seconds + 1) * 1000);
        }
    };

    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Integer arithmetic: level 21 on scale 50 gives 2100 / 50 = 42. A missing level
            // counts as 0 and a missing scale as 100.
            int percent = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
                    / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            binding.txtBattery.setText(percent + "%");
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.clBatteryLevel.getLayoutParams();
            // The same fraction as a width share of the constraint, 42 % giving 0.42.
            params.matchConstraintPercentWidth = percent / 100f;
            // The modified params are set back so that the view lays itself out again at its new
            // width.
            binding.clBatteryLevel.setLayoutParams(params);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Lets the layouts' binding expressions call this activity's click methods.
        binding.setController(this);
        Utility.setCtx(this);

        // Each seek bar's value becomes its blinker's rate in blinks per second.
        blinkAtRateOf(binding.sbStroboFrequency, strobe);
        blinkAtRateOf(binding.incLight.sbLightFrequency, lamp);
        binding.incScreen.sbScreenBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The brightness is a fraction of the bar, so progress 30 of a max of 100 gives
                // 0.3.
                setBrightness(progress / (float) seekBar.getMax());
            }

            @Override public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override public void onStopTrackingTouch(SeekBar seekBar) {}
        });
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current charge
        // right away and later changes as they come.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Defaults to false, so a fresh install lights the torch at launch.
        boolean onlyTap = getPreferences(MODE_PRIVATE).getBoolean(PREF_ONLY_TAP, false);
        binding.ibtnOnlyTapButton.setSelected(onlyTap);
        if (!onlyTap) {
            torchOn();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the camera each time the activity leaves the foreground. No onResume relights
        // it, so the user taps the power button again.
        torchOff();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(batteryReceiver);
        // A null token removes every pending callback and message, which stops the timer and any
        // blinker still posting.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the request is interrupted, hence the length check. On a
        // grant, torchOn runs again and now passes its permission check.
        if (requestCode == REQUEST_CAMERA && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            torchOn();
        }
    }

    public void onPowerOnClick(View view) {
        torchOn();
    }

    public void onPowerOffClick(View view) {
        torchOff();
    }

    public void onOnlyTapClick(View view) {
        // Flips and saves the choice. It only takes effect at the next onCreate and does not
        // switch the torch now.
        view.setSelected(!view.isSelected());
        getPreferences(MODE_PRIVATE).edit().putBoolean(PREF_ONLY_TAP, view.isSelected()).apply();
    }

    public void onScreenClick(View view) {
        SeekBar brightness = binding.incScreen.sbScreenBrightness;
        // Opening the panel applies the bar's current fraction; closing it sets
        // BRIGHTNESS_OVERRIDE_NONE, which hands brightness back to the system setting.
        setBrightness(togglePanel(binding.incScreen) ? brightness.getProgress() / (float) brightness.getMax()
                : WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
    }

    public void onPoliceClick(View view) {
        // The police lights blink only while their panel is showing and stop when it is hidden.
        if (togglePanel(binding.incPolice)) {
            police.start();
        } else {
            police.stop();
        }
    }

    public void setPoliceUsType(View view) {
        setPoliceType(R.color.lightRed, R.color.lightBlue);
    }

    public void setPoliceEuType(View view) {
        setPoliceType(R.color.lightBlue, R.color.lightBlue);
    }

    public void setEmergencyType(View view) {
        setPoliceType(R.color.lightRed, R.color.lightWhite);
    }

    public void setFireType(View view) {
        setPoliceType(R.color.lightRed, R.color.lightRed);
    }

    public void setTracktorType(View view) {
        setPoliceType(R.color.lightOrange, R.color.lightYellow);
    }

    public void onLightClick(View view) {
        if (togglePanel(binding.incLight)) {
            lamp.start();
        } else {
            lamp.stop();
        }
    }

    public void onRedLightClick(View view) {
        setLampColor(R.color.lightRed);
    }

    public void onYellowLightClick(View view) {
        setLampColor(R.color.lightYellow);
    }

    public void onWhiteLightClick(View view) {
        setLampColor(R.color.lightWhite);
    }

    public void onOrangeLightClick(View view) {
        setLampColor(R.color.lightOrange);
    }

    /**
     * Checks run in order: no flash shows a toast and stops; no camera permission asks for it and
     * stops; otherwise the camera opens and the torch comes on.
     */
    private void torchOn() {
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            Utility.showToast(getString(R.string.msgNoFlash), ContextCompat.getColor(this, R.color.colorAccent));
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The request is asynchronous; a grant comes back through onRequestPermissionsResult,
            // which calls this method again.
            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.CAMERA}, REQUEST_CAMERA);
            return;
        }
        camera = Camera.open();
        try {
            // The preview gets the layout's surface as its display. An IOException is only
            // printed, and the preview is still started.
            camera.setPreviewDisplay(binding.surfaceView.getHolder());
        } catch (IOException e) {
            e.printStackTrace();
        }
        camera.startPreview();
        // Set before timer.run, so the first run shows 0:00 and schedules the next one a second
        // later.
        torchStart = SystemClock.uptimeMillis();
        // Turns the flash on through show, so it must follow Camera.open.
        strobe.start();
        timer.run();
        binding.imgPowerOnButton.setVisibility(View.GONE);
        binding.imgPowerOffButton.setVisibility(View.VISIBLE);
    }

    private void torchOff() {
        // The strobe and timer are stopped first, so no queued show can call setFlashMode once
        // camera has been released and nulled.
        strobe.stop();
        handler.removeCallbacks(timer);
        // camera is null when the torch never came on (only-tap mode, no flash, no permission) or
        // is already off, since every onPause calls this method.
        if (camera != null) {
            // The flash is switched off explicitly before the preview stops and the camera is
            // released.
            setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        // Resets the text to 0:00 and empties the ring.
        showTime(0);
        binding.imgPowerOffButton.setVisibility(View.GONE);
        binding.imgPowerOnButton.setVisibility(View.VISIBLE);
    }

    private void setFlashMode(String mode) {
        // Reads, changes and writes back the whole parameter set; camera must be open.
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
    }

    private void setPoliceType(int topColor, int bottomColor) {
        policeTopColor = topColor;
        policeBottomColor = bottomColor;
    }

    private void setLampColor(int color) {
        lampColor = color;
        // Restarting makes the lamp show lit in the new colour at once, without waiting for its
        // next change-over.
        lamp.start();
    }

    /** Shows the panel if it is hidden, else hides it; true if it shows now. */
    private static boolean togglePanel(ViewDataBinding panel) {
        View root = panel.getRoot();
        // The root is checked against VISIBLE only, so an INVISIBLE panel also counts as hidden
        // and becomes visible.
        root.setVisibility(root.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        return root.getVisibility() == View.VISIBLE;
    }

    private void setBrightness(float brightness) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Takes a fraction from 0 to 1, or BRIGHTNESS_OVERRIDE_NONE to follow the system.
        params.screenBrightness = brightness;
        getWindow().setAttributes(params);
    }

    private void blinkAtRateOf(TickSeekBar bar, final Blinker blinker) {
        bar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // The progress is used directly as blinks per second; 0 means steady light.
                blinker.setRate(seekParams.progress);
            }

            @Override public void onStartTrackingTouch(TickSeekBar seekBar) {}
            @Override public void onStopTrackingTouch(TickSeekBar seekBar) {}
        });
    }

    /** The timer and its ring, which goes round once a minute. */
    private void showTime(long seconds) {
        // Minutes and zero-padded seconds, so 65 s shows "1:05".
        binding.txtTimer.setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
        // The ring shows the seconds within the current minute: 5 s gives 5 * 100 / 60, about
        // 8.33.
        binding.customProgressBar.setProgress(seconds % 60 * 100 / 60f);
    }

    /**
     * Shows a thing lit steadily at a rate of 0, else lit and dark in turn, that many times a
     * second, while it runs.
     */
    private abstract class Blinker implements Runnable {
        /**
         * Blinks per second; 0 keeps the thing lit without reposting.
         */
        private int rate;
        private boolean lit;
        /**
         * Lets setRate restart only a blinker that is already going.
         */
        private boolean running;

        Blinker(int rate) {
            this.rate = rate;
        }

        abstract void show(boolean lit);

        @Override
        public void run() {
            // At rate 0 the state is forced to lit; otherwise it flips on each run.
            lit = rate == 0 || !lit;
            show(lit);
            if (rate > 0) {
                // Half a blink per post: rate 2 waits 250 ms. Integer division makes rate 3 wait
                // 166 ms.
                handler.postDelayed(this, 500 / rate);
            }
        }

        void start() {
            // Clearing any pending run first keeps a second start from leaving two chains posted.
            stop();
            running = true;
            // run flips this false to true, so each start shows the lit state at once.
            lit = false;
            run();
        }

        void stop() {
            running = false;
            // Only cancels the next run; what was last shown stays on screen.
            handler.removeCallbacks(this);
        }

        void setRate(int rate) {
            this.rate = rate;
            // A stopped blinker just keeps the new rate for its next start.
            if (running) {
                start();
            }
        }
    }
}
