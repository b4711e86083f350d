/*
 * Binds the terms-and-policy layout's seven views (two RippleView, three PrSansW700TextView, one
 * PrSansW400TextView and a plain View) to typed fields. The inflate overloads build the view tree
 * and delegate to bind, which looks up every child by ID before the private constructor stores the
 * results. Instances exist only after all seven lookups succeed, so callers can use each field
 * without null checks.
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
import co.solvaza.miracastandroid.customViews.PrSansW400TextView;
import co.solvaza.miracastandroid.customViews.PrSansW700TextView;

import com.andexert.library.RippleView;

public final class LayoutTermPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RippleView, so the view with this ID must be a RippleView or subclass; any other
   * class makes bind throw ClassCastException.
   */
  @NonNull
  public final RippleView privacyPolicyTextView;

  @NonNull
  public final PrSansW700TextView privacyPolicyView;

  /**
   * Typed as plain View, so a view of any class carrying this ID satisfies bind.
   */
  @NonNull
  public final View separateView;

  @NonNull
  public final PrSansW700TextView subscriptionTermsTextView;

  @NonNull
  public final RippleView termAndConditionsTextView;

  @NonNull
  public final PrSansW700TextView termAndConditionsView;

  @NonNull
  public final PrSansW400TextView termTextView;

  private LayoutTermPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RippleView privacyPolicyTextView, @NonNull PrSansW700TextView privacyPolicyView,
      @NonNull View separateView, @NonNull PrSansW700TextView subscriptionTermsTextView,
      @NonNull RippleView termAndConditionsTextView,
      @NonNull PrSansW700TextView termAndConditionsView, @NonNull PrSansW400TextView termTextView) {
    this.rootView = rootView;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.privacyPolicyView = privacyPolicyView;
    this.separateView = separateView;
    this.subscriptionTermsTextView = subscriptionTermsTextView;
    this.termAndConditionsTextView = termAndConditionsTextView;
    this.termAndConditionsView = termAndConditionsView;
    this.termTextView = termTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTermPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached, with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTermPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so that inflate returns this layout's root, not parent;
    // attaching happens in the addView below, which needs parent non-null.
    View root = inflater.inflate(R.layout.layout_term_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTermPolicyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Seven lookups run in order and the first miss breaks out with id naming it; for a layout
    // lacking only termTextView, six views are found, id is R.id.termTextView and the throw below
    // runs.
    missingId: {
      id = R.id.privacyPolicyTextView;
      RippleView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.privacyPolicyView;
      PrSansW700TextView privacyPolicyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyView == null) {
        break missingId;
      }

      id = R.id.separateView;
      View separateView = ViewBindings.findChildViewById(rootView, id);
      if (separateView == null) {
        break missingId;
      }

      id = R.id.subscriptionTermsTextView;
      PrSansW700TextView subscriptionTermsTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTermsTextView == null) {
        break missingId;
      }

      id = R.id.termAndConditionsTextView;
      RippleView termAndConditionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termAndConditionsTextView == null) {
        break missingId;
      }

      id = R.id.termAndConditionsView;
      PrSansW700TextView termAndConditionsView = ViewBindings.findChildViewById(rootView, id);
      if (termAndConditionsView == null) {
        break missingId;
      }

      id = R.id.termTextView;
      PrSansW400TextView termTextView = ViewBindings.findChildViewById(rootView, id);
      if (termTextView == null) {
        break missingId;
      }

      // Reached only when all seven were found; casting the root to ConstraintLayout fails with
      // ClassCastException for any other root type.
      return new LayoutTermPolicyBinding((ConstraintLayout) rootView, privacyPolicyTextView,
          privacyPolicyView, separateView, subscriptionTermsTextView, termAndConditionsTextView,
          termAndConditionsView, termTextView);
    }
    // The resource name of the failed ID, such as one ending in id/termTextView, lets the message
    // name the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
