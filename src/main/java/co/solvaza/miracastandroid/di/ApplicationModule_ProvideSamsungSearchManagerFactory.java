/*
 * Produces a com.samsung.multiscreen Search object via
 * ApplicationModule.provideSamsungSearchManager, using the Application that appProvider returns at
 * request time. Construction only stores the module and the provider.
 */
package co.solvaza.miracastandroid.di;

import android.app.Application;

import com.samsung.multiscreen.Search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideSamsungSearchManagerFactory implements Factory<Search> {
  private final ApplicationModule module;

  private final Provider<Application> appProvider;

  public ApplicationModule_ProvideSamsungSearchManagerFactory(ApplicationModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Search get() {
    // Each call reaches the module again with a freshly fetched Application.
    return provideSamsungSearchManager(module, appProvider.get());
  }

  public static ApplicationModule_ProvideSamsungSearchManagerFactory create(
      ApplicationModule module, Provider<Application> appProvider) {
    return new ApplicationModule_ProvideSamsungSearchManagerFactory(module, appProvider);
  }

  public static Search provideSamsungSearchManager(ApplicationModule instance, Application app) {
    // A null Search from the module causes a NullPointerException rather than a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideSamsungSearchManager(app));
  }
}
