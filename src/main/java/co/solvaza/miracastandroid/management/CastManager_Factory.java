/*
 * Assembles a CastManager from three inputs, the Application, the MiraSharePreference and the
 * connectsdk DiscoveryManager, each pulled from its own provider when get is called. create stores
 * the three providers in a new factory, and newInstance is the one place that calls the
 * CastManager constructor. A change to that constructor's parameters therefore needs matching
 * edits to the fields, the factory constructor, create and get.
 */
package co.solvaza.miracastandroid.management;

import android.app.Application;

import co.solvaza.miracastandroid.database.MiraSharePreference;

import com.connectsdk.discovery.DiscoveryManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CastManager_Factory implements Factory<CastManager> {
  private final Provider<Application> appProvider;

  private final Provider<MiraSharePreference> sharePrefProvider;

  private final Provider<DiscoveryManager> discoveryManagerProvider;

  public CastManager_Factory(Provider<Application> appProvider,
      Provider<MiraSharePreference> sharePrefProvider,
      Provider<DiscoveryManager> discoveryManagerProvider) {
    this.appProvider = appProvider;
    this.sharePrefProvider = sharePrefProvider;
    this.discoveryManagerProvider = discoveryManagerProvider;
  }

  @Override
  public CastManager get() {
    // Providers are read left to right: the Application, then the preferences, then the
    // DiscoveryManager. A new CastManager is built each time.
    return newInstance(appProvider.get(), sharePrefProvider.get(), discoveryManagerProvider.get());
  }

  public static CastManager_Factory create(Provider<Application> appProvider,
      Provider<MiraSharePreference> sharePrefProvider,
      Provider<DiscoveryManager> discoveryManagerProvider) {
    return new CastManager_Factory(appProvider, sharePrefProvider, discoveryManagerProvider);
  }

  public static CastManager newInstance(Application app, MiraSharePreference sharePref,
      DiscoveryManager discoveryManager) {
    return new CastManager(app, sharePref, discoveryManager);
  }
}
