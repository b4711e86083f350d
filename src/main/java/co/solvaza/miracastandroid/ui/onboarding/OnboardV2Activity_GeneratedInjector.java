/*
 * Declares the one method through which Dagger injects fields into an OnboardV2Activity.
 */
package co.solvaza.miracastandroid.ui.onboarding;

public interface OnboardV2Activity_GeneratedInjector {
  void injectOnboardV2Activity(OnboardV2Activity onboardV2Activity);
}
