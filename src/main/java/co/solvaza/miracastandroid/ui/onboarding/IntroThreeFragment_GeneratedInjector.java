/*
 * Declares the one method through which Dagger injects fields into an IntroThreeFragment.
 */
package co.solvaza.miracastandroid.ui.onboarding;

public interface IntroThreeFragment_GeneratedInjector {
  void injectIntroThreeFragment(IntroThreeFragment introThreeFragment);
}
