/*
 * Holds typed references to the views of the item_ds_setting layout, a RippleView root wrapping a
 * container with a diamond image, title, description and price text and a purchased check image.
 * inflate builds the layout and forwards its root to bind. bind finds each required descendant and
 * either throws naming the first absent one or passes them all to the private constructor, so
 * every public field is non-null once an instance exists.
 */
package co.solvaza.miracastandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.miracastandroid.R;
import co.solvaza.miracastandroid.customViews.PrSansW400TextView;
import co.solvaza.miracastandroid.customViews.PrSansW700TextView;

import com.andexert.library.RippleView;

public final class ItemDsSettingBinding implements ViewBinding {
  /**
   * Same instance as rpItemView; both come from casting the root in bind.
   */
  @NonNull
  private final RippleView rootView;

  @NonNull
  public final AppCompatImageView diamondSettingDS;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final PrSansW700TextView priceTextView;

  @NonNull
  public final AppCompatImageView purchasedCheckedView;

  /**
   * Unlike in the card item bindings, this is the root view itself, not a separate child.
   */
  @NonNull
  public final RippleView rpItemView;

  @NonNull
  public final PrSansW400TextView skuDescription;

  @NonNull
  public final PrSansW700TextView skuTitle;

  private ItemDsSettingBinding(@NonNull RippleView rootView,
      @NonNull AppCompatImageView diamondSettingDS, @NonNull ConstraintLayout mainContainer,
      @NonNull PrSansW700TextView priceTextView,
      @NonNull AppCompatImageView purchasedCheckedView, @NonNull RippleView rpItemView,
      @NonNull PrSansW400TextView skuDescription, @NonNull PrSansW700TextView skuTitle) {
    this.rootView = rootView;
    this.diamondSettingDS = diamondSettingDS;
    this.mainContainer = mainContainer;
    this.priceTextView = priceTextView;
    this.purchasedCheckedView = purchasedCheckedView;
    this.rpItemView = rpItemView;
    this.skuDescription = skuDescription;
    this.skuTitle = skuTitle;
  }

  @Override
  @NonNull
  public RippleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so no parent layout params apply and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the ripple root for bind; adding to
    // parent happens only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_ds_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDsSettingBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception code below can report which id failed.
    int id;
    missingId: {
      id = R.id.diamondSettingDS;
      AppCompatImageView diamondSettingDS = ViewBindings.findChildViewById(rootView, id);
      if (diamondSettingDS == null) {
        break missingId;
      }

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

      id = R.id.purchasedCheckedView;
      AppCompatImageView purchasedCheckedView = ViewBindings.findChildViewById(rootView, id);
      if (purchasedCheckedView == null) {
        break missingId;
      }

      // The root is itself the ripple; a root of another type throws ClassCastException here, and
      // id still holds the previous id, which was found.
      RippleView rpItemView = (RippleView) rootView;

      id = R.id.skuDescription;
      PrSansW400TextView skuDescription = ViewBindings.findChildViewById(rootView, id);
      if (skuDescription == null) {
        break missingId;
      }

      id = R.id.skuTitle;
      PrSansW700TextView skuTitle = ViewBindings.findChildViewById(rootView, id);
      if (skuTitle == null) {
        break missingId;
      }

      return new ItemDsSettingBinding((RippleView) rootView, diamondSettingDS, mainContainer,
          priceTextView, purchasedCheckedView, rpItemView, skuDescription, skuTitle);
    }
    // Only reached by a break out of the block, with id naming the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
