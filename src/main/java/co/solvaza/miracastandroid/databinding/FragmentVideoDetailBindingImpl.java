/*
 * Concrete binding for fragment_video_detail with no variables or binding expressions. A static
 * table gives each of the sixteen view ids a slot. The public constructor has mapBindings fill a
 * seventeen-slot array from the view tree. The private constructor casts the slots into the
 * base-class fields and keeps slot 0 as the root ConstraintLayout. The dirty-flag word only
 * records whether a rebind is pending: invalidateAll sets it and requests one, and executeBindings
 * clears it.
 */
package co.solvaza.miracastandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.solvaza.miracastandroid.R;
import co.solvaza.miracastandroid.customViews.PrSansW400TextView;
import co.solvaza.miracastandroid.customViews.PrSansW700TextView;

import com.google.android.material.imageview.ShapeableImageView;

public class FragmentVideoDetailBindingImpl extends FragmentVideoDetailBinding {
	private static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Slot numbers are array indices for mapBindings and start at 1, because index 0 is reserved
	 * for the root.
	 */
	private static final SparseIntArray viewsWithIds = new SparseIntArray();

	static {
		viewsWithIds.put(R.id.backScreenBtn, 1);
		viewsWithIds.put(R.id.tvTitle, 2);
		viewsWithIds.put(R.id.imgThumnailMedia, 3);
		viewsWithIds.put(R.id.viewContainer, 4);
		viewsWithIds.put(R.id.txtStartTime, 5);
		viewsWithIds.put(R.id.txtEndTime, 6);
		viewsWithIds.put(R.id.seekBar, 7);
		viewsWithIds.put(R.id.btnPrevious, 8);
		viewsWithIds.put(R.id.imgPrev15, 9);
		viewsWithIds.put(R.id.imgPlay, 10);
		viewsWithIds.put(R.id.progressBar, 11);
		viewsWithIds.put(R.id.loadingView, 12);
		viewsWithIds.put(R.id.imgNext15, 13);
		viewsWithIds.put(R.id.btnNext, 14);
		viewsWithIds.put(R.id.botNativeAdsContainer, 15);
		viewsWithIds.put(R.id.linearBanner, 16);
	}

	private long dirtyFlags;
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	public FragmentVideoDetailBindingImpl(@NonNull DataBindingComponent bindingComponent,
			@NonNull View viewRoot) {
		// 17 is the root slot plus the sixteen ids above. A slot number past 16 would need this
		// count raised as well.
		this(bindingComponent, viewRoot, mapBindings(bindingComponent, viewRoot, 17, includes, viewsWithIds));
	}
	private FragmentVideoDetailBindingImpl(DataBindingComponent bindingComponent, View viewRoot, Object[] bindings) {
		// Casts follow the base constructor's alphabetical parameters, so slots appear out of
		// order: btnNext comes third from slot 14, and viewContainer comes last from slot 4.
		super(bindingComponent, viewRoot, 0 , (ShapeableImageView) bindings[1], (FrameLayout) bindings[15], (AppCompatImageView) bindings[14], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[13], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[3], (LinearLayout) bindings[16], (AppCompatImageView) bindings[12], (LinearLayoutCompat) bindings[11], (SeekBar) bindings[7], (PrSansW700TextView) bindings[2], (PrSansW400TextView) bindings[6], (PrSansW400TextView) bindings[5], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]);
		// Starts with every bit set, and invalidateAll below narrows it to the single bit this
		// class uses.
		this.dirtyFlags = 0xffffffffffffffffL;
		this.rootLayout = ( androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		// Clears the tag on the root ConstraintLayout, then setRootTag stores this binding on
		// viewRoot for later lookup.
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
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
		// With a local field count of 0 no observable is watched, so no field change ever triggers
		// a rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// There is nothing to apply to the views, so clearing the flags is all that completes
			// the pending rebind.
			this.dirtyFlags = 0x0L;
		}
	}
}
