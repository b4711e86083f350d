/*
 * Binds the timer layout's views, four TimerDigitView slots, a colon text view and an icon text
 * view under a LinearLayout root, to typed fields. inflate creates the tree and hands it to bind,
 * which looks up all six children by ID and builds the instance through the private constructor
 * only when every one is found.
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
import co.solvaza.miracastandroid.customViews.timerview.TimerDigitView;

public final class LayoutTimerViewBinding implements ViewBinding {
  /**
   * A LinearLayout, not a ConstraintLayout; bind casts the root to this type, so the layout's top
   * element must match.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrSansW400TextView colonMinute;

  @NonNull
  public final PrSansW400TextView iconTextView;

  /**
   * minuteDigit1, minuteDigit2, secondDigit1 and secondDigit2 are separate views, each looked up
   * and required on its own.
   */
  @NonNull
  public final TimerDigitView minuteDigit1;

  @NonNull
  public final TimerDigitView minuteDigit2;

  @NonNull
  public final TimerDigitView secondDigit1;

  @NonNull
  public final TimerDigitView secondDigit2;

  private LayoutTimerViewBinding(@NonNull LinearLayout rootView,
      @NonNull PrSansW400TextView colonMinute, @NonNull PrSansW400TextView iconTextView,
      @NonNull TimerDigitView minuteDigit1, @NonNull TimerDigitView minuteDigit2,
      @NonNull TimerDigitView secondDigit1, @NonNull TimerDigitView secondDigit2) {
    this.rootView = rootView;
    this.colonMinute = colonMinute;
    this.iconTextView = iconTextView;
    this.minuteDigit1 = minuteDigit1;
    this.minuteDigit2 = minuteDigit2;
    this.secondDigit1 = secondDigit1;
    this.secondDigit2 = secondDigit2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because false is passed; parent lends layout params, and the
    // addView below attaches when asked, needing a non-null parent then.
    View root = inflater.inflate(R.layout.layout_timer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimerViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // colonMinute is checked first, so if it and secondDigit2 are both absent only colonMinute is
    // reported; with just secondDigit2 absent, five lookups succeed and id ends as
    // R.id.secondDigit2.
    missingId: {
      id = R.id.colonMinute;
      PrSansW400TextView colonMinute = ViewBindings.findChildViewById(rootView, id);
      if (colonMinute == null) {
        break missingId;
      }

      id = R.id.iconTextView;
      PrSansW400TextView iconTextView = ViewBindings.findChildViewById(rootView, id);
      if (iconTextView == null) {
        break missingId;
      }

      id = R.id.minuteDigit1;
      TimerDigitView minuteDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (minuteDigit1 == null) {
        break missingId;
      }

      id = R.id.minuteDigit2;
      TimerDigitView minuteDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (minuteDigit2 == null) {
        break missingId;
      }

      id = R.id.secondDigit1;
      TimerDigitView secondDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (secondDigit1 == null) {
        break missingId;
      }

      id = R.id.secondDigit2;
      TimerDigitView secondDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (secondDigit2 == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the bound root is some other view type.
      return new LayoutTimerViewBinding((LinearLayout) rootView, colonMinute, iconTextView,
          minuteDigit1, minuteDigit2, secondDigit1, secondDigit2);
    }
    // Puts the failed ID's resource name, such as one ending in id/secondDigit2, into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
