/*
 * Declares the data binding type for the fragment_onboard_v1_direct_store layout. It exposes the
 * included store content as its own binding, plus the parent ConstraintLayout. Every inflate and
 * bind overload ends in a ViewDataBinding static helper that takes this layout ID. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). The class is abstract,
 * so instances come from a subclass through the protected constructor.
 */
package co.solvaza.miracastandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.solvaza.miracastandroid.R;

public abstract class FragmentOnboardV1DirectStoreBinding extends ViewDataBinding {
  @NonNull
  public final ContentDsStoreBinding contentDs;

  @NonNull
  public final ConstraintLayout parentLayout;

  protected FragmentOnboardV1DirectStoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ContentDsStoreBinding contentDs, ConstraintLayout parentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentDs = contentDs;
    this.parentLayout = parentLayout;
  }

  @NonNull
  public static FragmentOnboardV1DirectStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardV1DirectStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding. When attachToRoot is true, the
    // new view is also added to root.
    return ViewDataBinding.<FragmentOnboardV1DirectStoreBinding>inflateInternal(inflater, R.layout.fragment_onboard_v1_direct_store, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardV1DirectStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardV1DirectStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<FragmentOnboardV1DirectStoreBinding>inflateInternal(inflater, R.layout.fragment_onboard_v1_direct_store, null, false, component);
  }

  @NonNull
  public static FragmentOnboardV1DirectStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardV1DirectStoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that already exists, using this layout's ID, rather than inflating a new one.
    return (FragmentOnboardV1DirectStoreBinding)bind(component, view, R.layout.fragment_onboard_v1_direct_store);
  }
}
