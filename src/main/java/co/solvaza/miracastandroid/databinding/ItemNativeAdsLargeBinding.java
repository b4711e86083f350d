/*
 * Binds the large native ad layout, whose root is a NativeAdView, to typed fields for its five ad
 * asset views. inflate produces the tree and bind validates it, looking up each child in field
 * order. The first child not found stops the lookups and raises an exception naming its id, so a
 * returned binding always has every field set.
 */
package co.solvaza.miracastandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.miracastandroid.R;
import co.solvaza.miracastandroid.customViews.PrSansW400TextView;
import co.solvaza.miracastandroid.customViews.PrSansW600TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemNativeAdsLargeBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type is guaranteed by the cast to NativeAdView in bind, which fails
   * with ClassCastException for other roots.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final PrSansW600TextView nativeAdsAction;

  @NonNull
  public final ShapeableImageView nativeAdsBody;

  @NonNull
  public final PrSansW400TextView nativeAdsContent;

  @NonNull
  public final ShapeableImageView nativeAdsIcon;

  @NonNull
  public final PrSansW600TextView nativeAdsTitle;

  /**
   * Private so construction goes through bind, which passes only views it has already found.
   */
  private ItemNativeAdsLargeBinding(@NonNull NativeAdView rootView,
      @NonNull PrSansW600TextView nativeAdsAction, @NonNull ShapeableImageView nativeAdsBody,
      @NonNull PrSansW400TextView nativeAdsContent, @NonNull ShapeableImageView nativeAdsIcon,
      @NonNull PrSansW600TextView nativeAdsTitle) {
    this.rootView = rootView;
    this.nativeAdsAction = nativeAdsAction;
    this.nativeAdsBody = nativeAdsBody;
    this.nativeAdsContent = nativeAdsContent;
    this.nativeAdsIcon = nativeAdsIcon;
    this.nativeAdsTitle = nativeAdsTitle;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNativeAdsLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, leaving the root detached and without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeAdsLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only for layout params; the root is attached by the addView
    // that follows, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_native_ads_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeAdsLargeBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.nativeAdsAction;
      // Each id is stored before its lookup, so after a break the variable holds the id of the
      // view that was not found.
      PrSansW600TextView nativeAdsAction = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsAction == null) {
        break missingId;
      }

      id = R.id.nativeAdsBody;
      ShapeableImageView nativeAdsBody = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsBody == null) {
        break missingId;
      }

      id = R.id.nativeAdsContent;
      PrSansW400TextView nativeAdsContent = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsContent == null) {
        break missingId;
      }

      id = R.id.nativeAdsIcon;
      ShapeableImageView nativeAdsIcon = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsIcon == null) {
        break missingId;
      }

      id = R.id.nativeAdsTitle;
      PrSansW600TextView nativeAdsTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsTitle == null) {
        break missingId;
      }

      // Runs only after all five lookups succeeded; the cast to NativeAdView comes after them.
      return new ItemNativeAdsLargeBinding((NativeAdView) rootView, nativeAdsAction, nativeAdsBody,
          nativeAdsContent, nativeAdsIcon, nativeAdsTitle);
    }
    // Example: if nativeAdsIcon is absent, the three earlier views are found, the break leaves id
    // as R.id.nativeAdsIcon, and that entry's name is put into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
