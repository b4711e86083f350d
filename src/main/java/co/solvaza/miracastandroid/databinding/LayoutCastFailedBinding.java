/*
 * Gives typed access to the root and three child views of layout_cast_failed through view binding.
 * inflate builds the view tree unattached, attaches it only on request, and passes it to bind.
 * bind looks up each id in turn and builds the holder only once all three are found. A missing id
 * ends the search, and its resource name is reported in a NullPointerException.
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

/**
 * Holds typed references to the views of layout_cast_failed. Each of the three views must be
 * present, or bind throws before an instance exists.
 */
public final class LayoutCastFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icClosePairing;

  @NonNull
  public final PrSansW700TextView txtGuildDevicePair;

  @NonNull
  public final PrSansW400TextView txtPairingMsg;

  private LayoutCastFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icClosePairing, @NonNull PrSansW700TextView txtGuildDevicePair,
      @NonNull PrSansW400TextView txtPairingMsg) {
    this.rootView = rootView;
    this.icClosePairing = icClosePairing;
    this.txtGuildDevicePair = txtGuildDevicePair;
    this.txtPairingMsg = txtPairingMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCastFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no parent to build LayoutParams from, and
    // the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCastFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that parent only supplies layout params; addView then
    // attaches the root when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_cast_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCastFailedBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // A null lookup breaks out of this labeled block, and only the return inside the block yields
    // a binding.
    missingId: {
      id = R.id.icClosePairing;
      AppCompatImageView icClosePairing = ViewBindings.findChildViewById(rootView, id);
      if (icClosePairing == null) {
        break missingId;
      }

      id = R.id.txtGuildDevicePair;
      PrSansW700TextView txtGuildDevicePair = ViewBindings.findChildViewById(rootView, id);
      if (txtGuildDevicePair == null) {
        break missingId;
      }

      id = R.id.txtPairingMsg;
      PrSansW400TextView txtPairingMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtPairingMsg == null) {
        break missingId;
      }

      // The cast assumes the view passed in is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutCastFailedBinding((ConstraintLayout) rootView, icClosePairing,
          txtGuildDevicePair, txtPairingMsg);
    }
    // getResourceName turns the numeric id into its full name for the message, e.g. one ending in
    // id/txtPairingMsg when the third lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
