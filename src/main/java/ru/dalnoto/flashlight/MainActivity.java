package ru.dalnoto.flashlight;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import ru.dalnoto.flashlight.databinding.ActivityMainBinding;

/**
 * The one screen: the torch with its strobe, timer and battery, and the screen, police and signal
 * light panels. Every click that the layouts bind comes here.
 */
public class MainActivity extends AppCompatActivity {

    ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setController(this);
        Utility.setCtx(this);
    }

    public void onPowerOnClick(View view) {
    }

    public void onPowerOffClick(View view) {
    }

    public void onOnlyTapClick(View view) {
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
