/*
 * Builds GalleryViewModel instances for Dagger. The six providers are stored at construction, and
 * get() takes one value from each and passes them to newInstance, which calls the GalleryViewModel
 * constructor. There are two static entry points: create makes the factory, and newInstance builds
 * a view model from arguments that are already resolved.
 */
package co.solvaza.miracastandroid.ui.gallery;

import android.app.Application;

import co.solvaza.miracastandroid.database.MiraSharePreference;
import co.solvaza.miracastandroid.management.CastManager;
import co.solvaza.miracastandroid.network.localhttp.LocalHTTPD;

import com.connectsdk.discovery.DiscoveryManager;
import com.samsung.multiscreen.Search;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GalleryViewModel_Factory implements Factory<GalleryViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<MiraSharePreference> sharePrefProvider;

  private final Provider<DiscoveryManager> mDiscoveryManagerProvider;

  private final Provider<LocalHTTPD> localHTTPDProvider;

  private final Provider<CastManager> castManagerProvider;

  /**
   * Supplies the Samsung multiscreen Search object, which the view model receives as its last
   * constructor argument.
   */
  private final Provider<Search> samsungSearchProvider;

  public GalleryViewModel_Factory(Provider<Application> appProvider,
      Provider<MiraSharePreference> sharePrefProvider,
      Provider<DiscoveryManager> mDiscoveryManagerProvider,
      Provider<LocalHTTPD> localHTTPDProvider, Provider<CastManager> castManagerProvider,
      Provider<Search> samsungSearchProvider) {
    this.appProvider = appProvider;
    this.sharePrefProvider = sharePrefProvider;
    this.mDiscoveryManagerProvider = mDiscoveryManagerProvider;
    this.localHTTPDProvider = localHTTPDProvider;
    this.castManagerProvider = castManagerProvider;
    this.samsungSearchProvider = samsungSearchProvider;
  }

  @Override
  public GalleryViewModel get() {
    // Every call resolves all six providers again and returns a new GalleryViewModel. The factory
    // keeps no instance of its own.
    return newInstance(appProvider.get(), sharePrefProvider.get(), mDiscoveryManagerProvider.get(), localHTTPDProvider.get(), castManagerProvider.get(), samsungSearchProvider.get());
  }

  public static GalleryViewModel_Factory create(Provider<Application> appProvider,
      Provider<MiraSharePreference> sharePrefProvider,
      Provider<DiscoveryManager> mDiscoveryManagerProvider,
      Provider<LocalHTTPD> localHTTPDProvider, Provider<CastManager> castManagerProvider,
      Provider<Search> samsungSearchProvider) {
    return new GalleryViewModel_Factory(appProvider, sharePrefProvider, mDiscoveryManagerProvider, localHTTPDProvider, castManagerProvider, samsungSearchProvider);
  }

  /**
   * Callers that already hold resolved values can build the view model here without providers. The
   * argument order must match GalleryViewModel's constructor exactly.
   */
  public static GalleryViewModel newInstance(Application app, MiraSharePreference sharePref,
      DiscoveryManager mDiscoveryManager, LocalHTTPD localHTTPD, CastManager castManager,
      Search samsungSearch) {
    return new GalleryViewModel(app, sharePref, mDiscoveryManager, localHTTPD, castManager, samsungSearch);
  }
}
