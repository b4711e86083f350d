/*
 * Declares the typed view handles and the view-model slot for the remote_control_layout layout. It
 * also gives static entry points that build a binding either by inflating that layout or by
 * attaching to a view that is already inflated. The constructor only stores the view references it
 * is handed; the concrete subclass decides which inflated view goes into which field and
 * implements setViewModel. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.remote_control_layout, and the short overloads supply DataBindingUtil's default
 * component.
 */
package co.solvaza.miracastandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.solvaza.miracastandroid.R;
import co.solvaza.miracastandroid.ui.RemoteControlViewModel;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class RemoteControlLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView channelDown;

  @NonNull
  public final ShapeableImageView channelUp;

  @NonNull
  public final ShapeableImageView inputBtn;

  @NonNull
  public final LinearLayout layoutChannel;

  @NonNull
  public final LinearLayout layoutVolume;

  @NonNull
  public final ShapeableImageView menuBtn;

  @NonNull
  public final ShapeableImageView muteBtn;

  @NonNull
  public final ShapeableImageView netflixBtn;

  @NonNull
  public final ShapeableImageView pauseBtn;

  @NonNull
  public final ShapeableImageView playBtn;

  @NonNull
  public final ShapeableImageView powerBtn;

  @NonNull
  public final ShapeableImageView volumeDown;

  @NonNull
  public final ShapeableImageView volumeUp;

  @NonNull
  public final ShapeableImageView youtubeBtn;

  @Bindable
  protected RemoteControlViewModel mViewModel;

  protected RemoteControlLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView channelDown, ShapeableImageView channelUp, ShapeableImageView inputBtn,
      LinearLayout layoutChannel, LinearLayout layoutVolume, ShapeableImageView menuBtn,
      ShapeableImageView muteBtn, ShapeableImageView netflixBtn, ShapeableImageView pauseBtn,
      ShapeableImageView playBtn, ShapeableImageView powerBtn, ShapeableImageView volumeDown,
      ShapeableImageView volumeUp, ShapeableImageView youtubeBtn) {
    // _localFieldCount tells the base class how many observable fields the subclass will track;
    // the subclass passes 1 for the current-device LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.channelDown = channelDown;
    this.channelUp = channelUp;
    this.inputBtn = inputBtn;
    this.layoutChannel = layoutChannel;
    this.layoutVolume = layoutVolume;
    this.menuBtn = menuBtn;
    this.muteBtn = muteBtn;
    this.netflixBtn = netflixBtn;
    this.pauseBtn = pauseBtn;
    this.playBtn = playBtn;
    this.powerBtn = powerBtn;
    this.volumeDown = volumeDown;
    this.volumeUp = volumeUp;
    this.youtubeBtn = youtubeBtn;
  }

  /**
   * Abstract so the concrete binding can mark its dirty flags and request a rebind whenever the
   * model changes; null is accepted.
   */
  public abstract void setViewModel(@Nullable RemoteControlViewModel viewModel);

  @Nullable
  public RemoteControlViewModel getViewModel() {
    // Returns whatever was last passed to setViewModel, or null before the first call.
    return mViewModel;
  }

  @NonNull
  public static RemoteControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the returned root view stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RemoteControlLayoutBinding>inflateInternal(inflater, R.layout.remote_control_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RemoteControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the root gets no parent layout params and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<RemoteControlLayoutBinding>inflateInternal(inflater, R.layout.remote_control_layout, null, false, component);
  }

  public static RemoteControlLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoteControlLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a remote_control_layout inflation, since the base bind picks
    // the binding class by that layout id.
    return (RemoteControlLayoutBinding)bind(component, view, R.layout.remote_control_layout);
  }
}
