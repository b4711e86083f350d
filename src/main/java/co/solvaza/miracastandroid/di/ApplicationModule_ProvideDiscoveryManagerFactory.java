/*
 * Produces the connectsdk DiscoveryManager by delegating to
 * ApplicationModule.provideDiscoveryManager with the current Application from appProvider. Both
 * the instance get and the static provideDiscoveryManager go through the same null-checked call.
 */
package co.solvaza.miracastandroid.di;

import android.app.Application;

import com.connectsdk.discovery.DiscoveryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideDiscoveryManagerFactory implements Factory<DiscoveryManager> {
  private final ApplicationModule module;

  private final Provider<Application> appProvider;

  public ApplicationModule_ProvideDiscoveryManagerFactory(ApplicationModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public DiscoveryManager get() {
    // appProvider.get runs before the module method, so if it throws, the module is never called.
    // Nothing is stored between calls.
    return provideDiscoveryManager(module, appProvider.get());
  }

  public static ApplicationModule_ProvideDiscoveryManagerFactory create(ApplicationModule module,
      Provider<Application> appProvider) {
    return new ApplicationModule_ProvideDiscoveryManagerFactory(module, appProvider);
  }

  public static DiscoveryManager provideDiscoveryManager(ApplicationModule instance,
      Application app) {
    // A null DiscoveryManager from the module ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDiscoveryManager(app));
  }
}
