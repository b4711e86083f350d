/*
 * Builds LocalHTTPD objects for Dagger. The factory keeps an Application provider, and each get()
 * resolves the Application at call time and passes it to the LocalHTTPD constructor.
 */
package co.solvaza.miracastandroid.network.localhttp;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocalHTTPD_Factory implements Factory<LocalHTTPD> {
  private final Provider<Application> appProvider;

  public LocalHTTPD_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public LocalHTTPD get() {
    return newInstance(appProvider.get());
  }

  public static LocalHTTPD_Factory create(Provider<Application> appProvider) {
    return new LocalHTTPD_Factory(appProvider);
  }

  /**
   * A static path that needs no provider, so a caller that already holds an Application can build
   * the server directly.
   */
  public static LocalHTTPD newInstance(Application app) {
    return new LocalHTTPD(app);
  }
}
