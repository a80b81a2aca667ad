/*
 * Connects the light layout's views to a MainActivity controller by installing click listeners on
 * five of them. The public constructor maps the inflated view tree into a 13-slot array, hands the
 * slots to the LightBinding superclass, and marks the binding dirty. setController stores the
 * controller and sets a dirty bit; executeBindings later takes and clears the bits and gives each
 * clickable view its listener. The listener objects are kept in fields and reused, with setValue
 * pointing them at the current controller. Every read and write of mDirtyFlags happens inside
 * synchronized(this).
 */
package ru.dalnoto.flashlight.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import ru.dalnoto.flashlight.R;

public class LightBindingImpl extends LightBinding {

    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view resource ids to slots in the bindings array; for example, mapBindings puts the
        // view with R.id.imgLamp into slot 10. Slots 6 to 12 are filled this way, while slots 0 to
        // 5 hold the root and the views whose listeners executeBindings sets.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgRedLight, 6);
        sViewsWithIds.put(R.id.imgYellowLight, 7);
        sViewsWithIds.put(R.id.imgWhiteLight, 8);
        sViewsWithIds.put(R.id.imgOrangeLight, 9);
        sViewsWithIds.put(R.id.imgLamp, 10);
        sViewsWithIds.put(R.id.imgKorpus, 11);
        sViewsWithIds.put(R.id.sbLightFrequency, 12);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    // variables
    @Nullable
    private OnClickListenerImpl mControllerOnLightClickAndroidViewViewOnClickListener;
    /**
     * The five cached listener fields are each created on the first bind that has a controller and
     * are reused on every later bind.
     */
    @Nullable
    private OnClickListenerImpl1 mControllerOnRedLightClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mControllerOnWhiteLightClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mControllerOnOrangeLightClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl4 mControllerOnYellowLightClickAndroidViewViewOnClickListener;

