/*
 * Declares one method that injects dependencies into a given CastVideoPlayerFragment.
 */
package co.solvaza.miracastandroid.ui.gallery.album;

public interface CastVideoPlayerFragment_GeneratedInjector {
  void injectCastVideoPlayerFragment(CastVideoPlayerFragment castVideoPlayerFragment);
}
