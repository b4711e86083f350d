/*
 * Supplies an AdsManager by calling ApplicationModule.provideAdsManager with the Application read
 * from appProvider at request time. The static helpers allow the same call without holding a
 * factory instance.
 */
package co.solvaza.miracastandroid.di;

import android.app.Application;

import co.solvaza.library.managers.AdsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideAdsManagerFactory implements Factory<AdsManager> {
  private final ApplicationModule module;

  private final Provider<Application> appProvider;

  public ApplicationModule_ProvideAdsManagerFactory(ApplicationModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AdsManager get() {
    // Each call fetches the Application again and reruns the module method, and no instance is
    // cached here.
    return provideAdsManager(module, appProvider.get());
  }

  public static ApplicationModule_ProvideAdsManagerFactory create(ApplicationModule module,
      Provider<Application> appProvider) {
    return new ApplicationModule_ProvideAdsManagerFactory(module, appProvider);
  }

  public static AdsManager provideAdsManager(ApplicationModule instance, Application app) {
    // A null result from the module method throws NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideAdsManager(app));
  }
}
