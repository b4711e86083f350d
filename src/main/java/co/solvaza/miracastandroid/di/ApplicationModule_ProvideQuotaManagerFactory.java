/*
 * Resolves a QuotaManager through ApplicationModule.provideQuotaManager, using the Application
 * that appProvider supplies per request. The module and provider are fixed at construction and
 * never replaced.
 */
package co.solvaza.miracastandroid.di;

import android.app.Application;

import co.solvaza.library.managers.QuotaManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideQuotaManagerFactory implements Factory<QuotaManager> {
  private final ApplicationModule module;

  private final Provider<Application> appProvider;

  public ApplicationModule_ProvideQuotaManagerFactory(ApplicationModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public QuotaManager get() {
    // Every get repeats both the provider lookup and the module call.
    return provideQuotaManager(module, appProvider.get());
  }

  public static ApplicationModule_ProvideQuotaManagerFactory create(ApplicationModule module,
      Provider<Application> appProvider) {
    return new ApplicationModule_ProvideQuotaManagerFactory(module, appProvider);
  }

  public static QuotaManager provideQuotaManager(ApplicationModule instance, Application app) {
    // A null from provideQuotaManager ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideQuotaManager(app));
  }
}
