/*
 * Binds the content_gallery layout: a ConstraintLayout root holding one FragmentContainerView. The
 * inflate overloads build the tree and pass its root to bind. bind looks up that one child and
 * throws, naming its id, if it is absent.
 */
package co.solvaza.miracastandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.miracastandroid.R;

public final class ContentGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentContentGallery;

  private ContentGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragmentContentGallery) {
    this.rootView = rootView;
    this.navHostFragmentContentGallery = navHostFragmentContentGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is attached below only when asked, and
    // that call throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.content_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one id is checked, so a failure always names nav_host_fragment_content_gallery.
    missingId: {
      id = R.id.nav_host_fragment_content_gallery;
      FragmentContainerView navHostFragmentContentGallery = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentContentGallery == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ContentGalleryBinding((ConstraintLayout) rootView,
          navHostFragmentContentGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
