/*
 * Binds the pairing-code layout's seven child views to typed fields so callers can reach them
 * without their own ID lookups. Either inflate overload inflates the layout and hands its root to
 * bind, and bind can also be called directly on a tree already inflated from that layout. bind
 * checks each child, casts the root to ConstraintLayout and only then calls the private
 * constructor, so a built instance has every field non-null.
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
import co.solvaza.miracastandroid.customViews.PrSansW700ButtonView;
import co.solvaza.miracastandroid.customViews.PrSansW700EditTextView;
import co.solvaza.miracastandroid.customViews.PrSansW700TextView;

public final class LayoutPairingCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot; because bind casts the root to this type, the layout's top element must
   * be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrSansW700ButtonView btnPairCancel;

  @NonNull
  public final PrSansW700ButtonView btnPairOK;

  @NonNull
  public final PrSansW700EditTextView edPairingCode;

  @NonNull
  public final AppCompatImageView imgTvPhone;

  @NonNull
  public final PrSansW700TextView txtDeviceName;

  @NonNull
  public final PrSansW400TextView txtDeviceTitle;

  @NonNull
  public final PrSansW400TextView txtPairingCodeTitle;

  /**
   * Private, so bind, after all its lookups succeed, is the only way to obtain an instance.
   */
  private LayoutPairingCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrSansW700ButtonView btnPairCancel, @NonNull PrSansW700ButtonView btnPairOK,
      @NonNull PrSansW700EditTextView edPairingCode, @NonNull AppCompatImageView imgTvPhone,
      @NonNull PrSansW700TextView txtDeviceName, @NonNull PrSansW400TextView txtDeviceTitle,
      @NonNull PrSansW400TextView txtPairingCodeTitle) {
    this.rootView = rootView;
    this.btnPairCancel = btnPairCancel;
    this.btnPairOK = btnPairOK;
    this.edPairingCode = edPairingCode;
    this.imgTvPhone = imgTvPhone;
    this.txtDeviceName = txtDeviceName;
    this.txtDeviceTitle = txtDeviceTitle;
    this.txtPairingCodeTitle = txtPairingCodeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPairingCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPairingCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout's own root rather than
    // parent; parent, when given, still supplies layout params, and the addView below does the
    // attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pairing_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPairingCodeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out of this block past the return and leaves id on the ID that was
    // not found: if both buttons are found but edPairingCode is not, id is R.id.edPairingCode and
    // the last four lookups are skipped.
    missingId: {
      id = R.id.btnPairCancel;
      PrSansW700ButtonView btnPairCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPairCancel == null) {
        break missingId;
      }

      id = R.id.btnPairOK;
      PrSansW700ButtonView btnPairOK = ViewBindings.findChildViewById(rootView, id);
      if (btnPairOK == null) {
        break missingId;
      }

      id = R.id.edPairingCode;
      PrSansW700EditTextView edPairingCode = ViewBindings.findChildViewById(rootView, id);
      if (edPairingCode == null) {
        break missingId;
      }

      id = R.id.imgTvPhone;
      AppCompatImageView imgTvPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgTvPhone == null) {
        break missingId;
      }

      id = R.id.txtDeviceName;
      PrSansW700TextView txtDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceName == null) {
        break missingId;
      }

      id = R.id.txtDeviceTitle;
      PrSansW400TextView txtDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceTitle == null) {
        break missingId;
      }

      id = R.id.txtPairingCodeTitle;
      PrSansW400TextView txtPairingCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPairingCodeTitle == null) {
        break missingId;
      }

      return new LayoutPairingCodeBinding((ConstraintLayout) rootView, btnPairCancel, btnPairOK,
          edPairingCode, imgTvPhone, txtDeviceName, txtDeviceTitle, txtPairingCodeTitle);
    }
    // Converts the numeric ID to its resource name, so the message ends in something like
    // id/edPairingCode rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
