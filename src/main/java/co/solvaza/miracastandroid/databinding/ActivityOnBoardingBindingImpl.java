/*
 * Concrete binding for the onboarding layout. It locates 14 view slots, passes them to the
 * ActivityOnBoardingBinding constructor and keeps a dirty-flag word only for the binding
 * lifecycle. The class handles no variables and observes no fields, so setVariable, onFieldChange
 * and executeBindings bind nothing. executeBindings only clears the flag that invalidateAll sets,
 * which lets hasPendingBindings turn false after one pass.
 */
package co.solvaza.miracastandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.solvaza.miracastandroid.R;

public class ActivityOnBoardingBindingImpl extends ActivityOnBoardingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 13. Slot 0, the root MotionLayout, has no entry and is found
        // through its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.onboardContainer, 1);
        sViewsWithIds.put(R.id.guidelineMenu, 2);
        sViewsWithIds.put(R.id.txtOnBoardingTitle, 3);
        sViewsWithIds.put(R.id.txtOnBoardingSubTitle, 4);
        sViewsWithIds.put(R.id.bottomDSGradient, 5);
        sViewsWithIds.put(R.id.indicator1, 6);
        sViewsWithIds.put(R.id.indicator2, 7);
        sViewsWithIds.put(R.id.indicator3, 8);
        sViewsWithIds.put(R.id.indicator4, 9);
        sViewsWithIds.put(R.id.indicatorSelected, 10);
        sViewsWithIds.put(R.id.txtOnBoardingContinue, 11);
        sViewsWithIds.put(R.id.groupView, 12);
        sViewsWithIds.put(R.id.adsContainer, 13);
    }

    public ActivityOnBoardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array length, covering slots 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityOnBoardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, consistent with onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            , (co.solvaza.miracastandroid.customViews.PrSansW500TextView) bindings[11]
            , (co.solvaza.miracastandroid.customViews.PrSansW700TextView) bindings[4]
            , (co.solvaza.miracastandroid.customViews.PrSansW700TextView) bindings[3]
            );
        // Clears the tag that mapBindings read on the root before the root tag is set.
        this.motionLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit used. executeBindings resets the word to zero, after
                // which hasPendingBindings reports false.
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
        // Reports success for any id without storing the value or setting a flag, so no rebind
        // follows.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With nothing bound, a pass only zeroes the flags under the lock.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
