/*
 * Declares the single injection method for an OnboardThreeFragment's dependencies.
 */
package co.solvaza.miracastandroid.ui.onboarding.v2;

public interface OnboardThreeFragment_GeneratedInjector {
  void injectOnboardThreeFragment(OnboardThreeFragment OnboardThreeFragment);
}
