/*
 * Builds the binding for fragment_apologzie_dialog, whose root is a LinearLayoutCompat and whose
 * one mapped child is the PrSansW700TextView with id tvClose. mapBindings fills a two-slot array,
 * with the root in slot 0 found by its layout tag and tvClose in slot 1 found by id. The child
 * goes to the parent constructor, and the root is held privately, cleared of its tag and made to
 * carry this binding. The rest only raises and lowers a dirty bit, since there are no variables or
 * observed fields.
 */
package co.solvaza.miracastandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.solvaza.miracastandroid.R;

public class FragmentApologzieDialogBindingImpl extends FragmentApologzieDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 1 are found by id. Slot 0 is the root, found by its layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // tvClose gets slot 1, matching the bindings[1] cast below; changing one without the other
        // would put the wrong object in the cast.
        sViewsWithIds.put(R.id.tvClose, 1);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public FragmentApologzieDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array size, one more than the highest slot (1).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentApologzieDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, which is why onFieldChange has no cases to handle.
        super(bindingComponent, root, 0
            , (co.solvaza.miracastandroid.customViews.PrSansW700TextView) bindings[1]
            );
        // The root is stored in its own field because the parent constructor takes only the
        // tvClose view.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough for a single rebind unit; the all-ones start value is replaced
                // here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id or value and stores nothing.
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
            // Lowering the flag ends the pending state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
