/*
 * Base type for the screen layout. It holds references to a background image, a LinearLayout and a
 * SeekBar, plus a bindable MainActivity controller. Its static inflate and bind factories all end
 * in calls that use R.layout.screen, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package ru.dalnoto.flashlight.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import ru.dalnoto.flashlight.MainActivity;
import ru.dalnoto.flashlight.R;

public abstract class ScreenBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgScreenBack;
    @NonNull
    public final LinearLayout lnWhiteLayer;
    @NonNull
    public final SeekBar sbScreenBrightness;
    /**
     * Null until a subclass's setController stores a value; read through getController.
     */
    @Bindable
    protected MainActivity mController;

    /**
     * Views arrive already looked up and cast by the subclass constructor, and this class only
     * stores them.
     */
    protected ScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgScreenBack, LinearLayout lnWhiteLayer, SeekBar sbScreenBrightness) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgScreenBack = imgScreenBack;
        this.lnWhiteLayer = lnWhiteLayer;
        this.sbScreenBrightness = sbScreenBrightness;
    }

    /**
     * Subclasses store the controller and schedule a rebind.
     */
    public abstract void setController(@Nullable MainActivity controller);

    @Nullable
    public MainActivity getController() {
        return mController;
    }

    /**
     * Inflates R.layout.screen under root, attaching it only when attachToRoot is true.
     */
    @NonNull
    public static ScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.screen, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent and does not attach, so the caller must place the root view.
     */
    @NonNull
    public static ScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.screen, null, false, bindingComponent);
    }
    /**
     * The view must come from R.layout.screen.
     */
    public static ScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ScreenBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast fails if the binding found for this view is not a ScreenBinding.
        return (ScreenBinding)bind(bindingComponent, view, R.layout.screen);
    }
}
