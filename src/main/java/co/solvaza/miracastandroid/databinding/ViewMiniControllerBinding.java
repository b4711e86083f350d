/*
 * Holds typed references to the views of the view_mini_controller layout and offers static ways to
 * obtain them, by inflating the layout or by binding an already inflated root. The layout declares
 * no bindable variables, so the class exposes only view fields and no view-model accessor. Every
 * inflate and bind overload ends in ViewDataBinding with R.layout.view_mini_controller, and the
 * short forms supply DataBindingUtil's default component.
 */
package co.solvaza.miracastandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.solvaza.miracastandroid.R;
import co.solvaza.miracastandroid.customViews.PrSansW400TextView;

public abstract class ViewMiniControllerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnNext;

  @NonNull
  public final AppCompatImageButton btnPlay;

  @NonNull
  public final AppCompatImageButton btnPrevious;

  @NonNull
  public final AppCompatImageView imgThumnailMedia;

  @NonNull
  public final AppCompatImageView loadingView;

  /**
   * Typed as LinearLayoutCompat even though the name says progress bar; the actual ProgressBar is
   * seekBar.
   */
  @NonNull
  public final LinearLayoutCompat progressBar;

  /**
   * A plain ProgressBar, so it shows position but does not accept drag input the way a SeekBar
   * would.
   */
  @NonNull
  public final ProgressBar seekBar;

  @NonNull
  public final PrSansW400TextView txtName;

  @NonNull
  public final PrSansW400TextView txtPosition;

  @NonNull
  public final ConstraintLayout viewContainer;

  protected ViewMiniControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnNext, AppCompatImageButton btnPlay,
      AppCompatImageButton btnPrevious, AppCompatImageView imgThumnailMedia,
      AppCompatImageView loadingView, LinearLayoutCompat progressBar, ProgressBar seekBar,
      PrSansW400TextView txtName, PrSansW400TextView txtPosition, ConstraintLayout viewContainer) {
    // The subclass passes 0 here because it tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.btnPrevious = btnPrevious;
    this.imgThumnailMedia = imgThumnailMedia;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.txtName = txtName;
    this.txtPosition = txtPosition;
    this.viewContainer = viewContainer;
  }

  @NonNull
  public static ViewMiniControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the returned root stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMiniControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMiniControllerBinding>inflateInternal(inflater, R.layout.view_mini_controller, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMiniControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMiniControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<ViewMiniControllerBinding>inflateInternal(inflater, R.layout.view_mini_controller, null, false, component);
  }

  public static ViewMiniControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMiniControllerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_mini_controller inflation, or the lookup by layout id
    // cannot yield this class.
    return (ViewMiniControllerBinding)bind(component, view, R.layout.view_mini_controller);
  }
}
