/*
 * Builds MiraSharePreference objects for Dagger, each from the Application returned by the
 * provider. Each get() call fetches the Application and constructs a new MiraSharePreference
 * through newInstance.
 */
package co.solvaza.miracastandroid.database;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MiraSharePreference_Factory implements Factory<MiraSharePreference> {
  private final Provider<Application> appProvider;

  public MiraSharePreference_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public MiraSharePreference get() {
    return newInstance(appProvider.get());
  }

  public static MiraSharePreference_Factory create(Provider<Application> appProvider) {
    return new MiraSharePreference_Factory(appProvider);
  }

  /**
   * Static so that callers holding an Application can build the object without a provider.
   */
  public static MiraSharePreference newInstance(Application app) {
    return new MiraSharePreference(app);
  }
}
