/*
 * Declares the one method through which an OnboardDirectStoreV1Fragment receives its dependencies.
 */
package co.solvaza.miracastandroid.ui.onboarding.direct;

public interface OnboardDirectStoreV1Fragment_GeneratedInjector {
  void injectOnboardDirectStoreV1Fragment(OnboardDirectStoreV1Fragment OnboardDirectStoreV1Fragment);
}
