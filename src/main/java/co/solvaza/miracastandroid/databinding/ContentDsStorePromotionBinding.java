/*
 * Binds the content_ds_store_promotion layout. It follows the same pattern as
 * ContentDsStoreBinding, but also needs a TimerView countdown and a title text, and has no
 * premium-upgrade text. inflate puts the layout's views into the caller's parent and binds that
 * parent. bind looks up all eleven required views, plus the nested term-policy binding, in a fixed
 * order. It throws on the first missing one, so a built object has every field set.
 */
package co.solvaza.miracastandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.miracastandroid.R;
import co.solvaza.miracastandroid.customViews.PrSansW400TextView;
import co.solvaza.miracastandroid.customViews.PrSansW700TextView;
import co.solvaza.miracastandroid.customViews.timerview.TimerView;

import com.andexert.library.RippleView;

public final class ContentDsStorePromotionBinding implements ViewBinding {
  /**
   * A plain View, because the root is the caller's container passed through inflate; bind casts
   * nothing.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final NestedScrollView bottomSheet;

  @NonNull
  public final RippleView closeButton;

  @NonNull
  public final PrSansW700TextView continueVersionTxt;

  /**
   * Required like every other view here, so binding fails if the layout has no dsCountdownTimer.
   */
  @NonNull
  public final TimerView dsCountdownTimer;

  @NonNull
  public final PrSansW700TextView dsTitle;

  @NonNull
  public final AppCompatImageView imgHeader;

  /**
   * Holds the term-policy section as its own binding, whose children are reached through its
   * fields.
   */
  @NonNull
  public final LayoutTermPolicyBinding layoutTermPolicy;

  @NonNull
  public final RecyclerView rvDirectStore;

  @NonNull
  public final RecyclerView rvDirectStoreBenefit;

  @NonNull
  public final PrSansW400TextView txtTrialOfferTitle;

  @NonNull
  public final PrSansW700TextView txtTrialOfferValue;

  private ContentDsStorePromotionBinding(@NonNull View rootView,
      @NonNull NestedScrollView bottomSheet, @NonNull RippleView closeButton,
      @NonNull PrSansW700TextView continueVersionTxt, @NonNull TimerView dsCountdownTimer,
      @NonNull PrSansW700TextView dsTitle, @NonNull AppCompatImageView imgHeader,
      @NonNull LayoutTermPolicyBinding layoutTermPolicy, @NonNull RecyclerView rvDirectStore,
      @NonNull RecyclerView rvDirectStoreBenefit,
      @NonNull PrSansW400TextView txtTrialOfferTitle,
      @NonNull PrSansW700TextView txtTrialOfferValue) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.closeButton = closeButton;
    this.continueVersionTxt = continueVersionTxt;
    this.dsCountdownTimer = dsCountdownTimer;
    this.dsTitle = dsTitle;
    this.imgHeader = imgHeader;
    this.layoutTermPolicy = layoutTermPolicy;
    this.rvDirectStore = rvDirectStore;
    this.rvDirectStoreBenefit = rvDirectStoreBenefit;
    this.txtTrialOfferTitle = txtTrialOfferTitle;
    this.txtTrialOfferValue = txtTrialOfferValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDsStorePromotionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the argument named, because the layout is inflated straight
    // into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The new views are attached to parent, and parent is what gets bound, so getRoot returns the
    // caller's ViewGroup.
    inflater.inflate(R.layout.content_ds_store_promotion, parent);
    return bind(parent);
  }

  @NonNull
  public static ContentDsStorePromotionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run bottom_sheet, closeButton, continueVersionTxt, dsCountdownTimer, dsTitle, then
    // the rest. id keeps whichever one failed, so with both dsTitle and txtTrialOfferValue
    // missing, the message names dsTitle.
    missingId: {
      id = R.id.bottom_sheet;
      NestedScrollView bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.closeButton;
      RippleView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.continueVersionTxt;
      PrSansW700TextView continueVersionTxt = ViewBindings.findChildViewById(rootView, id);
      if (continueVersionTxt == null) {
        break missingId;
      }

      id = R.id.dsCountdownTimer;
      TimerView dsCountdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (dsCountdownTimer == null) {
        break missingId;
      }

      id = R.id.dsTitle;
      PrSansW700TextView dsTitle = ViewBindings.findChildViewById(rootView, id);
      if (dsTitle == null) {
        break missingId;
      }

      id = R.id.imgHeader;
      AppCompatImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.layoutTermPolicy;
      View layoutTermPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutTermPolicy == null) {
        break missingId;
      }
      // Wrapped in its own binding right after it is found, before the remaining lookups. That
      // binding is dropped if a later view is missing.
      LayoutTermPolicyBinding binding_layoutTermPolicy = LayoutTermPolicyBinding.bind(layoutTermPolicy);

      id = R.id.rvDirectStore;
      RecyclerView rvDirectStore = ViewBindings.findChildViewById(rootView, id);
      if (rvDirectStore == null) {
        break missingId;
      }

      id = R.id.rvDirectStoreBenefit;
      RecyclerView rvDirectStoreBenefit = ViewBindings.findChildViewById(rootView, id);
      if (rvDirectStoreBenefit == null) {
        break missingId;
      }

      id = R.id.txtTrialOfferTitle;
      PrSansW400TextView txtTrialOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTrialOfferTitle == null) {
        break missingId;
      }

      id = R.id.txtTrialOfferValue;
      PrSansW700TextView txtTrialOfferValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTrialOfferValue == null) {
        break missingId;
      }

      // The argument order must match the constructor: the timer and the title go between
      // continueVersionTxt and imgHeader.
      return new ContentDsStorePromotionBinding(rootView, bottomSheet, closeButton,
          continueVersionTxt, dsCountdownTimer, dsTitle, imgHeader, binding_layoutTermPolicy,
          rvDirectStore, rvDirectStoreBenefit, txtTrialOfferTitle, txtTrialOfferValue);
    }
    // Reached only through a break. The id is turned into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
