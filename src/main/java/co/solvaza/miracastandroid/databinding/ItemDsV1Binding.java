/*
 * Holds typed references to the views of the item_ds_v1 layout: a CardView root with a ripple,
 * title, price and purchased text, a best-offer image, a trial group, a trial button and start and
 * end diamond images. Callers reach bind either directly on an inflated view or through inflate,
 * which inflates the layout first. bind searches for each required descendant in a fixed order.
 * The first one missing ends the call with an exception naming its resource; otherwise the private
 * constructor stores them all, so no public field is ever null.
 */
package co.solvaza.miracastandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.miracastandroid.R;
import co.solvaza.miracastandroid.customViews.PrSansW700TextView;

import com.andexert.library.RippleView;

public final class ItemDsV1Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A ConstraintLayout Group: its visibility is applied to every view it references, so those
   * views show or hide together.
   */
  @NonNull
  public final Group groupTrialView;

  @NonNull
  public final AppCompatImageView imgBestOffer;

  /**
   * The root card itself, the same object getRoot returns.
   */
  @NonNull
  public final CardView itemView;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final PrSansW700TextView priceTextView;

  @NonNull
  public final PrSansW700TextView purchasedTextView;

  /**
   * A descendant of the card found by id, not the root.
   */
  @NonNull
  public final RippleView rpItemView;

  @NonNull
  public final PrSansW700TextView skuTitle;

  /**
   * Found under resource id trial_btn.
   */
  @NonNull
  public final PrSansW700TextView trialBtn;

  @NonNull
  public final AppCompatImageView trialDiamondEnd;

  @NonNull
  public final AppCompatImageView trialDiamondStart;

  private ItemDsV1Binding(@NonNull CardView rootView, @NonNull Group groupTrialView,
      @NonNull AppCompatImageView imgBestOffer, @NonNull CardView itemView,
      @NonNull ConstraintLayout mainContainer, @NonNull PrSansW700TextView priceTextView,
      @NonNull PrSansW700TextView purchasedTextView, @NonNull RippleView rpItemView,
      @NonNull PrSansW700TextView skuTitle, @NonNull PrSansW700TextView trialBtn,
      @NonNull AppCompatImageView trialDiamondEnd, @NonNull AppCompatImageView trialDiamondStart) {
    this.rootView = rootView;
    this.groupTrialView = groupTrialView;
    this.imgBestOffer = imgBestOffer;
    this.itemView = itemView;
    this.mainContainer = mainContainer;
    this.priceTextView = priceTextView;
    this.purchasedTextView = purchasedTextView;
    this.rpItemView = rpItemView;
    this.skuTitle = skuTitle;
    this.trialBtn = trialBtn;
    this.trialDiamondEnd = trialDiamondEnd;
    this.trialDiamondStart = trialDiamondStart;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDsV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so no container layout params apply and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDsV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind expects; it is added
    // to parent only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_ds_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDsV1Binding bind(@NonNull View rootView) {
    // Holds the id currently being searched, so when a lookup fails and breaks out it identifies
    // the missing view for the message.
    int id;
    // Every break leaves this block and skips the return, landing on the exception. Lookups run in
    // field order and stop at the first miss, so with two views absent only the earlier one is
    // reported, e.g. groupTrialView before trialDiamondEnd.
    missingId: {
      id = R.id.groupTrialView;
      Group groupTrialView = ViewBindings.findChildViewById(rootView, id);
      if (groupTrialView == null) {
        break missingId;
      }

      id = R.id.imgBestOffer;
      AppCompatImageView imgBestOffer = ViewBindings.findChildViewById(rootView, id);
      if (imgBestOffer == null) {
        break missingId;
      }

      // Cast rather than looked up, since the root is the item card; a non-CardView root throws
      // ClassCastException and id is not changed.
      CardView itemView = (CardView) rootView;

      id = R.id.mainContainer;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      PrSansW700TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.purchasedTextView;
      PrSansW700TextView purchasedTextView = ViewBindings.findChildViewById(rootView, id);
      if (purchasedTextView == null) {
        break missingId;
      }

      id = R.id.rpItemView;
      RippleView rpItemView = ViewBindings.findChildViewById(rootView, id);
      if (rpItemView == null) {
        break missingId;
      }

      id = R.id.skuTitle;
      PrSansW700TextView skuTitle = ViewBindings.findChildViewById(rootView, id);
      if (skuTitle == null) {
        break missingId;
      }

      id = R.id.trial_btn;
      PrSansW700TextView trialBtn = ViewBindings.findChildViewById(rootView, id);
      if (trialBtn == null) {
        break missingId;
      }

      id = R.id.trialDiamondEnd;
      AppCompatImageView trialDiamondEnd = ViewBindings.findChildViewById(rootView, id);
      if (trialDiamondEnd == null) {
        break missingId;
      }

      id = R.id.trialDiamondStart;
      AppCompatImageView trialDiamondStart = ViewBindings.findChildViewById(rootView, id);
      if (trialDiamondStart == null) {
        break missingId;
      }

      return new ItemDsV1Binding((CardView) rootView, groupTrialView, imgBestOffer, itemView,
          mainContainer, priceTextView, purchasedTextView, rpItemView, skuTitle, trialBtn,
          trialDiamondEnd, trialDiamondStart);
    }
    // getResourceName gives the id's full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
