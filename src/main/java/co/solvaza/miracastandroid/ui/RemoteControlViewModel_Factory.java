/*
 * Creates RemoteControlViewModel instances for Dagger from three providers: the Application, the
 * MiraSharePreference store and the SamsungControlManager. get() resolves all three when it is
 * called and forwards them to newInstance, which calls the view-model constructor with the same
 * argument order. create() is a static alternative to the constructor.
 */
package co.solvaza.miracastandroid.ui;

import android.app.Application;

import co.solvaza.miracastandroid.database.MiraSharePreference;
import co.solvaza.remoteSDK.samsung.SamsungControlManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RemoteControlViewModel_Factory implements Factory<RemoteControlViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<MiraSharePreference> miraSharePreferenceProvider;

  private final Provider<SamsungControlManager> samsungControlManagerProvider;

  public RemoteControlViewModel_Factory(Provider<Application> appProvider,
      Provider<MiraSharePreference> miraSharePreferenceProvider,
      Provider<SamsungControlManager> samsungControlManagerProvider) {
    this.appProvider = appProvider;
    this.miraSharePreferenceProvider = miraSharePreferenceProvider;
    this.samsungControlManagerProvider = samsungControlManagerProvider;
  }

  @Override
  public RemoteControlViewModel get() {
    // Java evaluates the arguments left to right, so the Application is resolved first, then
    // preferences, then the Samsung manager. If an earlier provider throws, the later ones are
    // never asked.
    return newInstance(appProvider.get(), miraSharePreferenceProvider.get(), samsungControlManagerProvider.get());
  }

  public static RemoteControlViewModel_Factory create(Provider<Application> appProvider,
      Provider<MiraSharePreference> miraSharePreferenceProvider,
      Provider<SamsungControlManager> samsungControlManagerProvider) {
    return new RemoteControlViewModel_Factory(appProvider, miraSharePreferenceProvider, samsungControlManagerProvider);
  }

  /**
   * Needs all three values already in hand. get() uses it, and it can also be called directly to
   * build a view model without any providers.
   */
  public static RemoteControlViewModel newInstance(Application app,
      MiraSharePreference miraSharePreference, SamsungControlManager samsungControlManager) {
    return new RemoteControlViewModel(app, miraSharePreference, samsungControlManager);
  }
}
