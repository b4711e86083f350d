/*
 * Binds the dots_indicator layout, whose only looked-up view is a TabLayout. inflate requires a
 * parent, adds the layout straight into it and binds that parent, so the binding's root is the
 * parent itself.
 */
package co.solvaza.miracastandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.miracastandroid.R;

import com.google.android.material.tabs.TabLayout;

public final class DotsIndicatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TabLayout tabDotsIndicator;

  private DotsIndicatorBinding(@NonNull View rootView, @NonNull TabLayout tabDotsIndicator) {
    this.rootView = rootView;
    this.tabDotsIndicator = tabDotsIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DotsIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop null callers at runtime, so a null parent fails here with the
    // message parent instead of deeper inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent at once, which is why no attach flag
    // exists here.
    inflater.inflate(R.layout.dots_indicator, parent);
    // Because the root passed is parent, the TabLayout is searched among all of parent's children,
    // not only the inflated ones.
    return bind(parent);
  }

  @NonNull
  public static DotsIndicatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tab_dots_indicator;
      TabLayout tabDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabDotsIndicator == null) {
        break missingId;
      }

      return new DotsIndicatorBinding(rootView, tabDotsIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
