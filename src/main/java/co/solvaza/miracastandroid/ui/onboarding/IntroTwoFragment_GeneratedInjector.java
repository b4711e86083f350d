/*
 * Declares the one method through which Dagger injects fields into an IntroTwoFragment.
 */
package co.solvaza.miracastandroid.ui.onboarding;

public interface IntroTwoFragment_GeneratedInjector {
  void injectIntroTwoFragment(IntroTwoFragment introTwoFragment);
}
