/*
 * Binds the onboarding native ad layout, whose root is a NativeAdView, to typed fields for its ad
 * asset views and a LinearLayout that also has to be present. inflate creates the tree and passes
 * it to bind, the only route to the private constructor. bind looks up all six children in field
 * order, starting with linearBody, and stops at the first one absent, throwing an exception that
 * carries its resource name. A binding is returned only when every field can be set, so callers
 * never need null checks on the fields.
 */
package co.solvaza.miracastandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.miracastandroid.R;
import co.solvaza.miracastandroid.customViews.PrSansW400TextView;
import co.solvaza.miracastandroid.customViews.PrSansW600TextView;
import co.solvaza.miracastandroid.customViews.PrSansW700TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemNativeAdsOnboardBinding implements ViewBinding {
  /**
   * Exposed through getRoot; its NativeAdView type is guaranteed by the cast at the end of bind,
   * which throws ClassCastException for any other root.
   */
  @NonNull
  private final NativeAdView rootView;

  /**
   * The only required field that is not one of the ad's own asset views; if it is absent, bind
   * fails at its very first lookup.
   */
  @NonNull
  public final LinearLayout linearBody;

  @NonNull
  public final PrSansW700TextView nativeAdsAction;

  @NonNull
  public final PrSansW400TextView nativeAdsContent;

  @NonNull
  public final ShapeableImageView nativeAdsIcon;

  @NonNull
  public final MediaView nativeAdsImg;

  @NonNull
  public final PrSansW600TextView nativeAdsTitle;

  /**
   * Private: bind calls it only after confirming every argument is non-null.
   */
  private ItemNativeAdsOnboardBinding(@NonNull NativeAdView rootView,
      @NonNull LinearLayout linearBody, @NonNull PrSansW700TextView nativeAdsAction,
      @NonNull PrSansW400TextView nativeAdsContent, @NonNull ShapeableImageView nativeAdsIcon,
      @NonNull MediaView nativeAdsImg, @NonNull PrSansW600TextView nativeAdsTitle) {
    this.rootView = rootView;
    this.linearBody = linearBody;
    this.nativeAdsAction = nativeAdsAction;
    this.nativeAdsContent = nativeAdsContent;
    this.nativeAdsIcon = nativeAdsIcon;
    this.nativeAdsImg = nativeAdsImg;
    this.nativeAdsTitle = nativeAdsTitle;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNativeAdsOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeAdsOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to derive layout params; the addView below attaches the root,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_native_ads_onboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeAdsOnboardBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.linearBody;
      // linearBody is checked first, so with both it and a later view absent, the error names
      // linearBody.
      LinearLayout linearBody = ViewBindings.findChildViewById(rootView, id);
      if (linearBody == null) {
        break missingId;
      }

      id = R.id.nativeAdsAction;
      // As with each lookup, id was set just before, so a break here leaves it at
      // R.id.nativeAdsAction.
      PrSansW700TextView nativeAdsAction = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsAction == null) {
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

      id = R.id.nativeAdsImg;
      MediaView nativeAdsImg = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsImg == null) {
        break missingId;
      }

      id = R.id.nativeAdsTitle;
      PrSansW600TextView nativeAdsTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsTitle == null) {
        break missingId;
      }

      // Runs only after all six views were found; the NativeAdView cast is the last check.
      return new ItemNativeAdsOnboardBinding((NativeAdView) rootView, linearBody, nativeAdsAction,
          nativeAdsContent, nativeAdsIcon, nativeAdsImg, nativeAdsTitle);
    }
    // Example: with nativeAdsImg absent, five lookups run, the break leaves id at
    // R.id.nativeAdsImg, and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
