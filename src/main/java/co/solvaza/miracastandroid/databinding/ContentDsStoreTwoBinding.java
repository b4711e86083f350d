/*
 * Binds the content_ds_store_two layout: a bottom sheet, a close button, a header image, two
 * RecyclerViews, two text views and the nested term-policy binding, with no trial-offer text
 * fields. inflate adds the layout's views to the caller's parent and binds that parent. bind
 * checks each required id in order and throws on the first missing one, so a built object has all
 * eight references set.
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
import co.solvaza.miracastandroid.customViews.PrSansW700TextView;

import com.andexert.library.RippleView;

public final class ContentDsStoreTwoBinding implements ViewBinding {
  /**
   * A plain View, because it is the container the caller passed through inflate, used without a
   * cast.
   */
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
   * A nested binding, so the term-policy section's views are reached through its own fields.
   */
  @NonNull
  public final LayoutTermPolicyBinding layoutTermPolicy;

  @NonNull
  public final RecyclerView rvDirectStore;

  @NonNull
  public final RecyclerView rvDirectStoreBenefit;

  @NonNull
  public final PrSansW700TextView txtPremiumUpgrade;

  private ContentDsStoreTwoBinding(@NonNull View rootView, @NonNull NestedScrollView bottomSheet,
      @NonNull RippleView closeButton, @NonNull PrSansW700TextView continueVersionTxt,
      @NonNull AppCompatImageView imgHeader, @NonNull LayoutTermPolicyBinding layoutTermPolicy,
      @NonNull RecyclerView rvDirectStore, @NonNull RecyclerView rvDirectStoreBenefit,
      @NonNull PrSansW700TextView txtPremiumUpgrade) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.closeButton = closeButton;
    this.continueVersionTxt = continueVersionTxt;
    this.imgHeader = imgHeader;
    this.layoutTermPolicy = layoutTermPolicy;
    this.rvDirectStore = rvDirectStore;
    this.rvDirectStoreBenefit = rvDirectStoreBenefit;
    this.txtPremiumUpgrade = txtPremiumUpgrade;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDsStoreTwoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent by name, because the layout is inflated directly into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the new views to parent and then binds parent, so the binding's root is the
    // caller's ViewGroup.
    inflater.inflate(R.layout.content_ds_store_two, parent);
    return bind(parent);
  }

  @NonNull
  public static ContentDsStoreTwoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup and stays set when a lookup breaks out. With imgHeader and
    // txtPremiumUpgrade both missing, the message names imgHeader, because it is checked earlier.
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
      // Converted to its own binding at once; it is dropped if a later lookup fails.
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

      return new ContentDsStoreTwoBinding(rootView, bottomSheet, closeButton, continueVersionTxt,
          imgHeader, binding_layoutTermPolicy, rvDirectStore, rvDirectStoreBenefit,
          txtPremiumUpgrade);
    }
    // Reached only through a break. The integer id becomes a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
