package ru.dalnoto.flashlight;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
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

    private static final String PREF_ONLY_TAP = "onlyTap";
    private static final int REQUEST_CAMERA = 1;

    ActivityMainBinding binding;
    /** Open while the torch is on. */
    Camera camera;
    private final Handler handler = new Handler();
    private long torchStart;
    /** The strobe's flashes a second (0: steady), and whether the flash is lit now. */
    private int strobeRate;
    private boolean flashLit;

    /** Lights the flash steadily at a rate of 0, else switches it every half period. */
    private final Runnable strobe = new Runnable() {
        @Override
        public void run() {
            flashLit = strobeRate == 0 || !flashLit;
            setFlashMode(flashLit ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            if (strobeRate > 0) {
                handler.postDelayed(this, 500 / strobeRate);
            }
        }
    };

    private final Runnable timer = new Runnable() {
        @Override
        public void run() {
            long seconds = (SystemClock.uptimeMillis() - torchStart) / 1000;
            showTime(seconds);
            handler.postAtTime(this, torchStart + (seconds + 1) * 1000);
        }
    };

    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int percent = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
                    / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            binding.txtBattery.setText(percent + "%");
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.clBatteryLevel.getLayoutParams();
            params.matchConstraintPercentWidth = percent / 100f;
            binding.clBatteryLevel.setLayoutParams(params);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setController(this);
        Utility.setCtx(this);

        binding.sbStroboFrequency.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                strobeRate = seekParams.progress;
                if (camera != null) {
                    handler.removeCallbacks(strobe);
                    flashLit = false;
                    strobe.run();
                }
            }

            @Override public void onStartTrackingTouch(TickSeekBar seekBar) {}
            @Override public void onStopTrackingTouch(TickSeekBar seekBar) {}
        });
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        boolean onlyTap = getPreferences(MODE_PRIVATE).getBoolean(PREF_ONLY_TAP, false);
        binding.ibtnOnlyTapButton.setSelected(onlyTap);
        if (!onlyTap) {
            torchOn();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        torchOff();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(batteryReceiver);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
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
        view.setSelected(!view.isSelected());
        getPreferences(MODE_PRIVATE).edit().putBoolean(PREF_ONLY_TAP, view.isSelected()).apply();
    }

    private void torchOn() {
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            Utility.showToast(getString(R.string.msgNoFlash), ContextCompat.getColor(this, R.color.colorAccent));
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.CAMERA}, REQUEST_CAMERA);
            return;
        }
        camera = Camera.open();
        try {
            camera.setPreviewDisplay(binding.surfaceView.getHolder());
        } catch (IOException e) {
            e.printStackTrace();
        }
        camera.startPreview();
        torchStart = SystemClock.uptimeMillis();
        flashLit = false;
        strobe.run();
        timer.run();
        binding.imgPowerOnButton.setVisibility(View.GONE);
        binding.imgPowerOffButton.setVisibility(View.VISIBLE);
    }

    private void torchOff() {
        handler.removeCallbacks(strobe);
        handler.removeCallbacks(timer);
        if (camera != null) {
            setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        showTime(0);
        binding.imgPowerOffButton.setVisibility(View.GONE);
        binding.imgPowerOnButton.setVisibility(View.VISIBLE);
    }

    private void setFlashMode(String mode) {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
    }

    /** The timer and its ring, which goes round once a minute. */
    private void showTime(long seconds) {
        binding.txtTimer.setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
        binding.customProgressBar.setProgress(seconds % 60 * 100 / 60f);
    }

    public void onScreenClick(View view) {
    }

    public void onPoliceClick(View view) {
    }

    public void setPoliceUsType(View view) {
    }

    public void setPoliceEuType(View view) {
    }

    public void setEmergencyType(View view) {
    }

    public void setFireType(View view) {
    }

    public void setTracktorType(View view) {
    }

    public void onLightClick(View view) {
    }

    public void onRedLightClick(View view) {
    }

    public void onYellowLightClick(View view) {
    }

    public void onWhiteLightClick(View view) {
    }

    public void onOrangeLightClick(View view) {
    }
}
