/*
 * Only locates views for the mini controller: it maps the root plus ten id-bearing views into an
 * 11-slot array and hands them to the base constructor. The layout has no variables or observed
 * fields. setVariable reports success for every id without storing anything, onFieldChange ignores
 * all changes, and executeBindings only clears the dirty flag, so a rebind changes nothing on
 * screen.
 */
package co.solvaza.miracastandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.solvaza.miracastandroid.R;
import co.solvaza.miracastandroid.customViews.PrSansW400TextView;

public class ViewMiniControllerBindingImpl extends ViewMiniControllerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.viewContainer, 1);
      sViewsWithIds.put(R.id.imgThumnailMedia, 2);
      sViewsWithIds.put(R.id.txtName, 3);
      sViewsWithIds.put(R.id.txtPosition, 4);
      sViewsWithIds.put(R.id.btnPrevious, 5);
      sViewsWithIds.put(R.id.btnPlay, 6);
      sViewsWithIds.put(R.id.btnNext, 7);
      sViewsWithIds.put(R.id.progressBar, 8);
      sViewsWithIds.put(R.id.loadingView, 9);
      sViewsWithIds.put(R.id.seekBar, 10);
  }

  /**
   * All bits set at start, so hasPendingBindings reports true until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mboundView0;

  public ViewMiniControllerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: the root at 0 plus the ten ids 1 to 10 mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ViewMiniControllerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageButton) bindings[7]
        , (AppCompatImageButton) bindings[6]
        , (AppCompatImageButton) bindings[5]
        , (AppCompatImageView) bindings[2]
        , (AppCompatImageView) bindings[9]
        , (LinearLayoutCompat) bindings[8]
        , (ProgressBar) bindings[10]
        , (PrSansW400TextView) bindings[3]
        , (PrSansW400TextView) bindings[4]
        , (ConstraintLayout) bindings[1]
        );
    // The root is kept separately because the base class has no field for it; its tag was only
    // needed for mapping and is cleared.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets bit 0x1 and schedules a pass, which here only clears it.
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
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is all a pass does, so hasPendingBindings turns false after the first
      // rebind.
      mDirtyFlags = 0;
    }
  }
}
