/*
 * Wraps an inflated gallery item layout rooted at a ConstraintLayout and keeps typed references to
 * its image view and two text views, so callers skip repeated lookups. Both inflate overloads end
 * in bind, the only route to the private constructor. bind checks every required child in a fixed
 * order and either returns a binding with all fields set or throws naming the first absent id.
 */
package co.solvaza.miracastandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.miracastandroid.R;
import co.solvaza.miracastandroid.customViews.PrSansW700TextView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemGalleryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its ConstraintLayout type comes from the cast in
   * bind, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imvContent;

  @NonNull
  public final PrSansW700TextView tvTitle;

  @NonNull
  public final PrSansW700TextView tvTotal;

  private ItemGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imvContent, @NonNull PrSansW700TextView tvTitle,
      @NonNull PrSansW700TextView tvTotal) {
    this.rootView = rootView;
    this.imvContent = imvContent;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent but false lets it build layout params from parent without
    // attaching; addView does the attaching, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.imvContent;
      ShapeableImageView imvContent = ViewBindings.findChildViewById(rootView, id);
      if (imvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      PrSansW700TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      PrSansW700TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new ItemGalleryBinding((ConstraintLayout) rootView, imvContent, tvTitle, tvTotal);
    }
    // Example: with tvTitle absent, id still holds R.id.tvTitle after the break, so the message
    // names that entry and the imvContent already found is dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
