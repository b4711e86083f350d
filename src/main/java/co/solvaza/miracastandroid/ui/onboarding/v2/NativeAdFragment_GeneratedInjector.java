/*
 * Declares the single injection method for a NativeAdFragment's dependencies.
 */
package co.solvaza.miracastandroid.ui.onboarding.v2;

public interface NativeAdFragment_GeneratedInjector {
  void injectNativeAdFragment(NativeAdFragment NativeAdFragment);
}
