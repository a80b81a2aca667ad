/*
 * Declares the binding for the light layout: it holds final references to the layout's frames,
 * images and frequency seek bar, plus the bindable controller field. Subclasses supply
 * setController, while getController reads the field back. The static inflate and bind helpers
 * create or attach an instance for R.layout.light, with the plain variants forwarding to the
 * deprecated ones using the default binding component. ActivityMainBindingImpl receives one of
 * these as its light include and pushes its controller into it.
 */
package ru.dalnoto.flashlight.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.warkiz.tickseekbar.TickSeekBar;

import ru.dalnoto.flashlight.MainActivity;
import ru.dalnoto.flashlight.R;

public abstract class LightBinding extends ViewDataBinding {
    public final ConstraintLayout climgOrangeLight;
    public final ConstraintLayout climgRedLight;
    public final ConstraintLayout climgWhiteLight;
    public final ConstraintLayout climgYellowLight;
    public final ImageView imgKorpus;
    public final ImageView imgLamp;
    public final ImageView imgOrangeLight;
    public final ImageView imgRedLight;
    public final ImageView imgScreenBack;
    public final ImageView imgWhiteLight;
    public final ImageView imgYellowLight;
    public final TickSeekBar sbLightFrequency;
    @Bindable
    protected MainActivity mController;

    protected LightBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout climgOrangeLight
        , ConstraintLayout climgRedLight
        , ConstraintLayout climgWhiteLight
        , ConstraintLayout climgYellowLight
        , ImageView imgKorpus
        , ImageView imgLamp
        , ImageView imgOrangeLight
        , ImageView imgRedLight
        , ImageView imgScreenBack
        , ImageView imgWhiteLight
        , ImageView imgYellowLight
        , TickSeekBar sbLightFrequency
    ) {
        // _localFieldCount is passed through unchanged; every view argument is stored as given,
        // with no null checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.climgOrangeLight = climgOrangeLight;
        this.climgRedLight = climgRedLight;
        this.climgWhiteLight = climgWhiteLight;
        this.climgYellowLight = climgYellowLight;
        this.imgKorpus = imgKorpus;
        this.imgLamp = imgLamp;
        this.imgOrangeLight = imgOrangeLight;
        this.imgRedLight = imgRedLight;
        this.imgScreenBack = imgScreenBack;
        this.imgWhiteLight = imgWhiteLight;
        this.imgYellowLight = imgYellowLight;
        this.sbLightFrequency = sbLightFrequency;
    }
    public abstract void setController(MainActivity controller);
    public MainActivity getController() {
        return mController;
    }
    /**
     * attachToRoot decides whether the inflated view is added to root.
     */
    public static LightBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LightBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id tells inflateInternal which layout to inflate and which binding type to
        // produce.
        return ViewDataBinding.inflateInternal(inflater, R.layout.light, root, attachToRoot, component);
    }
    public static LightBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LightBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller places the returned root
        // view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.light, null, false, component);
    }
    public static LightBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LightBinding bind(View view, Object component) {
        // The layout id lets the lookup pick the binding class for this view; the result is cast
        // to LightBinding.
        return (LightBinding)bind(component, view, R.layout.light);
    }
}
