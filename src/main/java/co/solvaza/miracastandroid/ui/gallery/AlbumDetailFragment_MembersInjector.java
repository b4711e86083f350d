/*
 * Fills four manager fields of an AlbumDetailFragment from Dagger providers. The constructor or
 * create stores one provider per field. injectMembers then calls get on each provider in a fixed
 * order (cast, ads, app, quota) and passes the result to a static setter that assigns the
 * fragment's field directly. The setters are public and static, so a single field can also be set
 * without building an injector.
 */
package co.solvaza.miracastandroid.ui.gallery;

import co.solvaza.library.managers.AdsManager;
import co.solvaza.library.managers.QuotaManager;
import co.solvaza.miracastandroid.management.AppManager;
import co.solvaza.miracastandroid.management.CastManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlbumDetailFragment_MembersInjector implements MembersInjector<AlbumDetailFragment> {
  private final Provider<CastManager> castManagerProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<QuotaManager> quotaManagerProvider;

  public AlbumDetailFragment_MembersInjector(Provider<CastManager> castManagerProvider,
      Provider<AdsManager> adsManagerProvider, Provider<AppManager> appManagerProvider,
      Provider<QuotaManager> quotaManagerProvider) {
    this.castManagerProvider = castManagerProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.appManagerProvider = appManagerProvider;
    this.quotaManagerProvider = quotaManagerProvider;
  }

  /**
   * This static factory only forwards to the constructor, so each call returns a new injector.
   */
  public static MembersInjector<AlbumDetailFragment> create(
      Provider<CastManager> castManagerProvider, Provider<AdsManager> adsManagerProvider,
      Provider<AppManager> appManagerProvider, Provider<QuotaManager> quotaManagerProvider) {
    return new AlbumDetailFragment_MembersInjector(castManagerProvider, adsManagerProvider, appManagerProvider, quotaManagerProvider);
  }

  @Override
  public void injectMembers(AlbumDetailFragment instance) {
    // Providers are read here rather than in the constructor, so nothing is resolved until a
    // fragment is actually injected.
    injectCastManager(instance, castManagerProvider.get());
    injectAdsManager(instance, adsManagerProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectQuotaManager(instance, quotaManagerProvider.get());
  }

  /**
   * This assigns the field directly, so the field must be reachable from this package. A null
   * value is stored as given.
   */
  public static void injectCastManager(AlbumDetailFragment instance, CastManager castManager) {
    instance.castManager = castManager;
  }

  public static void injectAdsManager(AlbumDetailFragment instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  public static void injectAppManager(AlbumDetailFragment instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectQuotaManager(AlbumDetailFragment instance, QuotaManager quotaManager) {
    instance.quotaManager = quotaManager;
  }
}
