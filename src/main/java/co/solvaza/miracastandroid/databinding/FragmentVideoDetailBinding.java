/*
 * Abstract data-binding class for the fragment_video_detail layout. Its sixteen views, including
 * image views, a SeekBar, text views and several containers, are public final non-null fields,
 * each set once by the protected constructor. FragmentVideoDetailBindingImpl calls that
 * constructor with views it has already located. The inflate overloads go through
 * ViewDataBinding.inflateInternal with R.layout.fragment_video_detail, and the bind overloads go
 * through ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package co.solvaza.miracastandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.solvaza.miracastandroid.R;
import co.solvaza.miracastandroid.customViews.PrSansW400TextView;
import co.solvaza.miracastandroid.customViews.PrSansW700TextView;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentVideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView backScreenBtn;

  @NonNull
  public final FrameLayout botNativeAdsContainer;

  @NonNull
  public final AppCompatImageView btnNext;

  @NonNull
  public final AppCompatImageView btnPrevious;

  @NonNull
  public final AppCompatImageView imgNext15;

  @NonNull
  public final AppCompatImageView imgPlay;

  @NonNull
  public final AppCompatImageView imgPrev15;

  @NonNull
  public final AppCompatImageView imgThumnailMedia;

  @NonNull
  public final LinearLayout linearBanner;

  @NonNull
  public final AppCompatImageView loadingView;

  @NonNull
  public final LinearLayoutCompat progressBar;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final PrSansW700TextView tvTitle;

  @NonNull
  public final PrSansW400TextView txtEndTime;

  @NonNull
  public final PrSansW400TextView txtStartTime;

  /**
   * A ConstraintLayout inside the layout, distinct from the root ConstraintLayout that
   * FragmentVideoDetailBindingImpl keeps privately.
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  /**
   * Parameters follow the fields in alphabetical order. Eight of them share the type
   * AppCompatImageView, so two passed in swapped positions still compile and silently bind the
   * wrong views.
   */
  protected FragmentVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView backScreenBtn, FrameLayout botNativeAdsContainer,
      AppCompatImageView btnNext, AppCompatImageView btnPrevious, AppCompatImageView imgNext15,
      AppCompatImageView imgPlay, AppCompatImageView imgPrev15, AppCompatImageView imgThumnailMedia,
      LinearLayout linearBanner, AppCompatImageView loadingView, LinearLayoutCompat progressBar,
      SeekBar seekBar, PrSansW700TextView tvTitle, PrSansW400TextView txtEndTime,
      PrSansW400TextView txtStartTime, ConstraintLayout viewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backScreenBtn = backScreenBtn;
    this.botNativeAdsContainer = botNativeAdsContainer;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.imgNext15 = imgNext15;
    this.imgPlay = imgPlay;
    this.imgPrev15 = imgPrev15;
    this.imgThumnailMedia = imgThumnailMedia;
    this.linearBanner = linearBanner;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.tvTitle = tvTitle;
    this.txtEndTime = txtEndTime;
    this.txtStartTime = txtStartTime;
    this.viewContainer = viewContainer;
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument overload with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root, but the binding returned is
    // always for the inflated layout, not for root.
    return ViewDataBinding.<FragmentVideoDetailBinding>inflateInternal(inflater, R.layout.fragment_video_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller must add getRoot() to a view hierarchy itself.
    return ViewDataBinding.<FragmentVideoDetailBinding>inflateInternal(inflater, R.layout.fragment_video_detail, null, false, component);
  }

  public static FragmentVideoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of fragment_video_detail.
    return (FragmentVideoDetailBinding)bind(component, view, R.layout.fragment_video_detail);
  }
}
