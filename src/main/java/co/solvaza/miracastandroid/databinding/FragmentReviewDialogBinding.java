/*
 * Abstract data-binding class for the fragment_review_dialog layout. It holds the layout's three
 * text views as public final fields and offers static ways to create or attach a binding. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_review_dialog,
 * and the bind overloads hand an existing view to ViewDataBinding.bind. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). FragmentReviewDialogBindingImpl
 * finds the views and supplies them through the protected constructor.
 */
package co.solvaza.miracastandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.solvaza.miracastandroid.R;
import co.solvaza.miracastandroid.customViews.PrSansW400TextView;
import co.solvaza.miracastandroid.customViews.PrSansW700TextView;

public abstract class FragmentReviewDialogBinding extends ViewDataBinding {
  @NonNull
  public final PrSansW700TextView tvNo;

  @NonNull
  public final PrSansW400TextView tvNotNow;

  @NonNull
  public final PrSansW700TextView tvYes;

  /**
   * The subclass finds the views before this runs. _localFieldCount is the number of observable
   * fields the runtime tracks, and FragmentReviewDialogBindingImpl passes 0.
   */
  protected FragmentReviewDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PrSansW700TextView tvNo, PrSansW400TextView tvNotNow, PrSansW700TextView tvYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNo = tvNo;
    this.tvNotNow = tvNotNow;
    this.tvYes = tvYes;
  }

  @NonNull
  public static FragmentReviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers never supply one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReviewDialogBinding>inflateInternal(inflater, R.layout.fragment_review_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root comes back unattached and its
    // layout_ attributes are not resolved against a parent.
    return ViewDataBinding.<FragmentReviewDialogBinding>inflateInternal(inflater, R.layout.fragment_review_dialog, null, false, component);
  }

  public static FragmentReviewDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReviewDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of fragment_review_dialog, since the runtime chooses the
    // binding class by that layout id.
    return (FragmentReviewDialogBinding)bind(component, view, R.layout.fragment_review_dialog);
  }
}
