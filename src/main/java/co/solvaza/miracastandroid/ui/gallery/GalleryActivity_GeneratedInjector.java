/*
 * Declares the one method a component uses to inject a GalleryActivity.
 */
package co.solvaza.miracastandroid.ui.gallery;

public interface GalleryActivity_GeneratedInjector {
  void injectGalleryActivity(GalleryActivity galleryActivity);
}
