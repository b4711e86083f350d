/*
 * View binding for item_device: a LinearLayout root holding a device icon image and a device name
 * text view, looked up by id with no data-binding runtime involved. Inflation always happens
 * detached, and the view is added to the parent afterwards when asked. bind then resolves both
 * children and throws NullPointerException naming the first id it cannot find.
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

public final class ItemDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgDeviceIcon;

  @NonNull
  public final PrSansW400TextView txtDeviceName;

  private ItemDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgDeviceIcon, @NonNull PrSansW400TextView txtDeviceName) {
    this.rootView = rootView;
    this.imgDeviceIcon = imgDeviceIcon;
    this.txtDeviceName = txtDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item view itself rather than the parent, which is why attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_device, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    // The id of the first missing child is kept for the error message.
    int id;
    // Checks the icon first, then the name, so if both are missing the message names only
    // R.id.imgDeviceIcon.
    missingId: {
      id = R.id.imgDeviceIcon;
      AppCompatImageView imgDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgDeviceIcon == null) {
        break missingId;
      }

      id = R.id.txtDeviceName;
      PrSansW400TextView txtDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceName == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, the type this layout's root is bound as.
      return new ItemDeviceBinding((LinearLayout) rootView, imgDeviceIcon, txtDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
