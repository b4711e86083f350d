/*
 * Declares the one method through which Dagger injects fields into an IntroOneFragment.
 */
package co.solvaza.miracastandroid.ui.onboarding;

public interface IntroOneFragment_GeneratedInjector {
  void injectIntroOneFragment(IntroOneFragment introOneFragment);
}
