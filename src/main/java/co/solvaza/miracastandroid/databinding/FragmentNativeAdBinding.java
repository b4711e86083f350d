/*
 * Holds typed references to the views of the fragment_native_ad layout, so callers can fill in an
 * ad without looking views up again. An instance comes only from inflate or bind. inflate builds
 * the view tree and hands it to bind, which finds nine child views by ID and passes them, with the
 * root, to the private constructor. If any view is missing, bind throws instead of returning a
 * partial binding. Every field is final and set once, so a new view tree needs a new instance.
 */
package co.solvaza.miracastandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.miracastandroid.R;
import co.solvaza.miracastandroid.customViews.PrSansW400TextView;
import co.solvaza.miracastandroid.customViews.PrSansW700TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class FragmentNativeAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView adAppIcon;

  @NonNull
  public final TextView adBadge;

  @NonNull
  public final PrSansW400TextView adBody;

  @NonNull
  public final PrSansW700TextView adCallToAction;

  @NonNull
  public final PrSansW700TextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final Flow flow;

  @NonNull
  public final FrameLayout frameLoading;

  @NonNull
  public final NativeAdView nativeAdView;

  private FragmentNativeAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView adAppIcon, @NonNull TextView adBadge,
      @NonNull PrSansW400TextView adBody, @NonNull PrSansW700TextView adCallToAction,
      @NonNull PrSansW700TextView adHeadline, @NonNull MediaView adMedia, @NonNull Flow flow,
      @NonNull FrameLayout frameLoading, @NonNull NativeAdView nativeAdView) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adBadge = adBadge;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.flow = flow;
    this.frameLoading = frameLoading;
    this.nativeAdView = nativeAdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, so those
    // params come only once the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create the root's layout params, and the root
    // is attached by hand just below. Passing attachToParent as true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNativeAdBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that failed. The
    // lookups run in a fixed order and only the first absent view is reported. For example, if
    // ad_app_icon is found but ad_badge is not, the block is left at the second step and the
    // message names ad_badge.
    missingId: {
      id = R.id.ad_app_icon;
      AppCompatImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_badge;
      TextView adBadge = ViewBindings.findChildViewById(rootView, id);
      if (adBadge == null) {
        break missingId;
      }

      id = R.id.ad_body;
      PrSansW400TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.adCallToAction;
      PrSansW700TextView adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      PrSansW700TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.frameLoading;
      FrameLayout frameLoading = ViewBindings.findChildViewById(rootView, id);
      if (frameLoading == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentNativeAdBinding((ConstraintLayout) rootView, adAppIcon, adBadge, adBody,
          adCallToAction, adHeadline, adMedia, flow, frameLoading, nativeAdView);
    }
    // getResourceName returns the full name in package:type/entry form, for example
    // co.solvaza.miracastandroid:id/ad_badge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
