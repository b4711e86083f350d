/*
 * Builds an OnboardViewModel from a MiraSharePreference, either by taking the preference from a
 * Dagger provider in get() or by passing one directly to newInstance.
 */
package co.solvaza.miracastandroid.ui.onboarding;

import co.solvaza.miracastandroid.database.MiraSharePreference;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnboardViewModel_Factory implements Factory<OnboardViewModel> {
  private final Provider<MiraSharePreference> appPreferenceProvider;

  public OnboardViewModel_Factory(Provider<MiraSharePreference> appPreferenceProvider) {
    this.appPreferenceProvider = appPreferenceProvider;
  }

  @Override
  public OnboardViewModel get() {
    // Queries the provider and constructs a view model on every call, so each get() returns a new
    // OnboardViewModel.
    return newInstance(appPreferenceProvider.get());
  }

  public static OnboardViewModel_Factory create(
      Provider<MiraSharePreference> appPreferenceProvider) {
    return new OnboardViewModel_Factory(appPreferenceProvider);
  }

  /**
   * Lets a caller that already holds a preference object skip the provider.
   */
  public static OnboardViewModel newInstance(MiraSharePreference appPreference) {
    return new OnboardViewModel(appPreference);
  }
}
