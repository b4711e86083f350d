/*
 * Holds typed references to the views of the item_ds_v3 layout, a CardView root with a ripple,
 * best-offer image, price text and two linear content blocks, along with title and description
 * text and a trial set of the same. Either call bind on an inflated view or use inflate, which
 * inflates the layout and forwards its root to bind. bind finds every required descendant in field
 * order and passes them to the private constructor, so no public field is null. The first view
 * missing ends the call with an exception naming its resource.
 */
package co.solvaza.miracastandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.miracastandroid.R;
import co.solvaza.miracastandroid.customViews.PrSansW400TextView;
import co.solvaza.miracastandroid.customViews.PrSansW700TextView;

import com.andexert.library.RippleView;

public final class ItemDsV3Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imgBestOffer;

  /**
   * The root card itself; getRoot returns the same object.
   */
  @NonNull
  public final CardView itemView;

  @NonNull
  public final LinearLayout linearContent;

  /**
   * Required like linearContent: a layout without it fails bind even if its content is never
   * shown.
   */
  @NonNull
  public final LinearLayout linearContentTrial;

  @NonNull
  public final ConstraintLayout mainContainer;

  /**
   * Child ripple looked up by id, distinct from the root.
   */
  @NonNull
  public final RippleView rpItemView;

  @NonNull
  public final PrSansW400TextView txtDes;

  @NonNull
  public final PrSansW400TextView txtDesTrial;

  @NonNull
  public final PrSansW700TextView txtPrice;

  @NonNull
  public final PrSansW700TextView txtTitle;

  @NonNull
  public final PrSansW700TextView txtTitleTrial;

  private ItemDsV3Binding(@NonNull CardView rootView, @NonNull AppCompatImageView imgBestOffer,
      @NonNull CardView itemView, @NonNull LinearLayout linearContent,
      @NonNull LinearLayout linearContentTrial, @NonNull ConstraintLayout mainContainer,
      @NonNull RippleView rpItemView, @NonNull PrSansW400TextView txtDes,
      @NonNull PrSansW400TextView txtDesTrial, @NonNull PrSansW700TextView txtPrice,
      @NonNull PrSansW700TextView txtTitle, @NonNull PrSansW700TextView txtTitleTrial) {
    this.rootView = rootView;
    this.imgBestOffer = imgBestOffer;
    this.itemView = itemView;
    this.linearContent = linearContent;
    this.linearContentTrial = linearContentTrial;
    this.mainContainer = mainContainer;
    this.rpItemView = rpItemView;
    this.txtDes = txtDes;
    this.txtDesTrial = txtDesTrial;
    this.txtPrice = txtPrice;
    this.txtTitle = txtTitle;
    this.txtTitleTrial = txtTitleTrial;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDsV3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDsV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout root for bind; attaching is done only
    // on request and needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_ds_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDsV3Binding bind(@NonNull View rootView) {
    // Assigned before each search so that a failed search leaves the missing view's id here for
    // the message.
    int id;
    // Breaking out skips the return and reaches the exception. With several views absent, only the
    // first in field order is reported, e.g. linearContentTrial before txtTitleTrial.
    missingId: {
      id = R.id.imgBestOffer;
      AppCompatImageView imgBestOffer = ViewBindings.findChildViewById(rootView, id);
      if (imgBestOffer == null) {
        break missingId;
      }

      // Cast, not searched, because the root is the card; a root of another type throws
      // ClassCastException here without updating id.
      CardView itemView = (CardView) rootView;

      id = R.id.linearContent;
      LinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
      if (linearContent == null) {
        break missingId;
      }

      id = R.id.linearContentTrial;
      LinearLayout linearContentTrial = ViewBindings.findChildViewById(rootView, id);
      if (linearContentTrial == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.rpItemView;
      RippleView rpItemView = ViewBindings.findChildViewById(rootView, id);
      if (rpItemView == null) {
        break missingId;
      }

      id = R.id.txtDes;
      PrSansW400TextView txtDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDes == null) {
        break missingId;
      }

      id = R.id.txtDesTrial;
      PrSansW400TextView txtDesTrial = ViewBindings.findChildViewById(rootView, id);
      if (txtDesTrial == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      PrSansW700TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      PrSansW700TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTitleTrial;
      PrSansW700TextView txtTitleTrial = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleTrial == null) {
        break missingId;
      }

      return new ItemDsV3Binding((CardView) rootView, imgBestOffer, itemView, linearContent,
          linearContentTrial, mainContainer, rpItemView, txtDes, txtDesTrial, txtPrice, txtTitle,
          txtTitleTrial);
    }
    // getResourceName turns the id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
