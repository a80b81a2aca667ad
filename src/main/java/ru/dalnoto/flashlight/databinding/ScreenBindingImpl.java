/*
 * Binds a screen layout to a MainActivity controller. The constructor gathers the views into an
 * array by index, hands the image, linear layout and seek bar to the base class, and marks all
 * bindings dirty. setController stores the controller, sets its dirty bit and asks for a rebind.
 * executeBindings then reads and clears the bits under the object's lock and attaches to the image
 * a reusable listener that forwards clicks to the controller's onScreenClick.
 */
package ru.dalnoto.flashlight.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import ru.dalnoto.flashlight.MainActivity;
import ru.dalnoto.flashlight.R;

public class ScreenBindingImpl extends ScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Puts the two ids into slots 2 and 3 of the bindings array, which the private constructor
        // reads back as the layout and the seek bar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lnWhiteLayer, 2);
        sViewsWithIds.put(R.id.sbScreenBrightness, 3);
    }

    // views
    private final ConstraintLayout rootLayout;
    private OnClickListenerImpl screenClickListener;

    /**
     * Bit 0x1 marks a changed controller and bit 0x2 a full rebind. The value stays all ones until
     * the constructor's invalidateAll sets it.
     */
    private long dirtyFlags = -1L;

    public ScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (SeekBar) bindings[3]
            );
        this.imgScreenBack.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This plain assignment drops a pending 0x1 bit, but 0x2 alone still passes the
                // 0x3 mask in executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 1 returns false, telling the caller the variable was not taken.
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
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setController that arrives during this
            // pass sets a fresh bit and causes another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MainActivity controller = mController;
        OnClickListenerImpl controllerOnScreenClick = null;

        // With a null controller the listener stays null, so the image's click handler is cleared.
        if ((dirtyFlags & 0x3L) != 0) {

                // read controller::onScreenClick
                if (controller != null) {
                    if (screenClickListener == null) {
                        screenClickListener = new OnClickListenerImpl();
                    }
                    controllerOnScreenClick = screenClickListener.setValue(controller);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.imgScreenBack.setOnClickListener(controllerOnScreenClick);
        }
    }
    // flag mapping
        // flag 0 (0x1L): controller
        // flag 1 (0x2L): null
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MainActivity value;
        public OnClickListenerImpl setValue(MainActivity value) {
            this.value = value;
            // Returning null for a null activity keeps a listener from being installed with no
            // target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onScreenClick(view); 
        }
    }
}
