/*
 * Gives typed access to the views of the content_setting_ds_store layout, whose root is a
 * NestedScrollView. Callers either inflate the layout or pass an already inflated root to bind.
 * bind looks up the nested term policy layout and the RecyclerView, and fails with a
 * NullPointerException naming whichever one is absent.
 */
package co.solvaza.miracastandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.miracastandroid.R;

public final class ContentSettingDsStoreBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView bottomSheet;

  @NonNull
  public final LayoutTermPolicyBinding layoutTermPolicy;

  @NonNull
  public final RecyclerView rvDirectStore;

  private ContentSettingDsStoreBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView bottomSheet, @NonNull LayoutTermPolicyBinding layoutTermPolicy,
      @NonNull RecyclerView rvDirectStore) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.layoutTermPolicy = layoutTermPolicy;
    this.rvDirectStore = rvDirectStore;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSettingDsStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSettingDsStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand, so the view bound below is
    // the layout root and not the parent. Passing attachToParent true with a null parent ends in a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.content_setting_ds_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSettingDsStoreBinding bind(@NonNull View rootView) {
    // The root doubles as the bottom sheet, so rootView and bottomSheet name one object. A root
    // that is not a NestedScrollView fails with ClassCastException here, before any lookup runs.
    NestedScrollView bottomSheet = (NestedScrollView) rootView;

    View layoutTermPolicy = ViewBindings.findChildViewById(rootView, R.id.layoutTermPolicy);
    if (layoutTermPolicy == null) {
      int missingId = R.id.layoutTermPolicy;
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
    // The included layout gets its own binding, so its children are reached through
    // layoutTermPolicy rather than through this class.
    LayoutTermPolicyBinding binding_layoutTermPolicy = LayoutTermPolicyBinding.bind(layoutTermPolicy);

    RecyclerView rvDirectStore = ViewBindings.findChildViewById(rootView, R.id.rvDirectStore);
    if (rvDirectStore == null) {
      int missingId = R.id.rvDirectStore;
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    // Both required children exist at this point, so every field of the returned binding is
    // non-null.
    return new ContentSettingDsStoreBinding((NestedScrollView) rootView, bottomSheet,
        binding_layoutTermPolicy, rvDirectStore);
  }
}
