/*
 * Builds MainViewModel objects from three providers: preferences, a SamsungControlManager and the
 * Application. get creates a fresh view model on each call by drawing the current provider values
 * and passing them to newInstance, which calls the constructor. create and newInstance are static
 * entry points for callers that hold providers or plain values.
 */
package co.solvaza.miracastandroid.ui.main;

import android.app.Application;

import co.solvaza.miracastandroid.database.MiraSharePreference;
import co.solvaza.remoteSDK.samsung.SamsungControlManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<MiraSharePreference> appPreferenceProvider;

  private final Provider<SamsungControlManager> samsungControlManagerProvider;

  private final Provider<Application> appProvider;

  public MainViewModel_Factory(Provider<MiraSharePreference> appPreferenceProvider,
      Provider<SamsungControlManager> samsungControlManagerProvider,
      Provider<Application> appProvider) {
    this.appPreferenceProvider = appPreferenceProvider;
    this.samsungControlManagerProvider = samsungControlManagerProvider;
    this.appProvider = appProvider;
  }

  @Override
  public MainViewModel get() {
    // Nothing is cached, so two get calls yield two distinct MainViewModel objects even when the
    // providers return shared dependencies.
    return newInstance(appPreferenceProvider.get(), samsungControlManagerProvider.get(), appProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<MiraSharePreference> appPreferenceProvider,
      Provider<SamsungControlManager> samsungControlManagerProvider,
      Provider<Application> appProvider) {
    return new MainViewModel_Factory(appPreferenceProvider, samsungControlManagerProvider, appProvider);
  }

  public static MainViewModel newInstance(MiraSharePreference appPreference,
      SamsungControlManager samsungControlManager, Application app) {
    return new MainViewModel(appPreference, samsungControlManager, app);
  }
}
