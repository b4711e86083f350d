/*
 * Hands out a MiraSharePreference by passing the Application from appProvider to
 * ApplicationModule.providePreference at the moment get is called. create builds the factory, and
 * providePreference performs the call without one.
 */
package co.solvaza.miracastandroid.di;

import android.app.Application;

import co.solvaza.miracastandroid.database.MiraSharePreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidePreferenceFactory implements Factory<MiraSharePreference> {
  private final ApplicationModule module;

  private final Provider<Application> appProvider;

  public ApplicationModule_ProvidePreferenceFactory(ApplicationModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public MiraSharePreference get() {
    // No instance is kept here, so each get repeats the module call.
    return providePreference(module, appProvider.get());
  }

  public static ApplicationModule_ProvidePreferenceFactory create(ApplicationModule module,
      Provider<Application> appProvider) {
    return new ApplicationModule_ProvidePreferenceFactory(module, appProvider);
  }

  public static MiraSharePreference providePreference(ApplicationModule instance, Application app) {
    // If the module returns null, this throws NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.providePreference(app));
  }
}
