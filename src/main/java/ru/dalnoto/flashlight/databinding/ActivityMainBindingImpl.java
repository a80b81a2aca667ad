/*
 * Binds the main screen layout to a MainActivity controller. The constructor maps the inflated
 * view tree into 20 slots, stores the views and the three included sub-bindings (screen, police,
 * light), and schedules a full rebind. Changes are recorded as bits in mDirtyFlags, either by
 * setController or by change callbacks from the included bindings, and executeBindings drains
 * those bits on the next binding pass. When the controller bit or the full-invalidate bit is set,
 * six cached click listeners are pointed at the controller and attached to the buttons, and the
 * controller is passed down to each include before the includes are bound.
 */
package ru.dalnoto.flashlight.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.warkiz.tickseekbar.TickSeekBar;

import ru.dalnoto.flashlight.CircleProgressBar;
import ru.dalnoto.flashlight.MainActivity;
import ru.dalnoto.flashlight.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root ConstraintLayout; its three include tags fill slots 7, 8 and 9 with
        // the screen, police and light layouts, and 20 is the total slot count that mapBindings
        // also receives.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0,
            new String[] {"screen", "police", "light"},
            new int[] {7, 8, 9},
            new int[] {R.layout.screen, R.layout.police, R.layout.light});
        // Views found by id rather than by binding tag land in slots 10 to 19; slots 1 to 6 hold
        // the tagged buttons and images that later get click listeners.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clPowerBlock, 10);
        sViewsWithIds.put(R.id.clBatteryBlock, 11);
        sViewsWithIds.put(R.id.clBatteryLevel, 12);
        sViewsWithIds.put(R.id.imgBattery, 13);
        sViewsWithIds.put(R.id.txtBattery, 14);
        sViewsWithIds.put(R.id.txtTimer, 15);
        sViewsWithIds.put(R.id.custom_progressBar, 16);
        sViewsWithIds.put(R.id.clButtonsBlock, 17);
        sViewsWithIds.put(R.id.sbStroboFrequency, 18);
        sViewsWithIds.put(R.id.surfaceView, 19);
    }
    // views
    private final ConstraintLayout rootLayout;

    /**
     * Each listener is created on the first pass that has a controller and is then reused, with
     * only its target swapped through setValue.
     */
    private OnClickListenerImpl mControllerOnPowerOnClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mControllerOnPowerOffClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mControllerOnOnlyTapClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mControllerOnPoliceClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mControllerOnLightClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mControllerOnScreenClickAndroidViewViewOnClickListener;
    /**
     * Bit layout: 0x1 police include changed, 0x2 screen include, 0x4 light include, 0x8
     * controller set, 0x10 full invalidate; starting at -1 marks everything dirty until the
     * constructor's invalidateAll resets it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, ids 0 to 2, which onFieldChange maps to
        // the police, screen and light includes.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[17]
            , (ConstraintLayout) bindings[10]
            , (CircleProgressBar) bindings[16]
            , (ImageButton) bindings[6]
            , (ImageButton) bindings[3]
            , (ImageButton) bindings[5]
            , (ImageButton) bindings[4]
            , (ImageView) bindings[13]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (LightBinding) bindings[9]
            , (PoliceBinding) bindings[8]
            , (ScreenBinding) bindings[7]
            , (TickSeekBar) bindings[18]
            , (SurfaceView) bindings[19]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            );
        // Binding tags are cleared once mapBindings has read them, so the views carry no leftover
        // tag.
        this.ibtnLightButton.setTag(null);
        this.ibtnOnlyTapButton.setTag(null);
        this.ibtnPoliceButton.setTag(null);
        this.ibtnScreenButton.setTag(null);
        this.imgPowerOffButton.setTag(null);
        this.imgPowerOnButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first binding pass finds all views and
        // includes in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them; 0x10 alone is enough because
                // executeBindings tests for controller work with the 0x18 mask.
                mDirtyFlags = 0x10L;
        }
        // Each include tracks its own dirty state, so it has to be invalidated separately.
        incScreen.invalidateAll();
        incPolice.invalidateAll();
        incLight.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are read under the same lock that the writers use; the includes are then asked
        // in turn, and any single pending answer returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (incScreen.hasPendingBindings()) {
            return true;
        }
        if (incPolice.hasPendingBindings()) {
            return true;
        }
        if (incLight.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts; any other id returns false so the caller
        // knows the value was not applied.
        if (1 == variableId) {
            setController((MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setController(MainActivity controller) {
        this.mController = controller;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of property id 1 and schedules a rebind; the listeners themselves are
        // only rewired later, in executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is handed to each include explicitly, in addition to this binding.
        incScreen.setLifecycleOwner(lifecycleOwner);
        incPolice.setLifecycleOwner(lifecycleOwner);
        incLight.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id other than 0 to 2 is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncPolice((PoliceBinding) object, fieldId);
            case 1 :
                return onChangeIncScreen((ScreenBinding) object, fieldId);
            case 2 :
                return onChangeIncLight((LightBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncPolice(PoliceBinding IncPolice, int fieldId) {
        // Only field id 0 from the include marks it dirty and returns true; every other field id
        // returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncScreen(ScreenBinding IncScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncLight(LightBinding IncLight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared inside one lock, so a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainActivity controller = mController;
        // Nonzero when the controller was set (0x8) or everything was invalidated (0x10); for
        // example flags 0x1 from a police-include change give 0 and leave the listeners untouched,
        // while 0x10 plus 0x8 gives 0x18 and rewires them.
        long controllerDirty = dirtyFlags & 0x18L;
        OnClickListenerImpl4 controllerOnLightClick = null;
        OnClickListenerImpl1 controllerOnPowerOffClick;
        OnClickListenerImpl2 controllerOnOnlyTapClick;
        OnClickListenerImpl3 controllerOnPoliceClick;
        OnClickListenerImpl5 controllerOnScreenClick;
        OnClickListenerImpl controllerOnPowerOnClick;

        // listeners are only created while a controller is set
        if (controllerDirty != 0 && controller != null) {
            if (mControllerOnPowerOnClickAndroidViewViewOnClickListener == null) {
                mControllerOnPowerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // setValue returns the listener itself for a non-null controller, so the same instance
            // is attached on every pass.
            controllerOnPowerOnClick = mControllerOnPowerOnClickAndroidViewViewOnClickListener.setValue(controller);
            if (mControllerOnPowerOffClickAndroidViewViewOnClickListener == null) {
                mControllerOnPowerOffClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            controllerOnPowerOffClick = mControllerOnPowerOffClickAndroidViewViewOnClickListener.setValue(controller);
            if (mControllerOnOnlyTapClickAndroidViewViewOnClickListener == null) {
                mControllerOnOnlyTapClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
            }
            controllerOnOnlyTapClick = mControllerOnOnlyTapClickAndroidViewViewOnClickListener.setValue(controller);
            if (mControllerOnPoliceClickAndroidViewViewOnClickListener == null) {
                mControllerOnPoliceClickAndroidViewViewOnClickListener = new OnClickListenerImpl3();
            }
            controllerOnPoliceClick = mControllerOnPoliceClickAndroidViewViewOnClickListener.setValue(controller);
            if (mControllerOnLightClickAndroidViewViewOnClickListener == null) {
                mControllerOnLightClickAndroidViewViewOnClickListener = new OnClickListenerImpl4();
            }
            controllerOnLightClick = mControllerOnLightClickAndroidViewViewOnClickListener.setValue(controller);
            if (mControllerOnScreenClickAndroidViewViewOnClickListener == null) {
                mControllerOnScreenClickAndroidViewViewOnClickListener = new OnClickListenerImpl5();
            }
            controllerOnScreenClick = mControllerOnScreenClickAndroidViewViewOnClickListener.setValue(controller);
        }
        else {
            // With no controller, or nothing controller-related dirty, every listener is null;
            // controllerOnLightClick is already null from its declaration.
            controllerOnPowerOffClick = null;
            controllerOnOnlyTapClick = null;
            controllerOnPoliceClick = null;
            controllerOnPowerOnClick = null;
            controllerOnScreenClick = null;
        }

        if (controllerDirty != 0) {
            // Passing null here removes any listener left over from an earlier controller.
            this.ibtnLightButton.setOnClickListener(controllerOnLightClick);
            this.ibtnOnlyTapButton.setOnClickListener(controllerOnOnlyTapClick);
            this.ibtnPoliceButton.setOnClickListener(controllerOnPoliceClick);
            this.ibtnScreenButton.setOnClickListener(controllerOnScreenClick);
            this.imgPowerOffButton.setOnClickListener(controllerOnPowerOffClick);
            this.imgPowerOnButton.setOnClickListener(controllerOnPowerOnClick);
            // Controllers go down to the includes before executeBindingsOn below, so the includes
            // bind with the new controller in this same pass.
            this.incLight.setController(controller);
            this.incPolice.setController(controller);
            this.incScreen.setController(controller);
        }
        // Includes are bound on every pass, even when this binding had no bit set, and each
        // decides from its own dirty state whether there is work.
        executeBindingsOn(incScreen);
        executeBindingsOn(incPolice);
        executeBindingsOn(incLight);
    }
    // callback impls
    public static class OnClickListenerImpl implements View.OnClickListener{
        private MainActivity value;
        /**
         * Returns null when given null, so executeBindings can hand the result straight to a view
         * and clear its listener; the field still stores the null.
         */
        public OnClickListenerImpl setValue(MainActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Forwards the click to whichever controller the last setValue stored.
            this.value.onPowerOnClick(view); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl but forwards to onPowerOffClick; Impl2 to Impl5 route to
     * onOnlyTapClick, onPoliceClick, onLightClick and onScreenClick.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private MainActivity value;
        public OnClickListenerImpl1 setValue(MainActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onPowerOffClick(view); 
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private MainActivity value;
        public OnClickListenerImpl2 setValue(MainActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onOnlyTapClick(view); 
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private MainActivity value;
        public OnClickListenerImpl3 setValue(MainActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onPoliceClick(view); 
        }
    }
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        private MainActivity value;
        public OnClickListenerImpl4 setValue(MainActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onLightClick(view); 
        }
    }
    public static class OnClickListenerImpl5 implements View.OnClickListener{
        private MainActivity value;
        public OnClickListenerImpl5 setValue(MainActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onScreenClick(view); 
        }
    }
}
