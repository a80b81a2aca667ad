/*
 * Drives MainActivity under Robolectric and checks the torch, the camera permission request, the
 * only-tap preference, strobe timing, the battery display and the timer through the activity's
 * binding and camera fields. Tests that do not call giveFlash run without a flash feature. idle
 * advances the main looper's clock so that posted blinker and timer runnables fire at known
 * moments.
 */
package ru.dalnoto.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.BatteryManager;
import android.os.Looper;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import ru.dalnoto.flashlight.databinding.ActivityMainBinding;
import ru.dalnoto.flashlight.databinding.LightBindingImpl;
import ru.dalnoto.flashlight.databinding.PoliceBindingImpl;
import ru.dalnoto.flashlight.databinding.ScreenBindingImpl;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Shadow changes made to it before buildActivity are what onCreate's torchOn sees.
     */
    private final Application application = RuntimeEnvironment.getApplication();

    /** A device with a flash whose camera the user lets the app use. */
    private void giveFlash() {
        // The feature lets torchOn pass its flash check and the grant lets it pass its permission
        // check; with both, setup opens the camera.
        shadowOf(application.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
    }

    private static void idle(long millis) {
        // Runs every task on the main looper that falls due within the given time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String flashMode(Camera camera) {
        // Reports the flash mode that setFlashMode last wrote to the camera's parameters.
        return camera.getParameters().getFlashMode();
    }

    @Test
    public void startBindsTheScreenItsPanelsAndEveryClick() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityMainBinding binding = activity.binding;

        assertSame(activity, binding.getController());
        // onCreate hands Utility this activity.
        assertSame(activity, Utility.getCtx());
        assertEquals(ScreenBindingImpl.class, binding.incScreen.getClass());
        assertEquals(PoliceBindingImpl.class, binding.incPolice.getClass());
        assertEquals(LightBindingImpl.class, binding.incLight.getClass());
        // Every panel starts hidden.
        for (View panel : new View[] {binding.incScreen.getRoot(), binding.incPolice.getRoot(), binding.incLight.getRoot()}) {
            assertEquals(View.GONE, panel.getVisibility());
        }
        for (View clickable : new View[] {binding.imgPowerOnButton, binding.imgPowerOffButton, binding.ibtnOnlyTapButton,
                binding.ibtnScreenButton, binding.ibtnPoliceButton, binding.ibtnLightButton,
                binding.incScreen.imgScreenBack,
                binding.incPolice.imgScreenBack, binding.incPolice.imgPoliceUs, binding.incPolice.imgPoliceEu,
                binding.incPolice.imgFiretruck, binding.incPolice.imgEmergency, binding.incPolice.imgTracktor,
                binding.incLight.imgScreenBack, binding.incLight.climgRedLight, binding.incLight.climgYellowLight,
                binding.incLight.climgWhiteLight, binding.incLight.climgOrangeLight}) {
            // Each listener here comes from the layouts' data binding and not from code in
            // onCreate.
            assertTrue(clickable.hasOnClickListeners());
        }
    }

    @Test
    public void powerButtonsSwitchTheTorchAndTheBackgroundReleasesIt() {
        giveFlash();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityMainBinding binding = controller.get().binding;
        // Only-tap defaults to off, so onCreate has already opened this camera.
        Camera first = controller.get().camera;

        binding.imgPowerOffButton.performClick();
        // torchOff switched the flash off before it released the camera.
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, flashMode(first));
        assertTrue(shadowOf(first).isReleased());
        assertEquals(View.VISIBLE, binding.imgPowerOnButton.getVisibility());
        assertEquals(View.GONE, binding.imgPowerOffButton.getVisibility());

        binding.imgPowerOnButton.performClick();
        // Turning the torch back on opens a new Camera instance, not the released one.
        Camera second = controller.get().camera;
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, flashMode(second));
        assertTrue(shadowOf(second).isPreviewing());
        // The preview shows on the layout's surface.
        assertSame(binding.surfaceView.getHolder(), shadowOf(second).getPreviewDisplay());
        assertEquals(View.GONE, binding.imgPowerOnButton.getVisibility());
        assertEquals(View.VISIBLE, binding.imgPowerOffButton.getVisibility());

        // Pausing runs torchOff, which releases the camera and clears the field.
        controller.pause();
        assertTrue(shadowOf(second).isReleased());
        assertNull(controller.get().camera);
    }

    @Test
    public void torchAsksForTheCameraFirst() {
        // The flash is present but the permission is not, so onCreate asks for it and opens
        // nothing.
        shadowOf(application.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        assertNull(activity.camera);

        // A denial leaves the torch off.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertNull(activity.camera);
        // The permission is granted before the second answer, because torchOn checks the
        // permission itself and would otherwise ask again.
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, flashMode(activity.camera));
    }

    @Test
    public void noFlashShowsTheMessageAndNothingBreaks() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no flash feature set, onCreate's torchOn shows the message at launch.
        assertEquals(activity.getString(R.string.msgNoFlash), ShadowToast.getTextOfLatestToast());

        // Clearing the toasts makes the next assertion prove the tap raised a new one.
        ShadowToast.reset();
        activity.binding.imgPowerOnButton.performClick();
        assertEquals(activity.getString(R.string.msgNoFlash), ShadowToast.getTextOfLatestToast());
        assertNull(activity.camera);
        assertEquals(View.VISIBLE, activity.binding.imgPowerOnButton.getVisibility());
    }

    @Test
    public void strobeBlinksAtItsRateAndBurnsSteadilyAtZero() {
        giveFlash();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Camera camera = activity.camera;

        // Rate 2 restarts the running strobe lit, then flips it every 250 ms.
        activity.binding.sbStroboFrequency.setProgress(2);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, flashMode(camera));
        idle(250);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, flashMode(camera));
        idle(250);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, flashMode(camera));

        // Rate 0 restarts it lit and posts nothing more, so it is still on a second later.
        activity.binding.sbStroboFrequency.setProgress(0);
        idle(1000);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, flashMode(camera));
    }

    @Test
    public void onlyTapKeepsTheTorchOffAtTheNextStart() {
        giveFlash();
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selects only-tap and saves it in the activity's preferences, which the next instance
        // reads.
        first.binding.ibtnOnlyTapButton.performClick();

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(second.binding.ibtnOnlyTapButton.isSelected());
        assertNull(second.camera);

        // Clearing it again lets the third launch light the torch.
        second.binding.ibtnOnlyTapButton.performClick();
        MainActivity third = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(false, third.binding.ibtnOnlyTapButton.isSelected());
        assertNotNull(third.camera);
    }

    @Test
    public void batteryShowsTheStickyChargeAndFollowsIt() {
        // 21 * 100 / 50 = 42, which the sticky intent delivers as soon as onCreate registers the
        // receiver.
        application.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 21).putExtra(BatteryManager.EXTRA_SCALE, 50));
        ActivityMainBinding binding = Robolectric.buildActivity(MainActivity.class).setup().get().binding;
        assertEquals("42%", binding.txtBattery.getText().toString());
        assertEquals(0.42f, ((ConstraintLayout.LayoutParams) binding.clBatteryLevel.getLayoutParams()).matchConstraintPercentWidth, 0.001f);

        application.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        // Delivers the new broadcast to the registered receiver.
        idle(0);
        assertEquals("80%", binding.txtBattery.getText().toString());
        assertEquals(0.8f, ((ConstraintLayout.LayoutParams) binding.clBatteryLevel.getLayoutParams()).matchConstraintPercentWidth, 0.001f);
    }

    @Test
    public void timerCountsTheTorchsTimeAndResetsWhenOff() {
        giveFlash();
        ActivityMainBinding binding = Robolectric.buildActivity(MainActivity.class).setup().get().binding;
        // 65 s of uptime show as 1:05, and the ring covers 5 of the minute's 60 seconds.
        idle(65_000);
        assertEquals("1:05", binding.txtTimer.getText().toString());
        assertEquals(5 * 100 / 60f, binding.customProgressBar.getProgress(), 0.01f);

        binding.imgPowerOffButton.performClick();
        // The timer was removed, so five more seconds do not move it from zero.
        idle(5_000);
        assertEquals("0:00", binding.txtTimer.getText().toString());
        assertEquals(0f, binding.customProgressBar.getProgress(), 0f);
    }
}
