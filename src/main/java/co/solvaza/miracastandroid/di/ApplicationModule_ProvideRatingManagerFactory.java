/*
 * Delivers a CustomClientRatingManager by giving ApplicationModule.provideRatingManager the
 * Application read from appProvider. RatingHelper_Factory takes a provider of this same type as
 * its only input.
 */
package co.solvaza.miracastandroid.di;

import android.app.Application;

import co.solvaza.miracastandroid.management.CustomClientRatingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideRatingManagerFactory implements Factory<CustomClientRatingManager> {
  private final ApplicationModule module;

  private final Provider<Application> appProvider;

  public ApplicationModule_ProvideRatingManagerFactory(ApplicationModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public CustomClientRatingManager get() {
    // The Application is looked up and the module consulted anew on each call, with nothing cached
    // in between.
    return provideRatingManager(module, appProvider.get());
  }

  public static ApplicationModule_ProvideRatingManagerFactory create(ApplicationModule module,
      Provider<Application> appProvider) {
    return new ApplicationModule_ProvideRatingManagerFactory(module, appProvider);
  }

  public static CustomClientRatingManager provideRatingManager(ApplicationModule instance,
      Application app) {
    // A null manager from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRatingManager(app));
  }
}
