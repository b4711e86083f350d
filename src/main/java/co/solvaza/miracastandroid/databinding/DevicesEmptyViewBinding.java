/*
 * Binds the devices_empty_view layout: a LinearLayout root holding a single required image. bind
 * finds that image and reuses the root itself as noConnectedDeviceView.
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

public final class DevicesEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgNotFound;

  @NonNull
  public final LinearLayout noConnectedDeviceView;

  private DevicesEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgNotFound, @NonNull LinearLayout noConnectedDeviceView) {
    this.rootView = rootView;
    this.imgNotFound = imgNotFound;
    this.noConnectedDeviceView = noConnectedDeviceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicesEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicesEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so bind receives the layout root. A
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.devices_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicesEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out with id still naming the missing view, so
    // the single throw below reports the right resource name.
    missingId: {
      id = R.id.imgNotFound;
      AppCompatImageView imgNotFound = ViewBindings.findChildViewById(rootView, id);
      if (imgNotFound == null) {
        break missingId;
      }

      // Root and noConnectedDeviceView are the same object; a root that is not a LinearLayout
      // throws ClassCastException.
      LinearLayout noConnectedDeviceView = (LinearLayout) rootView;

      return new DevicesEmptyViewBinding((LinearLayout) rootView, imgNotFound,
          noConnectedDeviceView);
    }
    // getResourceName gives the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
