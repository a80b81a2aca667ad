/*
 * Connects the police layout's views to a MainActivity controller by setting click listeners on
 * six image views. Construction maps the view tree into a 10-slot array, passes slots to
 * PoliceBinding, and schedules a bind. setController marks bit 0x1 and requests a rebind.
 * executeBindings takes and clears the dirty bits under the lock, retargets six cached listeners
 * to the controller, and sets them on the views, or sets null when there is no controller. The
 * listener classes forward each click to one MainActivity method.
 */
package ru.dalnoto.flashlight.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import ru.dalnoto.flashlight.R;

public class PoliceBindingImpl extends PoliceBinding {

    /**
     * No included sub-layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 9 come from these ids. Slots 0 to 6 hold the root and the six views that
        // receive listeners.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llPoliceBg, 7);
        sViewsWithIds.put(R.id.lnPoliceTop, 8);
        sViewsWithIds.put(R.id.lnPoliceBottom, 9);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    // variables
    @Nullable
    private OnClickListenerImpl mControllerOnPoliceClickAndroidViewViewOnClickListener;
    /**
     * Like the other cached listener fields, this one is created once, on the first bind with a
     * controller, and then reused.
     */
    @Nullable
    private OnClickListenerImpl1 mControllerSetPoliceUsTypeAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mControllerSetPoliceEuTypeAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mControllerSetEmergencyTypeAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl4 mControllerSetTracktorTypeAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl5 mControllerSetFireTypeAndroidViewViewOnClickListener;

    /**
     * A 10-slot array covers indexes 0 to 9, the largest slot used below.
     */
    public PoliceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PoliceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order follows PoliceBinding's constructor parameters, not the slot numbers; for
        // example, imgEmergency comes from slot 5 and imgScreenBack from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            );
        // Clears the tags of the views in slots 1 to 6, the ones not listed in sViewsWithIds.
        this.imgEmergency.setTag(null);
        this.imgFiretruck.setTag(null);
        this.imgPoliceEu.setTag(null);
        this.imgPoliceUs.setTag(null);
        this.imgScreenBack.setTag(null);
        this.imgTracktor.setTag(null);
        // Slot 0 is the root ConstraintLayout, kept only in this class.
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view before the first bind is scheduled.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the flags, so executeBindings still passes its 0x3 test without a controller.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable. Other ids return false, and a value of the wrong type throws
        // ClassCastException.
        if (1 == variableId) {
            setController((ru.dalnoto.flashlight.MainActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is allowed and leads the next bind to remove all six listeners.
     */
    public void setController(@Nullable ru.dalnoto.flashlight.MainActivity controller) {
        this.mController = controller;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear about property 1 before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset together, so changes made while binding runs are kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every listener in this pass targets the same controller.
        ru.dalnoto.flashlight.MainActivity controller = mController;
        // listeners stay null while no controller is bound
        OnClickListenerImpl controllerOnPoliceClick = null;
        OnClickListenerImpl1 controllerSetPoliceUsType = null;
        OnClickListenerImpl2 controllerSetPoliceEuType = null;
        OnClickListenerImpl3 controllerSetEmergencyType = null;
        OnClickListenerImpl4 controllerSetTracktorType = null;
        OnClickListenerImpl5 controllerSetFireType = null;

        // 0x3 combines the controller bit and the invalidateAll bit. For example, flags of 0x2
        // after construction still enter this block.
        if ((dirtyFlags & 0x3L) != 0) {

                    // With a null controller the six locals stay null, which clears the listeners
                    // below.
                    if (controller != null) {
                        if (mControllerOnPoliceClickAndroidViewViewOnClickListener == null) {
                            mControllerOnPoliceClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // The same cached object is reused and only retargeted; setValue returns
                        // it because the controller is not null.
                        controllerOnPoliceClick = mControllerOnPoliceClickAndroidViewViewOnClickListener.setValue(controller);
                        if (mControllerSetPoliceUsTypeAndroidViewViewOnClickListener == null) {
                            mControllerSetPoliceUsTypeAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        controllerSetPoliceUsType = mControllerSetPoliceUsTypeAndroidViewViewOnClickListener.setValue(controller);
                        if (mControllerSetPoliceEuTypeAndroidViewViewOnClickListener == null) {
                            mControllerSetPoliceEuTypeAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                        }
                        controllerSetPoliceEuType = mControllerSetPoliceEuTypeAndroidViewViewOnClickListener.setValue(controller);
                        if (mControllerSetEmergencyTypeAndroidViewViewOnClickListener == null) {
                            mControllerSetEmergencyTypeAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                        }
                        controllerSetEmergencyType = mControllerSetEmergencyTypeAndroidViewViewOnClickListener.setValue(controller);
                        if (mControllerSetTracktorTypeAndroidViewViewOnClickListener == null) {
                            mControllerSetTracktorTypeAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                        }
                        controllerSetTracktorType = mControllerSetTracktorTypeAndroidViewViewOnClickListener.setValue(controller);
                        if (mControllerSetFireTypeAndroidViewViewOnClickListener == null) {
                            mControllerSetFireTypeAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                        }
                        controllerSetFireType = mControllerSetFireTypeAndroidViewViewOnClickListener.setValue(controller);
                    }
                    // Each vehicle image gets the setter for its type, and imgScreenBack gets
                    // onPoliceClick.
                    this.imgEmergency.setOnClickListener(controllerSetEmergencyType);
                    this.imgFiretruck.setOnClickListener(controllerSetFireType);
                    this.imgPoliceEu.setOnClickListener(controllerSetPoliceEuType);
                    this.imgPoliceUs.setOnClickListener(controllerSetPoliceUsType);
                    // Runs even without a controller, setting a null listener.
                    this.imgScreenBack.setOnClickListener(controllerOnPoliceClick);
                    this.imgTracktor.setOnClickListener(controllerSetTracktorType);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a field change never causes a rebind.
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The controller that clicks go to, set through setValue.
         */
        private ru.dalnoto.flashlight.MainActivity value;
        /**
         * Returns null for a null controller so the caller installs no listener.
         */
        public OnClickListenerImpl setValue(ru.dalnoto.flashlight.MainActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view on to onPoliceClick.
            this.value.onPoliceClick(view); 
        }
    }
    /**
     * Same shape as above, forwarding imgPoliceUs clicks to setPoliceUsType.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ru.dalnoto.flashlight.MainActivity value;
        public OnClickListenerImpl1 setValue(ru.dalnoto.flashlight.MainActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.setPoliceUsType(view); 
        }
    }
    /**
     * Forwards imgPoliceEu clicks to setPoliceEuType.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private ru.dalnoto.flashlight.MainActivity value;
        public OnClickListenerImpl2 setValue(ru.dalnoto.flashlight.MainActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.setPoliceEuType(view); 
        }
    }
    /**
     * Forwards imgEmergency clicks to setEmergencyType.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private ru.dalnoto.flashlight.MainActivity value;
        public OnClickListenerImpl3 setValue(ru.dalnoto.flashlight.MainActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.setEmergencyType(view); 
        }
    }
    /**
     * Forwards imgTracktor clicks to setTracktorType.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private ru.dalnoto.flashlight.MainActivity value;
        public OnClickListenerImpl4 setValue(ru.dalnoto.flashlight.MainActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.setTracktorType(view); 
        }
    }
    /**
     * Forwards imgFiretruck clicks to setFireType.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private ru.dalnoto.flashlight.MainActivity value;
        public OnClickListenerImpl5 setValue(ru.dalnoto.flashlight.MainActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.setFireType(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): controller
        flag 1 (0x2L): null
    flag mapping end*/
}
