/*
 * Binds the four views of the pairing-failed layout, a close icon and three text views, to typed
 * fields. The inflate overloads inflate the layout and pass its root to bind, which finds each
 * child by ID before the private constructor stores them, so an instance exists only once all four
 * were found.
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

public final class LayoutPairingFailedBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout: bind casts the root to this type and throws ClassCastException
   * otherwise.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icClosePairing;

  @NonNull
  public final PrSansW700TextView txtErrorInfo;

  @NonNull
  public final PrSansW700TextView txtGuildDevicePair;

  @NonNull
  public final PrSansW400TextView txtPairingMsg;

  private LayoutPairingFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icClosePairing, @NonNull PrSansW700TextView txtErrorInfo,
      @NonNull PrSansW700TextView txtGuildDevicePair, @NonNull PrSansW400TextView txtPairingMsg) {
    this.rootView = rootView;
    this.icClosePairing = icClosePairing;
    this.txtErrorInfo = txtErrorInfo;
    this.txtGuildDevicePair = txtGuildDevicePair;
    this.txtPairingMsg = txtPairingMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPairingFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with false so the returned view is the layout root; a given parent only supplies its
   * layout params, and the explicit addView then attaches it, which requires parent to be
   * non-null.
   */
  @NonNull
  public static LayoutPairingFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pairing_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPairingFailedBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Lookups run in field order and stop at the first miss; with only txtPairingMsg absent, the
    // three earlier views are found, id ends as R.id.txtPairingMsg and control jumps to the throw
    // below.
    missingId: {
      id = R.id.icClosePairing;
      AppCompatImageView icClosePairing = ViewBindings.findChildViewById(rootView, id);
      if (icClosePairing == null) {
        break missingId;
      }

      id = R.id.txtErrorInfo;
      PrSansW700TextView txtErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorInfo == null) {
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

      // Each local is typed like its field, so a view found under the right ID but of another
      // class fails with ClassCastException before this point.
      return new LayoutPairingFailedBinding((ConstraintLayout) rootView, icClosePairing,
          txtErrorInfo, txtGuildDevicePair, txtPairingMsg);
    }
    // The message names the resource, ending in something like id/txtPairingMsg, so the missing
    // view can be told from the exception alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
