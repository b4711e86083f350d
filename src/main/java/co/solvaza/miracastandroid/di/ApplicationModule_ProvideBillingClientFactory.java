/*
 * Obtains a BillingClientManager from ApplicationModule.provideBillingClient, passing the
 * Application that appProvider yields when get is called. create and the static
 * provideBillingClient give the same path without holding a factory.
 */
package co.solvaza.miracastandroid.di;

import android.app.Application;

import co.solvaza.library.managers.BillingClientManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideBillingClientFactory implements Factory<BillingClientManager> {
  private final ApplicationModule module;

  private final Provider<Application> appProvider;

  public ApplicationModule_ProvideBillingClientFactory(ApplicationModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public BillingClientManager get() {
    // The module method runs on every get, and this class keeps no copy of what it returns.
    return provideBillingClient(module, appProvider.get());
  }

  public static ApplicationModule_ProvideBillingClientFactory create(ApplicationModule module,
      Provider<Application> appProvider) {
    return new ApplicationModule_ProvideBillingClientFactory(module, appProvider);
  }

  public static BillingClientManager provideBillingClient(ApplicationModule instance,
      Application app) {
    // A null from the module is refused with a NullPointerException rather than handed to the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideBillingClient(app));
  }
}
