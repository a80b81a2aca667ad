/*
 * Gives typed access to the views of the main activity layout and to the MainActivity bound as its
 * controller. The layout's three included layouts appear as nested bindings. Every static factory
 * passes R.layout.activity_main to ViewDataBinding, either inflating a new hierarchy or binding an
 * existing view, and then hands back this type. The controller can only be set through the
 * abstract setController, which a concrete subclass implements.
 */
package ru.dalnoto.flashlight.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.warkiz.tickseekbar.TickSeekBar;

import ru.dalnoto.flashlight.CircleProgressBar;
import ru.dalnoto.flashlight.MainActivity;
import ru.dalnoto.flashlight.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBatteryBlock;

  @NonNull
  public final ConstraintLayout clBatteryLevel;

  @NonNull
  public final ConstraintLayout clButtonsBlock;

  @NonNull
  public final ConstraintLayout clPowerBlock;

  @NonNull
  public final CircleProgressBar customProgressBar;

  @NonNull
  public final ImageButton ibtnLightButton;

  @NonNull
  public final ImageButton ibtnOnlyTapButton;

  @NonNull
  public final ImageButton ibtnPoliceButton;

  @NonNull
  public final ImageButton ibtnScreenButton;

  @NonNull
  public final ImageView imgBattery;

  @NonNull
  public final ImageView imgPowerOffButton;

  @NonNull
  public final ImageView imgPowerOnButton;

  @NonNull
  public final LightBinding incLight;

  @NonNull
  public final PoliceBinding incPolice;

  @NonNull
  public final ScreenBinding incScreen;

  @NonNull
  public final TickSeekBar sbStroboFrequency;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView txtBattery;

  @NonNull
  public final TextView txtTimer;

  /**
   * Stays null until a controller is assigned, and getController returns it unchanged, so callers
   * must handle null as the Nullable annotation says.
   */
  @Bindable
  protected MainActivity mController;

  /**
   * Stores views that the caller has already located in the inflated root; _bindingComponent,
   * _root and _localFieldCount go unchanged to ViewDataBinding.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBatteryBlock, ConstraintLayout clBatteryLevel,
      ConstraintLayout clButtonsBlock, ConstraintLayout clPowerBlock,
      CircleProgressBar customProgressBar, ImageButton ibtnLightButton,
      ImageButton ibtnOnlyTapButton, ImageButton ibtnPoliceButton, ImageButton ibtnScreenButton,
      ImageView imgBattery, ImageView imgPowerOffButton, ImageView imgPowerOnButton,
      LightBinding incLight, PoliceBinding incPolice, ScreenBinding incScreen,
      TickSeekBar sbStroboFrequency, SurfaceView surfaceView, TextView txtBattery,
      TextView txtTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBatteryBlock = clBatteryBlock;
    this.clBatteryLevel = clBatteryLevel;
    this.clButtonsBlock = clButtonsBlock;
    this.clPowerBlock = clPowerBlock;
    this.customProgressBar = customProgressBar;
    this.ibtnLightButton = ibtnLightButton;
    this.ibtnOnlyTapButton = ibtnOnlyTapButton;
    this.ibtnPoliceButton = ibtnPoliceButton;
    this.ibtnScreenButton = ibtnScreenButton;
    this.imgBattery = imgBattery;
    this.imgPowerOffButton = imgPowerOffButton;
    this.imgPowerOnButton = imgPowerOnButton;
    this.incLight = incLight;
    // Registers each included layout's binding as contained in this one, so ViewDataBinding
    // updates it together with the parent rather than leaving it separate.
    setContainedBinding(this.incLight);
    this.incPolice = incPolice;
    setContainedBinding(this.incPolice);
    this.incScreen = incScreen;
    setContainedBinding(this.incScreen);
    this.sbStroboFrequency = sbStroboFrequency;
    this.surfaceView = surfaceView;
    this.txtBattery = txtBattery;
    this.txtTimer = txtTimer;
  }

  /**
   * Abstract, so the concrete subclass decides how the controller is stored and applied; passing
   * null is allowed.
   */
  public abstract void setController(@Nullable MainActivity controller);

  @Nullable
  public MainActivity getController() {
    return mController;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Calls the four-argument overload with the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_main under root, attaches it only when attachToRoot is
    // true, and returns the binding created for the new hierarchy.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as the three-argument form, but with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the inflated hierarchy has no parent, so the caller must add
    // getRoot() to the screen itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that was already inflated from activity_main; the cast relies
    // on the view really coming from that layout.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
