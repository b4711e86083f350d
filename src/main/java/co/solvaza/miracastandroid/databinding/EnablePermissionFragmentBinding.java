/*
 * Binds the enable_permission_fragment layout: a ConstraintLayout root with an OK button, a close
 * icon, a title, a message text and a centre guideline, all required. inflate produces the root
 * view. bind looks up the five children in a fixed order (button, guideline, icon, message, title)
 * and returns the binding only if every one exists.
 */
package co.solvaza.miracastandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.miracastandroid.R;
import co.solvaza.miracastandroid.customViews.PrSansW400TextView;
import co.solvaza.miracastandroid.customViews.PrSansW700ButtonView;
import co.solvaza.miracastandroid.customViews.PrSansW700TextView;

public final class EnablePermissionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrSansW700ButtonView btnOK;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final AppCompatImageView icClosePairing;

  @NonNull
  public final PrSansW400TextView txtGuildMessage;

  @NonNull
  public final PrSansW700TextView txtTitle;

  private EnablePermissionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrSansW700ButtonView btnOK, @NonNull Guideline guidelineCenter,
      @NonNull AppCompatImageView icClosePairing, @NonNull PrSansW400TextView txtGuildMessage,
      @NonNull PrSansW700TextView txtTitle) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.guidelineCenter = guidelineCenter;
    this.icClosePairing = icClosePairing;
    this.txtGuildMessage = txtGuildMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnablePermissionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnablePermissionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so bind receives the layout root. A
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.enable_permission_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnablePermissionFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so a break leaves id naming the missing view.
    // For instance, a layout lacking icClosePairing throws naming that id, with btnOK and
    // guidelineCenter already found and the last two never searched.
    missingId: {
      id = R.id.btnOK;
      PrSansW700ButtonView btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.guidelineCenter;
      // A Guideline is a view too, so it must be present in the tree like the others.
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.icClosePairing;
      AppCompatImageView icClosePairing = ViewBindings.findChildViewById(rootView, id);
      if (icClosePairing == null) {
        break missingId;
      }

      id = R.id.txtGuildMessage;
      PrSansW400TextView txtGuildMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtGuildMessage == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      PrSansW700TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root of the wrong class shows up as
      // ClassCastException only when the layout has every child.
      return new EnablePermissionFragmentBinding((ConstraintLayout) rootView, btnOK,
          guidelineCenter, icClosePairing, txtGuildMessage, txtTitle);
    }
    // This is reached only through a break, and the message carries the full resource name of the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
