/*
 * Builds an AppManager from the Application that appProvider returns at call time. create wraps a
 * provider, while newInstance builds directly from a given Application.
 */
package co.solvaza.miracastandroid.management;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppManager_Factory implements Factory<AppManager> {
  private final Provider<Application> appProvider;

  public AppManager_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public AppManager get() {
    // Each call constructs a new AppManager.
    return newInstance(appProvider.get());
  }

  public static AppManager_Factory create(Provider<Application> appProvider) {
    return new AppManager_Factory(appProvider);
  }

  public static AppManager newInstance(Application app) {
    return new AppManager(app);
  }
}
