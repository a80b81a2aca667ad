/*
 * Base type for the police layout. It holds final references to nine of the layout's views and a
 * MainActivity controller, and provides static factories that inflate or bind R.layout.police.
 * Each factory overload that takes no component argument passes
 * DataBindingUtil.getDefaultComponent() to the overload that does. PoliceBindingImpl supplies
 * setController and the listener wiring.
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

import ru.dalnoto.flashlight.MainActivity;
import ru.dalnoto.flashlight.R;

public abstract class PoliceBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgEmergency;
    @NonNull
    public final ImageView imgFiretruck;
    @NonNull
    public final ImageView imgPoliceEu;
    @NonNull
    public final ImageView imgPoliceUs;
    @NonNull
    public final ImageView imgScreenBack;
    @NonNull
    public final ImageView imgTracktor;
    @NonNull
    public final LinearLayout llPoliceBg;
    @NonNull
    public final ImageView lnPoliceBottom;
    @NonNull
    public final ImageView lnPoliceTop;
    /**
     * Written by the subclass's setController and read through getController; it stays null until
     * a controller is set.
     */
    @Bindable
    protected MainActivity mController;

    /**
     * The views arrive already found and cast by the subclass. _localFieldCount is the number of
     * observed fields, and PoliceBindingImpl passes 0.
     */
    protected PoliceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgEmergency, ImageView imgFiretruck, ImageView imgPoliceEu, ImageView imgPoliceUs, ImageView imgScreenBack, ImageView imgTracktor, LinearLayout llPoliceBg, ImageView lnPoliceBottom, ImageView lnPoliceTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgEmergency = imgEmergency;
        this.imgFiretruck = imgFiretruck;
        this.imgPoliceEu = imgPoliceEu;
        this.imgPoliceUs = imgPoliceUs;
        this.imgScreenBack = imgScreenBack;
        this.imgTracktor = imgTracktor;
        this.llPoliceBg = llPoliceBg;
        this.lnPoliceBottom = lnPoliceBottom;
        this.lnPoliceTop = lnPoliceTop;
    }

    /**
     * Implementations store the controller and schedule a rebind that wires the click handlers.
     */
    public abstract void setController(@Nullable MainActivity controller);

    @Nullable
    public MainActivity getController() {
        return mController;
    }

    @NonNull
    public static PoliceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot has LayoutInflater's meaning: when true, the inflated root is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PoliceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.police and returns the matching binding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.police, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PoliceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PoliceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, matching the overload above.
        return ViewDataBinding.inflateInternal(inflater, R.layout.police, null, false, bindingComponent);
    }
    public static PoliceBinding bind(@NonNull View view) {
        // Binds a view that is already inflated; the view must come from R.layout.police.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PoliceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast fails if the binding found for this view is not a PoliceBinding.
        return (PoliceBinding)bind(bindingComponent, view, R.layout.police);
    }
}
