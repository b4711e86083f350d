/*
 * Supplies a SamsungControlManager by calling ApplicationModule.provideSamsungRemoteManager with
 * the Application taken from appProvider when get runs. The static create and
 * provideSamsungRemoteManager methods let callers skip constructing or holding the factory.
 */
package co.solvaza.miracastandroid.di;

import android.app.Application;

import co.solvaza.remoteSDK.samsung.SamsungControlManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideSamsungRemoteManagerFactory implements Factory<SamsungControlManager> {
  private final ApplicationModule module;

  private final Provider<Application> appProvider;

  public ApplicationModule_ProvideSamsungRemoteManagerFactory(ApplicationModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SamsungControlManager get() {
    // Nothing is cached, so each get returns whatever the module method yields on that call.
    return provideSamsungRemoteManager(module, appProvider.get());
  }

  public static ApplicationModule_ProvideSamsungRemoteManagerFactory create(
      ApplicationModule module, Provider<Application> appProvider) {
    return new ApplicationModule_ProvideSamsungRemoteManagerFactory(module, appProvider);
  }

  public static SamsungControlManager provideSamsungRemoteManager(ApplicationModule instance,
      Application app) {
    // A null from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSamsungRemoteManager(app));
  }
}
