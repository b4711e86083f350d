/*
 * View binding for the item_benefit_view_one layout, holding the root LinearLayout, an icon image
 * and a text view. It finds these by id and uses no data-binding runtime, variables or rebinds.
 * Both inflate overloads inflate the layout detached and pass the new root to bind. bind looks up
 * each child and throws if one is absent.
 */
package co.solvaza.miracastandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.miracastandroid.R;
import co.solvaza.miracastandroid.customViews.PrSansW400TextView;

public final class ItemBenefitViewOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final PrSansW400TextView textView;

  private ItemBenefitViewOneBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull PrSansW400TextView textView) {
    this.rootView = rootView;
    this.icon = icon;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBenefitViewOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBenefitViewOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflating with true returns
    // the parent rather than the new view. The child is then added by hand so that bind receives
    // the item root.
    View root = inflater.inflate(R.layout.item_benefit_view_one, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBenefitViewOneBinding bind(@NonNull View rootView) {
    // The id of the first missing child is kept for the error message.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found. Success returns from inside the block.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.textView;
      PrSansW400TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemBenefitViewOneBinding((LinearLayout) rootView, icon, textView);
    }
    // getResourceName yields a package:type/entry name, so a missing text view gives
    // co.solvaza.miracastandroid:id/textView in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
