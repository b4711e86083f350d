/*
 * Binds the fragment_onboard_three layout to typed fields: an IndicatorView, a FrameLayout
 * container and three text views. inflate creates the view tree and passes it to bind, which finds
 * each view by ID and gives them to the private constructor. If any view is missing, bind throws a
 * NullPointerException naming its ID, so no binding is returned with missing references.
 */
package co.solvaza.miracastandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.miracastandroid.R;
import co.solvaza.miracastandroid.customViews.IndicatorView;
import co.solvaza.miracastandroid.customViews.PrSansW700TextView;

public final class FragmentOnboardThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final FrameLayout nativeAdsContainer;

  @NonNull
  public final PrSansW700TextView txtNext;

  @NonNull
  public final PrSansW700TextView txtSubTitle;

  @NonNull
  public final PrSansW700TextView txtTitle;

  private FragmentOnboardThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndicatorView indicatorView, @NonNull FrameLayout nativeAdsContainer,
      @NonNull PrSansW700TextView txtNext, @NonNull PrSansW700TextView txtSubTitle,
      @NonNull PrSansW700TextView txtTitle) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.nativeAdsContainer = nativeAdsContainer;
    this.txtNext = txtNext;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-based layout params at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater, and the root is attached by hand
    // below. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboard_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardThreeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run in the order indicatorView, nativeAdsContainer, txtNext, txtSubTitle, txtTitle,
    // and id is set before each one. If all but txtTitle are found, the block is left with id
    // equal to R.id.txtTitle, and that is the ID reported.
    missingId: {
      id = R.id.indicatorView;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.nativeAdsContainer;
      FrameLayout nativeAdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsContainer == null) {
        break missingId;
      }

      id = R.id.txtNext;
      PrSansW700TextView txtNext = ViewBindings.findChildViewById(rootView, id);
      if (txtNext == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      PrSansW700TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      PrSansW700TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentOnboardThreeBinding((ConstraintLayout) rootView, indicatorView,
          nativeAdsContainer, txtNext, txtSubTitle, txtTitle);
    }
    // The message carries the full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
