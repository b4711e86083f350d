/*
 * Binds the views of activity_gallery: the included gallery content, wrapped in its own
 * ContentGalleryBinding, and a ControllerView. inflate always inflates without attaching, adds the
 * root itself when asked, and hands the root to bind. bind looks up each required child by id and
 * throws, naming the id, when one is absent.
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
import co.solvaza.miracastandroid.customViews.ControllerView;

/**
 * Holds typed references to the views of activity_gallery: the included gallery content with its
 * navigation host, and the mini controller below it.
 */
public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContentGalleryBinding contentGallery;

  @NonNull
  public final ControllerView controllerView;

  private ActivityGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentGalleryBinding contentGallery, @NonNull ControllerView controllerView) {
    this.rootView = rootView;
    this.contentGallery = contentGallery;
    this.controllerView = controllerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which is what bind needs. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labelled block with id still set to that view's id, so the
    // exception names the first absent view. contentGallery is checked before controllerView.
    missingId: {
      id = R.id.contentGallery;
      View contentGallery = ViewBindings.findChildViewById(rootView, id);
      if (contentGallery == null) {
        break missingId;
      }
      ContentGalleryBinding binding_contentGallery = ContentGalleryBinding.bind(contentGallery);

      id = R.id.controllerView;
      ControllerView controllerView = ViewBindings.findChildViewById(rootView, id);
      if (controllerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityGalleryBinding((ConstraintLayout) rootView, binding_contentGallery,
          controllerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
