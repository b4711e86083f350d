/*
 * Binds an inflated native ad layout whose root is a NativeAdView and holds typed references to
 * the six child views that show the ad's assets. inflate builds the view tree and hands it to
 * bind, the single place that validates it. bind looks the children up in the order their fields
 * are declared and stops at the first absent one. A caller therefore gets either a binding with
 * every field non-null or an exception naming the missing id, so the fields need no null checks.
 */
package co.solvaza.miracastandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.miracastandroid.R;
import co.solvaza.miracastandroid.customViews.PrSansW600TextView;
import co.solvaza.miracastandroid.customViews.PrSansW700TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemNativeAdsBinding implements ViewBinding {
  /**
   * Only getRoot exposes this; its NativeAdView type is enforced by the cast in bind, which runs
   * after all six lookups succeed.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final PrSansW600TextView nativeAdsAction;

  @NonNull
  public final PrSansW700TextView nativeAdsContent;

  @NonNull
  public final ShapeableImageView nativeAdsIcon;

  @NonNull
  public final MediaView nativeAdsImg;

  @NonNull
  public final RatingBar nativeAdsRating;

  @NonNull
  public final PrSansW700TextView nativeAdsTitle;

  /**
   * Private so that instances come only from bind, which has already confirmed each argument is
   * non-null.
   */
  private ItemNativeAdsBinding(@NonNull NativeAdView rootView,
      @NonNull PrSansW600TextView nativeAdsAction, @NonNull PrSansW700TextView nativeAdsContent,
      @NonNull ShapeableImageView nativeAdsIcon, @NonNull MediaView nativeAdsImg,
      @NonNull RatingBar nativeAdsRating, @NonNull PrSansW700TextView nativeAdsTitle) {
    this.rootView = rootView;
    this.nativeAdsAction = nativeAdsAction;
    this.nativeAdsContent = nativeAdsContent;
    this.nativeAdsIcon = nativeAdsIcon;
    this.nativeAdsImg = nativeAdsImg;
    this.nativeAdsRating = nativeAdsRating;
    this.nativeAdsTitle = nativeAdsTitle;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root carries no parent-derived layout params and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater size the root from parent's layout params;
    // the explicit addView below attaches it, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_native_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeAdsBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.nativeAdsAction;
      // id is assigned before each lookup so that a break leaves it naming exactly the view just
      // searched for.
      PrSansW600TextView nativeAdsAction = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsAction == null) {
        break missingId;
      }

      id = R.id.nativeAdsContent;
      PrSansW700TextView nativeAdsContent = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsContent == null) {
        break missingId;
      }

      id = R.id.nativeAdsIcon;
      ShapeableImageView nativeAdsIcon = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsIcon == null) {
        break missingId;
      }

      id = R.id.nativeAdsImg;
      MediaView nativeAdsImg = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsImg == null) {
        break missingId;
      }

      id = R.id.nativeAdsRating;
      RatingBar nativeAdsRating = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsRating == null) {
        break missingId;
      }

      id = R.id.nativeAdsTitle;
      PrSansW700TextView nativeAdsTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; a root that is not a NativeAdView throws
      // ClassCastException here rather than the missing-view error.
      return new ItemNativeAdsBinding((NativeAdView) rootView, nativeAdsAction, nativeAdsContent,
          nativeAdsIcon, nativeAdsImg, nativeAdsRating, nativeAdsTitle);
    }
    // Example: if nativeAdsRating is absent, the four earlier views are found, id is
    // R.id.nativeAdsRating at the break, and its resource name goes into the message;
    // getResourceName throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
