/*
 * Holds typed references to the views of the item_ds_ob_v1 layout, a CardView root with a check
 * box, best-offer image, ripple, title, price, purchased and trial text views and a trial group.
 * Callers use inflate, which inflates the layout and passes its root to bind, or they call bind on
 * a view already inflated. bind looks up each required descendant in a fixed order and hands them
 * all to the private constructor, so every public field is non-null for the life of the object.
 * The first view not found aborts with an exception naming its resource.
 */
package co.solvaza.miracastandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.miracastandroid.R;
import co.solvaza.miracastandroid.customViews.PrSansW700TextView;

import com.andexert.library.RippleView;

public final class ItemDsObV1Binding implements ViewBinding {
  /**
   * Same instance as itemView, because bind casts the one root view for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to all the views it references at
   * once.
   */
  @NonNull
  public final Group groupTrialView;

  @NonNull
  public final AppCompatImageView imgBestOffer;

  @NonNull
  public final CardView itemView;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final PrSansW700TextView priceTextView;

  @NonNull
  public final PrSansW700TextView purchasedTextView;

  /**
   * Looked up as a descendant, so this ripple is a child of the card rather than the root.
   */
  @NonNull
  public final RippleView rpItemView;

  @NonNull
  public final PrSansW700TextView skuTitle;

  /**
   * Bound from the resource id trial_btn, not trialBtn.
   */
  @NonNull
  public final PrSansW700TextView trialBtn;

  private ItemDsObV1Binding(@NonNull CardView rootView, @NonNull AppCompatCheckBox checkBox,
      @NonNull Group groupTrialView, @NonNull AppCompatImageView imgBestOffer,
      @NonNull CardView itemView, @NonNull ConstraintLayout mainContainer,
      @NonNull PrSansW700TextView priceTextView, @NonNull PrSansW700TextView purchasedTextView,
      @NonNull RippleView rpItemView, @NonNull PrSansW700TextView skuTitle,
      @NonNull PrSansW700TextView trialBtn) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.groupTrialView = groupTrialView;
    this.imgBestOffer = imgBestOffer;
    this.itemView = itemView;
    this.mainContainer = mainContainer;
    this.priceTextView = priceTextView;
    this.purchasedTextView = purchasedTextView;
    this.rpItemView = rpItemView;
    this.skuTitle = skuTitle;
    this.trialBtn = trialBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDsObV1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDsObV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout root rather than the
    // parent, which bind needs; parent only supplies layout params. When attachToParent is true
    // the root is added afterwards, so parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_ds_ob_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDsObV1Binding bind(@NonNull View rootView) {
    // Each step stores its id here before searching, so after a break this names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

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

      // The root card serves as itemView; it is cast, not searched, so a root of another type
      // throws ClassCastException here and id is left unchanged.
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

      return new ItemDsObV1Binding((CardView) rootView, checkBox, groupTrialView, imgBestOffer,
          itemView, mainContainer, priceTextView, purchasedTextView, rpItemView, skuTitle,
          trialBtn);
    }
    // Reached only by a break; getResourceName turns the int id into its full package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