    /**
     * Builds the slot array with 13 entries, indexes 0 to 12, before the private constructor reads
     * it.
     */
    public LightBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LightBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots to the superclass in its parameter order, casting each one to the expected
        // view type; slot 0 is held back for rootLayout. If the layout and these casts disagree, a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (com.warkiz.tickseekbar.TickSeekBar) bindings[12]
            );
        // Clears the tags of the views in slots 0 to 5, the ones not listed in sViewsWithIds.
        this.climgOrangeLight.setTag(null);
        this.climgRedLight.setTag(null);
        this.climgWhiteLight.setTag(null);
        this.climgYellowLight.setTag(null);
        this.imgScreenBack.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // Field initializers have already run by this point and set mDirtyFlags to all ones;
        // invalidateAll replaces that value with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x2 rather than OR-ing it, so any pending controller bit is dropped. The 0x2 bit
        // alone still passes executeBindings' 0x3 test, so the listeners are rebuilt even when no
        // controller is set.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set; for example, it is true after setController and false again
        // once executeBindings has zeroed the flags.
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
        // Variable id 1 is the controller. Any other id returns false so the caller knows this
        // layout has no such variable. A value that is not a MainActivity throws
        // ClassCastException in the cast.
        if (1 == variableId) {
            setController((ru.dalnoto.flashlight.MainActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted. A null controller makes the next executeBindings set null on every
     * listener, which removes the handlers.
     */
    public void setController(@Nullable ru.dalnoto.flashlight.MainActivity controller) {
        this.mController = controller;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The flag is set before notifying and requesting a rebind, so the pass that follows sees
        // bit 0x1.
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags in one locked step. A setController call that arrives while
        // binding is running sets a fresh bit and triggers another pass, so that update is not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.dalnoto.flashlight.MainActivity controller = mController;
        // listeners stay null while no controller is bound
        OnClickListenerImpl controllerOnLightClick = null;
        OnClickListenerImpl1 controllerOnRedLightClick = null;
        OnClickListenerImpl2 controllerOnWhiteLightClick = null;
        OnClickListenerImpl3 controllerOnOrangeLightClick = null;
        OnClickListenerImpl4 controllerOnYellowLightClick = null;

        // Tests both the controller bit 0x1 and the invalidateAll bit 0x2. If neither is set, the
        // views keep the listeners they already have.
        if ((dirtyFlags & 0x3L) != 0) {

                    // Without a controller every local stays null, so the five setOnClickListener
                    // calls below clear whatever listeners an earlier controller left.
                    if (controller != null) {
                        if (mControllerOnLightClickAndroidViewViewOnClickListener == null) {
                            mControllerOnLightClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // setValue points the cached listener at the new controller and returns
                        // it, so one object per view serves every controller in turn.
                        controllerOnLightClick = mControllerOnLightClickAndroidViewViewOnClickListener.setValue(controller);
                        if (mControllerOnRedLightClickAndroidViewViewOnClickListener == null) {
                            mControllerOnRedLightClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        controllerOnRedLightClick = mControllerOnRedLightClickAndroidViewViewOnClickListener.setValue(controller);
                        if (mControllerOnWhiteLightClickAndroidViewViewOnClickListener == null) {
                            mControllerOnWhiteLightClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                        }
                        controllerOnWhiteLightClick = mControllerOnWhiteLightClickAndroidViewViewOnClickListener.setValue(controller);
                        if (mControllerOnOrangeLightClickAndroidViewViewOnClickListener == null) {
                            mControllerOnOrangeLightClickAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                        }
                        controllerOnOrangeLightClick = mControllerOnOrangeLightClickAndroidViewViewOnClickListener.setValue(controller);
                        if (mControllerOnYellowLightClickAndroidViewViewOnClickListener == null) {
                            mControllerOnYellowLightClickAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                        }
                        controllerOnYellowLightClick = mControllerOnYellowLightClickAndroidViewViewOnClickListener.setValue(controller);
                    }
                    // Each colored light view gets its matching handler, and imgScreenBack gets
                    // onLightClick.
                    this.climgOrangeLight.setOnClickListener(controllerOnOrangeLightClick);
                    this.climgRedLight.setOnClickListener(controllerOnRedLightClick);
                    this.climgWhiteLight.setOnClickListener(controllerOnWhiteLightClick);
                    this.climgYellowLight.setOnClickListener(controllerOnYellowLightClick);
                    // These calls run on every pass that gets past the 0x3 test, whether or not a
                    // controller is set.
                    this.imgScreenBack.setOnClickListener(controllerOnLightClick);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists and this never asks for a
        // rebind.
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The controller that clicks are forwarded to; it changes only through setValue.
         */
        private ru.dalnoto.flashlight.MainActivity value;
        /**
         * Returns null for a null controller, so the result can go straight to setOnClickListener
         * and leave the view with no listener.
         */
        public OnClickListenerImpl setValue(ru.dalnoto.flashlight.MainActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view on to MainActivity.onLightClick.
            this.value.onLightClick(view); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, bound to imgRedLight's container.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ru.dalnoto.flashlight.MainActivity value;
        public OnClickListenerImpl1 setValue(ru.dalnoto.flashlight.MainActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view on to onRedLightClick.
            this.value.onRedLightClick(view); 
        }
    }
    /**
     * Same pattern for the white light view, forwarding to onWhiteLightClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private ru.dalnoto.flashlight.MainActivity value;
        public OnClickListenerImpl2 setValue(ru.dalnoto.flashlight.MainActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onWhiteLightClick(view); 
        }
    }
    /**
     * Same pattern for the orange light view, forwarding to onOrangeLightClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private ru.dalnoto.flashlight.MainActivity value;
        public OnClickListenerImpl3 setValue(ru.dalnoto.flashlight.MainActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onOrangeLightClick(view); 
        }
    }
    /**
     * Same pattern for the yellow light view, forwarding to onYellowLightClick.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private ru.dalnoto.flashlight.MainActivity value;
        public OnClickListenerImpl4 setValue(ru.dalnoto.flashlight.MainActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onYellowLightClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): controller
        flag 1 (0x2L): null
    flag mapping end*/
}
