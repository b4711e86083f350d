/*
 * Holds typed references to the views of the item_ds_v2 layout, a CardView root with a ripple, a
 * best-offer image, a linear content block and title, description and price text. inflate produces
 * the layout and forwards its root to bind. bind looks up each required descendant in turn and
 * either passes all of them to the private constructor or throws naming the first one missing, so
 * every public field is non-null after construction.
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

public final class ItemDsV2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imgBestOffer;

  /**
   * The root card, identical to what getRoot returns.
   */
  @NonNull
  public final CardView itemView;

  @NonNull
  public final LinearLayout linearContent;

  @NonNull
  public final ConstraintLayout mainContainer;

  /**
   * Child ripple found by id, separate from the root card.
   */
  @NonNull
  public final RippleView rpItemView;

  @NonNull
  public final PrSansW400TextView txtDes;

  @NonNull
  public final PrSansW700TextView txtPrice;

  @NonNull
  public final PrSansW700TextView txtTitle;

  private ItemDsV2Binding(@NonNull CardView rootView, @NonNull AppCompatImageView imgBestOffer,
      @NonNull CardView itemView, @NonNull LinearLayout linearContent,
      @NonNull ConstraintLayout mainContainer, @NonNull RippleView rpItemView,
      @NonNull PrSansW400TextView txtDes, @NonNull PrSansW700TextView txtPrice,
      @NonNull PrSansW700TextView txtTitle) {
    this.rootView = rootView;
    this.imgBestOffer = imgBestOffer;
    this.itemView = itemView;
    this.linearContent = linearContent;
    this.mainContainer = mainContainer;
    this.rpItemView = rpItemView;
    this.txtDes = txtDes;
    this.txtPrice = txtPrice;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDsV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, giving no container layout params and leaving the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that inflate returns the layout root for bind; when
    // attachToParent is set the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_ds_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDsV2Binding bind(@NonNull View rootView) {
    // Updated before each search so that a failed lookup leaves the missing view's id here.
    int id;
    // A break skips the return below and goes to the exception; checks stop at the first missing
    // view.
    missingId: {
      id = R.id.imgBestOffer;
      AppCompatImageView imgBestOffer = ViewBindings.findChildViewById(rootView, id);
      if (imgBestOffer == null) {
        break missingId;
      }

      // The card root is used as itemView by cast, not by search; a different root type throws
      // ClassCastException, and id keeps the last id looked up.
      CardView itemView = (CardView) rootView;

      id = R.id.linearContent;
      LinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
      if (linearContent == null) {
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

      return new ItemDsV2Binding((CardView) rootView, imgBestOffer, itemView, linearContent,
          mainContainer, rpItemView, txtDes, txtPrice, txtTitle);
    }
    // getResourceName expands the int id to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
