/*
 * Declares an abstract data binding for the photo native ad item layout whose only typed child
 * field is a FrameLayout container. Unlike view bindings, it extends ViewDataBinding, so instances
 * come from the data binding runtime. Every inflate and bind overload ends in a runtime call keyed
 * by R.layout.item_photo_native_ads, and the overloads without a component fill in
 * DataBindingUtil's default component.
 */
package co.solvaza.miracastandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.solvaza.miracastandroid.R;

public abstract class ItemPhotoNativeAdsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout nativeAdsContainer;

  /**
   * Passes the component, root view and local field count straight to ViewDataBinding; only the
   * container reference is stored here.
   */
  protected ItemPhotoNativeAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout nativeAdsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nativeAdsContainer = nativeAdsContainer;
  }

  @NonNull
  public static ItemPhotoNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPhotoNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands layout id, root and attachToRoot to the runtime, which inflates the layout and returns
    // the binding it maps to that layout.
    return ViewDataBinding.<ItemPhotoNativeAdsBinding>inflateInternal(inflater, R.layout.item_photo_native_ads, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhotoNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPhotoNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no root and no attaching, so the inflated view starts
    // detached.
    return ViewDataBinding.<ItemPhotoNativeAdsBinding>inflateInternal(inflater, R.layout.item_photo_native_ads, null, false, component);
  }

  @NonNull
  public static ItemPhotoNativeAdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPhotoNativeAdsBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind returns ViewDataBinding, hence the cast to this type.
    return (ItemPhotoNativeAdsBinding)bind(component, view, R.layout.item_photo_native_ads);
  }
}
