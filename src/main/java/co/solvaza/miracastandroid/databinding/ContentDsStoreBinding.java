/*
 * Binds the views of the content_ds_store layout: a NestedScrollView bottom sheet, a close button,
 * a header image, two RecyclerViews, several text views and a nested term-policy section with its
 * own binding. inflate puts the layout's views straight into a parent the caller supplies, then
 * binds that parent, so the root is the caller's container and not a new view. bind checks each
 * required id in a fixed order and throws on the first one it cannot find, so a built object has
 * all ten references set.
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

import com.andexert.library.RippleView;

public final class ContentDsStoreBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NestedScrollView bottomSheet;

  @NonNull
  public final RippleView closeButton;

  @NonNull
  public final PrSansW700TextView continueVersionTxt;

  @NonNull
  public final AppCompatImageView imgHeader;

  /**
   * Holds a nested binding instead of a raw view, so the section's children are reached through
   * that binding's own fields.
   */
  @NonNull
  public final LayoutTermPolicyBinding layoutTermPolicy;

  @NonNull
  public final RecyclerView rvDirectStore;

  @NonNull
  public final RecyclerView rvDirectStoreBenefit;

  @NonNull
  public final PrSansW700TextView txtPremiumUpgrade;

  @NonNull
  public final PrSansW400TextView txtTrialOfferTitle;

  @NonNull
  public final PrSansW700TextView txtTrialOfferValue;

  private ContentDsStoreBinding(@NonNull View rootView, @NonNull NestedScrollView bottomSheet,
      @NonNull RippleView closeButton, @NonNull PrSansW700TextView continueVersionTxt,
      @NonNull AppCompatImageView imgHeader, @NonNull LayoutTermPolicyBinding layoutTermPolicy,
      @NonNull RecyclerView rvDirectStore, @NonNull RecyclerView rvDirectStoreBenefit,
      @NonNull PrSansW700TextView txtPremiumUpgrade,
      @NonNull PrSansW400TextView txtTrialOfferTitle,
      @NonNull PrSansW700TextView txtTrialOfferValue) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.closeButton = closeButton;
    this.continueVersionTxt = continueVersionTxt;
    this.imgHeader = imgHeader;
    this.layoutTermPolicy = layoutTermPolicy;
    this.rvDirectStore = rvDirectStore;
    this.rvDirectStoreBenefit = rvDirectStoreBenefit;
    this.txtPremiumUpgrade = txtPremiumUpgrade;
    this.txtTrialOfferTitle = txtTrialOfferTitle;
    this.txtTrialOfferValue = txtTrialOfferValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDsStoreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is inflated straight into parent, so a null parent is rejected here, with the
    // argument named, before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the new views to parent. Parent is then bound, so getRoot
    // returns the same ViewGroup the caller passed in.
    inflater.inflate(R.layout.content_ds_store, parent);
    return bind(parent);
  }

  @NonNull
  public static ContentDsStoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id being checked, and a failed lookup breaks out with it still set, so the
    // exception names that view. If both closeButton and txtPremiumUpgrade are absent, the message
    // names closeButton, because it is checked first.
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
      // The found view is turned into its own binding at once, before the later lookups run. If a
      // later required view is missing, this binding is dropped when the exception is thrown.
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

      id = R.id.txtPremiumUpgrade;
      PrSansW700TextView txtPremiumUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (txtPremiumUpgrade == null) {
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

      // Arguments must follow the constructor's parameter order. The nested binding goes in the
      // layoutTermPolicy slot, not the raw view.
      return new ContentDsStoreBinding(rootView, bottomSheet, closeButton, continueVersionTxt,
          imgHeader, binding_layoutTermPolicy, rvDirectStore, rvDirectStoreBenefit,
          txtPremiumUpgrade, txtTrialOfferTitle, txtTrialOfferValue);
    }
    // Reached only through a break. The resource name gives package:type/name in place of the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
