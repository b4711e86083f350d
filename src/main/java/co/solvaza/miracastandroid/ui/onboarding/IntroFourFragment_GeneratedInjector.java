/*
 * Declares the one method through which Dagger injects fields into an IntroFourFragment.
 */
package co.solvaza.miracastandroid.ui.onboarding;

public interface IntroFourFragment_GeneratedInjector {
  void injectIntroFourFragment(IntroFourFragment introFourFragment);
}
