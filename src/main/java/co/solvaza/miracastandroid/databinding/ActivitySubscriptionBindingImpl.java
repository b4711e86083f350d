/*
 * Binds the subscription screen's layout through the data binding runtime; this binding holds no
 * variables and evaluates no expressions. The constructor lets mapBindings fill a 12-slot array,
 * casts the slots to the parent's view fields and wraps the term-policy include in its own
 * binding. After that, the dirty-flag cycle of invalidateAll, hasPendingBindings and
 * executeBindings only sets and clears a single bit.
 */
package co.solvaza.miracastandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.solvaza.miracastandroid.R;

public class ActivitySubscriptionBindingImpl extends ActivitySubscriptionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layout here is included as a data binding, so there is no include table; the
        // term-policy layout is wrapped by its own bind in the constructor.
        sIncludes = null;
        // Views with ids take slots 2 to 11 of the 12-entry array; slot 0 is the root and slot 1
        // the inner ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutTermPolicy, 2);
        sViewsWithIds.put(R.id.imgBack, 3);
        sViewsWithIds.put(R.id.txtTitle, 4);
        sViewsWithIds.put(R.id.layoutContentSubscription, 5);
        sViewsWithIds.put(R.id.listView, 6);
        sViewsWithIds.put(R.id.txtNoManageSubscription, 7);
        sViewsWithIds.put(R.id.btnCancelSubscription, 8);
        sViewsWithIds.put(R.id.btnCancelSubscriptionView, 9);
        sViewsWithIds.put(R.id.btnHowToCancel, 10);
        sViewsWithIds.put(R.id.btnHowToCancelView, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivitySubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed, which matches the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0
            , (com.andexert.library.RippleView) bindings[8]
            , (co.solvaza.miracastandroid.customViews.PrSansW700ButtonView) bindings[9]
            , (com.andexert.library.RippleView) bindings[10]
            , (co.solvaza.miracastandroid.customViews.PrSansW600TextView) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (bindings[2] != null) ? co.solvaza.miracastandroid.databinding.LayoutTermPolicyBinding.bind((View) bindings[2]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (co.solvaza.miracastandroid.customViews.PrSansW400TextView) bindings[7]
            , (co.solvaza.miracastandroid.customViews.PrSansW500TextView) bindings[4]
            );
        // Slot 1 is kept only in this private field, and its tag is cleared like the root's once
        // mapping has used it.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 only makes hasPendingBindings return true until the next pass
                // clears it.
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
        // Returns true for every variable id without storing anything.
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
        // Clearing the flags is the whole pass; the views keep whatever values the layout or the
        // screen code gave them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
