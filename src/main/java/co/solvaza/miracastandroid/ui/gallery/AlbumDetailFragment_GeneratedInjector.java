/*
 * Declares the one method a component calls to fill an AlbumDetailFragment's fields.
 */
package co.solvaza.miracastandroid.ui.gallery;

public interface AlbumDetailFragment_GeneratedInjector {
  void injectAlbumDetailFragment(AlbumDetailFragment albumDetailFragment);
}
