/*
 * Binds the exit-screen native ad layout, rooted at a NativeAdView, to typed fields for its five
 * ad asset views. Both inflate overloads create the tree and pass it to bind, which is the only
 * caller of the private constructor. bind checks the children one by one in field order and, at
 * the first absent one, throws with that id's resource name instead of returning a partly filled
 * binding.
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

public final class ItemNativeAdsExitBinding implements ViewBinding {
  /**
   * Exposed only via getRoot; bind casts the passed root to NativeAdView, so another root type
   * ends in ClassCastException.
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
   * Private: bind has already checked every argument for null before calling this.
   */
  private ItemNativeAdsExitBinding(@NonNull NativeAdView rootView,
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
  public static ItemNativeAdsExitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeAdsExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only so the inflater can derive layout params; attaching happens through
    // addView below, so a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_native_ads_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeAdsExitBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.nativeAdsAction;
      // Setting id before each lookup keeps it pointing at the view that failed when the block is
      // left by break.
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

      // Reached only when every lookup found a view; the NativeAdView cast happens last, after the
      // id checks.
      return new ItemNativeAdsExitBinding((NativeAdView) rootView, nativeAdsAction, nativeAdsBody,
          nativeAdsContent, nativeAdsIcon, nativeAdsTitle);
    }
    // Example: with nativeAdsContent missing, lookups for nativeAdsAction and nativeAdsBody
    // succeed, id is left at R.id.nativeAdsContent, and its resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
