/*
 * Gives a ReviewDialogFragment its single MiraSharePreference field. The provider is stored at
 * construction, and injectMembers calls get on it once per call and assigns the result.
 */
package co.solvaza.miracastandroid.ui.dialog;

import co.solvaza.miracastandroid.database.MiraSharePreference;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ReviewDialogFragment_MembersInjector implements MembersInjector<ReviewDialogFragment> {
  private final Provider<MiraSharePreference> miraSharePreferenceProvider;

  public ReviewDialogFragment_MembersInjector(
      Provider<MiraSharePreference> miraSharePreferenceProvider) {
    this.miraSharePreferenceProvider = miraSharePreferenceProvider;
  }

  public static MembersInjector<ReviewDialogFragment> create(
      Provider<MiraSharePreference> miraSharePreferenceProvider) {
    return new ReviewDialogFragment_MembersInjector(miraSharePreferenceProvider);
  }

  @Override
  public void injectMembers(ReviewDialogFragment instance) {
    injectMiraSharePreference(instance, miraSharePreferenceProvider.get());
  }

  public static void injectMiraSharePreference(ReviewDialogFragment instance,
      MiraSharePreference miraSharePreference) {
    // This is a direct field write, so the fragment's miraSharePreference must stay reachable from
    // this package.
    instance.miraSharePreference = miraSharePreference;
  }
}
