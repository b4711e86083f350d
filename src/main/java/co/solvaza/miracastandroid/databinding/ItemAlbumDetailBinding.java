/*
 * Abstract data-binding class for the item_album_detail layout, whose only exposed view is a
 * RoundedImageView from the makeramen library. Its inflate overloads create the layout through
 * ViewDataBinding.inflateInternal. Its bind overloads wrap an existing view through
 * ViewDataBinding.bind. Both default the component to DataBindingUtil.getDefaultComponent() when
 * none is passed.
 */
package co.solvaza.miracastandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.solvaza.miracastandroid.R;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemAlbumDetailBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imvContent;

  /**
   * Stores the single image view as given. No other view from the layout is kept on this class.
   */
  protected ItemAlbumDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView imvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvContent = imvContent;
  }

  @NonNull
  public static ItemAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component-taking overload using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the inflated item, whether or not it was attached to root.
    return ViewDataBinding.<ItemAlbumDetailBinding>inflateInternal(inflater, R.layout.item_album_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached with no parent, so getRoot() must be added to a hierarchy by the
    // caller.
    return ViewDataBinding.<ItemAlbumDetailBinding>inflateInternal(inflater, R.layout.item_album_detail, null, false, component);
  }

  public static ItemAlbumDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAlbumDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the runtime's binding for view, so view must be the root of item_album_detail.
    return (ItemAlbumDetailBinding)bind(component, view, R.layout.item_album_detail);
  }
}
