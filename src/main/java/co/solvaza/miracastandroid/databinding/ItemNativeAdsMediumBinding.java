/*
 * Binds the medium native ad layout, rooted at a NativeAdView, to typed fields for four ad asset
 * views, with no body image or media view. Both inflate paths create the tree and call bind. bind
 * checks the children one after another in field order and throws at the first one missing, naming
 * its id, so a returned binding never has null fields.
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

public final class ItemNativeAdsMediumBinding implements ViewBinding {
  /**
   * Only getRoot exposes it; bind's cast fixes its type as NativeAdView and throws
   * ClassCastException for any other root.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final PrSansW600TextView nativeAdsAction;

  @NonNull
  public final PrSansW400TextView nativeAdsContent;

  @NonNull
  public final ShapeableImageView nativeAdsIcon;

  @NonNull
  public final PrSansW600TextView nativeAdsTitle;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private ItemNativeAdsMediumBinding(@NonNull NativeAdView rootView,
      @NonNull PrSansW600TextView nativeAdsAction, @NonNull PrSansW400TextView nativeAdsContent,
      @NonNull ShapeableImageView nativeAdsIcon, @NonNull PrSansW600TextView nativeAdsTitle) {
    this.rootView = rootView;
    this.nativeAdsAction = nativeAdsAction;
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
  public static ItemNativeAdsMediumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeAdsMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can derive layout params; addView below does the attaching,
    // so parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_native_ads_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeAdsMediumBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.nativeAdsAction;
      // Assigning id before each lookup means a break leaves id on the view that was just searched
      // for.
      PrSansW600TextView nativeAdsAction = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.nativeAdsTitle;
      PrSansW600TextView nativeAdsTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsTitle == null) {
        break missingId;
      }

      // Reached only once all four views were found; a root that is not a NativeAdView fails at
      // this cast.
      return new ItemNativeAdsMediumBinding((NativeAdView) rootView, nativeAdsAction,
          nativeAdsContent, nativeAdsIcon, nativeAdsTitle);
    }
    // Example: with nativeAdsTitle missing, the first three lookups succeed, id stays
    // R.id.nativeAdsTitle, and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
