/*
 * Binds fragment_devices_dialog into a close AppCompatImageView, a LinearLayout (deviceRootView)
 * and two included layouts, with the root ConstraintLayout kept privately. mapBindings fills five
 * slots: the root in slot 0 by layout tag and the others by id from the static table. The include
 * slots are wrapped with their own binding classes when present. Setup ends by registering the
 * binding on the root and calling invalidateAll, and the later rebind only clears the dirty flag.
 */
package co.solvaza.miracastandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.solvaza.miracastandroid.R;

public class FragmentDevicesDialogBindingImpl extends FragmentDevicesDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include views are found by their ids rather than through an include table.
        sIncludes = null;
        // Slots 1 to 4 are found by id. Slot 0 is the root, found by its layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.closeDialogDevice, 1);
        // Slots 2 and 3 are the root views of the included layouts; their bindings are created in
        // the constructor below.
        sViewsWithIds.put(R.id.searchingDevicesView, 2);
        sViewsWithIds.put(R.id.emptyDevicesView, 3);
        sViewsWithIds.put(R.id.deviceRootView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDevicesDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size, one more than the highest slot (4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDevicesDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is the parent's, not the slots': 1, 4, 3, 2.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (bindings[3] != null) ? co.solvaza.miracastandroid.databinding.DevicesEmptyViewBinding.bind((View) bindings[3]) : null
            , (bindings[2] != null) ? co.solvaza.miracastandroid.databinding.DevicesSearchViewBinding.bind((View) bindings[2]) : null
            );
        // Slot 0 holds the root, kept here because the parent constructor takes only the children
        // and the include bindings.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Nonzero from construction until the first executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to store, so any id is accepted and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
