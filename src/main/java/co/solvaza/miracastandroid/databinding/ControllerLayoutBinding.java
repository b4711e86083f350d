/*
 * Declares the data-binding contract for controller_layout: five image buttons for the arrows and
 * OK, a frame root, a guideline, a touch area and a RemoteControlViewModel variable. Every static
 * inflate and bind factory ends in the ViewDataBinding internals with the controller_layout id,
 * which yield the generated implementation. Setting the view model through the abstract setter is
 * what lets that implementation refresh the button images.
 */
package co.solvaza.miracastandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.solvaza.miracastandroid.R;
import co.solvaza.miracastandroid.ui.RemoteControlViewModel;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ControllerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView arrowDownBtn;

  @NonNull
  public final AppCompatImageView arrowLeftBtn;

  @NonNull
  public final AppCompatImageView arrowOkBtn;

  @NonNull
  public final AppCompatImageView arrowRightBtn;

  @NonNull
  public final AppCompatImageView arrowUpBtn;

  @NonNull
  public final FrameLayout controllersLayout;

  @NonNull
  public final Guideline guideController;

  @NonNull
  public final ShapeableImageView touchDragLayout;

  /**
   * Holds the last view model given to setViewModel. It may be null, and getViewModel returns it
   * as stored.
   */
  @Bindable
  protected RemoteControlViewModel mViewModel;

  protected ControllerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView arrowDownBtn, AppCompatImageView arrowLeftBtn,
      AppCompatImageView arrowOkBtn, AppCompatImageView arrowRightBtn,
      AppCompatImageView arrowUpBtn, FrameLayout controllersLayout, Guideline guideController,
      ShapeableImageView touchDragLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowDownBtn = arrowDownBtn;
    this.arrowLeftBtn = arrowLeftBtn;
    this.arrowOkBtn = arrowOkBtn;
    this.arrowRightBtn = arrowRightBtn;
    this.arrowUpBtn = arrowUpBtn;
    this.controllersLayout = controllersLayout;
    this.guideController = guideController;
    this.touchDragLayout = touchDragLayout;
  }

  /**
   * Implementations store the model, mark the bindings dirty and request a rebind, so the button
   * images follow the model's current device.
   */
  public abstract void setViewModel(@Nullable RemoteControlViewModel viewModel);

  @Nullable
  public RemoteControlViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ControllerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component; the overloads that take an explicit
    // component are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControllerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. The result is the binding, not
    // a view.
    return ViewDataBinding.<ControllerLayoutBinding>inflateInternal(inflater, R.layout.controller_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ControllerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControllerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so no parent layout params are applied.
    return ViewDataBinding.<ControllerLayoutBinding>inflateInternal(inflater, R.layout.controller_layout, null, false, component);
  }

  public static ControllerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ControllerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from controller_layout.
    return (ControllerLayoutBinding)bind(component, view, R.layout.controller_layout);
  }
}
