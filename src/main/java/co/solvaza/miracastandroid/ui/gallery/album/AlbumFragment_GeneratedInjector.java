/*
 * Declares one method that injects dependencies into a given AlbumFragment.
 */
package co.solvaza.miracastandroid.ui.gallery.album;

public interface AlbumFragment_GeneratedInjector {
  void injectAlbumFragment(AlbumFragment albumFragment);
}
