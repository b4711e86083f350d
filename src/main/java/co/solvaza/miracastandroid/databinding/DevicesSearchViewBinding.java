/*
 * Binds the devices_search_view layout: two custom-font text views and a Lottie animation under a
 * LinearLayout root. bind resolves the three children in order and stops at the first missing one.
 * It then reuses the root as searchingDeviceView.
 */
package co.solvaza.miracastandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.miracastandroid.R;
import co.solvaza.miracastandroid.customViews.PrSansW400TextView;
import co.solvaza.miracastandroid.customViews.PrSansW700TextView;

import com.airbnb.lottie.LottieAnimationView;

public final class DevicesSearchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrSansW700TextView connectTitleTxt;

  @NonNull
  public final PrSansW400TextView connectTxt;

  @NonNull
  public final LottieAnimationView imgFounding;

  @NonNull
  public final LinearLayout searchingDeviceView;

  private DevicesSearchViewBinding(@NonNull LinearLayout rootView,
      @NonNull PrSansW700TextView connectTitleTxt, @NonNull PrSansW400TextView connectTxt,
      @NonNull LottieAnimationView imgFounding, @NonNull LinearLayout searchingDeviceView) {
    this.rootView = rootView;
    this.connectTitleTxt = connectTitleTxt;
    this.connectTxt = connectTxt;
    this.imgFounding = imgFounding;
    this.searchingDeviceView = searchingDeviceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicesSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicesSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so bind receives the layout root. A
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.devices_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicesSearchViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it names the first absent view. For example,
    // if connectTitleTxt exists but connectTxt does not, the error names connectTxt and
    // imgFounding is never searched.
    missingId: {
      id = R.id.connectTitleTxt;
      PrSansW700TextView connectTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (connectTitleTxt == null) {
        break missingId;
      }

      id = R.id.connectTxt;
      // The result is cast to the declared type on assignment, so a view with this id but another
      // class fails with ClassCastException rather than reaching the null check.
      PrSansW400TextView connectTxt = ViewBindings.findChildViewById(rootView, id);
      if (connectTxt == null) {
        break missingId;
      }

      id = R.id.imgFounding;
      LottieAnimationView imgFounding = ViewBindings.findChildViewById(rootView, id);
      if (imgFounding == null) {
        break missingId;
      }

      // The root serves as searchingDeviceView, so both fields point to one LinearLayout.
      LinearLayout searchingDeviceView = (LinearLayout) rootView;

      return new DevicesSearchViewBinding((LinearLayout) rootView, connectTitleTxt, connectTxt,
          imgFounding, searchingDeviceView);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown; otherwise the
    // message carries the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
