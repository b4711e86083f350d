/*
 * Constructs a BannerAdsHelper from a Context and an AdsManager, each drawn from its own provider
 * only when get runs. newInstance passes both values straight to the constructor.
 */
package co.solvaza.miracastandroid.management;

import android.content.Context;

import co.solvaza.library.managers.AdsManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BannerAdsHelper_Factory implements Factory<BannerAdsHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<AdsManager> adsManagerProvider;

  public BannerAdsHelper_Factory(Provider<Context> contextProvider,
      Provider<AdsManager> adsManagerProvider) {
    this.contextProvider = contextProvider;
    this.adsManagerProvider = adsManagerProvider;
  }

  @Override
  public BannerAdsHelper get() {
    // Java evaluates arguments left to right, so the Context is fetched before the AdsManager.
    // Every call yields a new BannerAdsHelper.
    return newInstance(contextProvider.get(), adsManagerProvider.get());
  }

  public static BannerAdsHelper_Factory create(Provider<Context> contextProvider,
      Provider<AdsManager> adsManagerProvider) {
    return new BannerAdsHelper_Factory(contextProvider, adsManagerProvider);
  }

  public static BannerAdsHelper newInstance(Context context, AdsManager adsManager) {
    return new BannerAdsHelper(context, adsManager);
  }
}
