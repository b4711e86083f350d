/*
 * Concrete binding for fragment_review_dialog that has no variables or expressions. It finds the
 * three text views, fills the base-class fields, and keeps a dirty-flag word only to report
 * whether a rebind is pending. The constructor maps the views, tags the root with this binding,
 * then calls invalidateAll, which sets one dirty bit and schedules a rebind. executeBindings later
 * just clears that bit.
 */
package co.solvaza.miracastandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.solvaza.miracastandroid.R;
import co.solvaza.miracastandroid.customViews.PrSansW400TextView;
import co.solvaza.miracastandroid.customViews.PrSansW700TextView;

public class FragmentReviewDialogBindingImpl extends FragmentReviewDialogBinding {
	private static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the layout
	 * root, which needs no entry.
	 */
	private static final SparseIntArray viewsWithIds = new SparseIntArray();

	static {
		viewsWithIds.put(R.id.tvYes, 1);
		viewsWithIds.put(R.id.tvNo, 2);
		viewsWithIds.put(R.id.tvNotNow, 3);
	}

	private long dirtyFlags;
	@NonNull
	private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

	public FragmentReviewDialogBindingImpl(@NonNull DataBindingComponent bindingComponent,
			@NonNull View viewRoot) {
		// 4 is the root slot plus the three ids in viewsWithIds.
		this(bindingComponent, viewRoot, mapBindings(bindingComponent, viewRoot, 4, includes, viewsWithIds));
	}
	private FragmentReviewDialogBindingImpl(DataBindingComponent bindingComponent, View viewRoot, Object[] bindings) {
		// Slots are passed in the base constructor's parameter order, not slot order: tvNo is slot
		// 2, tvNotNow slot 3 and tvYes slot 1.
		super(bindingComponent, viewRoot, 0 , (PrSansW700TextView) bindings[2], (PrSansW400TextView) bindings[3], (PrSansW700TextView) bindings[1]);
		this.dirtyFlags = 0xffffffffffffffffL;
		this.rootLayout = ( androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
		// Clears the root's tag, then setRootTag records this binding on viewRoot so a later
		// lookup on the same view finds it.
		this.rootLayout.setTag(null);
		setRootTag(viewRoot);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Accepts any id and value without storing either.
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
		// No observable fields are registered (local field count 0), so nothing here ever requests
		// a rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// Nothing is bound, so this only clears the bit set by invalidateAll, after which
			// hasPendingBindings returns false.
			this.dirtyFlags = 0x0L;
		}
	}
}
