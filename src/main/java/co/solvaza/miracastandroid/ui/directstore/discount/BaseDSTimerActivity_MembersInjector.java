/*
 * Sets the appPref field of a BaseDSTimerActivity from a provider. injectMembers takes one
 * MiraSharePreference from appPrefProvider and passes it to the static injectAppPref, which
 * injectors for subclasses can also call to set the same field.
 */
package co.solvaza.miracastandroid.ui.directstore.discount;

import androidx.viewbinding.ViewBinding;

import co.solvaza.miracastandroid.database.MiraSharePreference;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BaseDSTimerActivity_MembersInjector<T extends ViewBinding> implements MembersInjector<BaseDSTimerActivity<T>> {
  private final Provider<MiraSharePreference> appPrefProvider;

  public BaseDSTimerActivity_MembersInjector(Provider<MiraSharePreference> appPrefProvider) {
    this.appPrefProvider = appPrefProvider;
  }

  public static <T extends ViewBinding> MembersInjector<BaseDSTimerActivity<T>> create(
      Provider<MiraSharePreference> appPrefProvider) {
    return new BaseDSTimerActivity_MembersInjector<T>(appPrefProvider);}

  @Override
  public void injectMembers(BaseDSTimerActivity<T> instance) {
    injectAppPref(instance, appPrefProvider.get());
  }

  public static <T extends ViewBinding> void injectAppPref(BaseDSTimerActivity<T> instance,
      MiraSharePreference appPref) {
    // This is a bare field write with no null check, so a second call replaces the earlier value.
    instance.appPref = appPref;
  }
}
