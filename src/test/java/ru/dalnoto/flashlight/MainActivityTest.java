package ru.dalnoto.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.dalnoto.flashlight.databinding.ActivityMainBinding;
import ru.dalnoto.flashlight.databinding.LightBindingImpl;
import ru.dalnoto.flashlight.databinding.PoliceBindingImpl;
import ru.dalnoto.flashlight.databinding.ScreenBindingImpl;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startBindsTheScreenItsPanelsAndEveryClick() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityMainBinding binding = activity.binding;

        assertSame(activity, binding.getController());
        assertSame(activity, Utility.getCtx());
        assertEquals(ScreenBindingImpl.class, binding.incScreen.getClass());
        assertEquals(PoliceBindingImpl.class, binding.incPolice.getClass());
        assertEquals(LightBindingImpl.class, binding.incLight.getClass());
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
            assertTrue(clickable.hasOnClickListeners());
        }
    }
}
