/*
 * Opens the screen, police and signal lamp panels through their buttons, then checks the window
 * brightness and the background colours that the blinkers paint. Blink timing is stepped by
 * advancing the main looper in 250 ms halves. A fresh activity is built before each test.
 */
package ru.dalnoto.flashlight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.dalnoto.flashlight.databinding.ActivityMainBinding;
import ru.dalnoto.flashlight.databinding.LightBinding;
import ru.dalnoto.flashlight.databinding.PoliceBinding;

@RunWith(RobolectricTestRunner.class)
public class PanelsTest {

    private MainActivity activity;
    private ActivityMainBinding binding;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        binding = activity.binding;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Assumes a ColorDrawable background, as setBackgroundResource with a colour resource gives.
     */
    private static int colorOf(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private int color(int id) {
        // Turns a colour resource id into its ARGB value for comparison.
        return ContextCompat.getColor(activity, id);
    }

    @Test
    public void screenLightShowsWhiteAndSetsTheBrightnessUntilClosed() {
        binding.ibtnScreenButton.performClick();
        assertEquals(View.VISIBLE, binding.incScreen.getRoot().getVisibility());
        // Opening applies the bar's current fraction, so 1 means the bar starts at its max.
        assertEquals(1f, activity.getWindow().getAttributes().screenBrightness, 0.001f);

        binding.incScreen.sbScreenBrightness.setProgress(30);
        // Progress 30 gives 0.3, so the bar's max is 100.
        assertEquals(0.3f, activity.getWindow().getAttributes().screenBrightness, 0.001f);

        binding.incScreen.imgScreenBack.performClick();
        assertEquals(View.GONE, binding.incScreen.getRoot().getVisibility());
        // Closing hands brightness back to the system.
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE,
                activity.getWindow().getAttributes().screenBrightness, 0f);
    }

    @Test
    public void policeLightsFlashInTurnInEachTypesColoursUntilClosed() {
        PoliceBinding police = binding.incPolice;
        binding.ibtnPoliceButton.performClick();
        assertEquals(View.VISIBLE, police.getRoot().getVisibility());
        // The default type lights the top red first; 250 ms later the bottom shows blue.
        assertEquals(color(R.color.lightRed), colorOf(police.lnPoliceTop));
        assertEquals(color(R.color.lightOff), colorOf(police.lnPoliceBottom));
        idle(250);
        assertEquals(color(R.color.lightOff), colorOf(police.lnPoliceTop));
        assertEquals(color(R.color.lightBlue), colorOf(police.lnPoliceBottom));

        Set<String> pairs = new HashSet<>();
        for (View type : new View[] {police.imgPoliceUs, police.imgPoliceEu, police.imgFiretruck,
                police.imgEmergency, police.imgTracktor}) {
            type.performClick();
            // Each 250 ms step flips the lights, so the first sample catches the top light lit and
            // the second the bottom one.
            idle(250);
            // One of the two lights is always lightOff, so the sum minus lightOff leaves the lit
            // light's colour; with red on top, red + off - off = red.
            int top = colorOf(police.lnPoliceTop) + colorOf(police.lnPoliceBottom) - color(R.color.lightOff);
            idle(250);
            int bottom = colorOf(police.lnPoliceTop) + colorOf(police.lnPoliceBottom) - color(R.color.lightOff);
            pairs.add(Arrays.toString(new int[] {top, bottom}));
        }
        // The five types have five different top and bottom pairs, so each button must set its own
        // colours.
        assertEquals(5, pairs.size());

        police.imgScreenBack.performClick();
        assertEquals(View.GONE, police.getRoot().getVisibility());
        int top = colorOf(police.lnPoliceTop);
        idle(1000);
        // After closing, the blinker is stopped, so the lights stay as they were for a second.
        assertEquals(top, colorOf(police.lnPoliceTop));
    }

    @Test
    public void signalLampTakesEachColourAndBlinksAtItsRateUntilClosed() {
        LightBinding light = binding.incLight;
        binding.ibtnLightButton.performClick();
        assertEquals(View.VISIBLE, light.getRoot().getVisibility());
        // The lamp starts at rate 0, lit steadily in white.
        assertEquals(color(R.color.lightWhite), colorOf(light.imgLamp));

        View[] buttons = {light.climgYellowLight, light.climgWhiteLight, light.climgOrangeLight, light.climgRedLight};
        int[] colors = {R.color.lightYellow, R.color.lightWhite, R.color.lightOrange, R.color.lightRed};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            // Each colour shows right away because setLampColor restarts the lamp lit.
            assertEquals(color(colors[i]), colorOf(light.imgLamp));
        }

        light.sbLightFrequency.setProgress(2);
        // Rate 2 restarts the lamp lit and then flips it every 250 ms.
        assertEquals(color(R.color.lightRed), colorOf(light.imgLamp));
        idle(250);
        assertEquals(color(R.color.lightOff), colorOf(light.imgLamp));
        idle(250);
        assertEquals(color(R.color.lightRed), colorOf(light.imgLamp));
        light.sbLightFrequency.setProgress(0);
        idle(1000);
        // Rate 0 holds it lit.
        assertEquals(color(R.color.lightRed), colorOf(light.imgLamp));

        light.sbLightFrequency.setProgress(2);
        light.imgScreenBack.performClick();
        assertEquals(View.GONE, light.getRoot().getVisibility());
        idle(250);
        // Closing stops the blinker while the lamp is lit, and stop does not repaint, so it stays
        // red.
        assertEquals(color(R.color.lightRed), colorOf(light.imgLamp));
    }
}
