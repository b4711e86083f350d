/*
 * Fills the injected fields of a RemoteControlActivity. The constructor stores one Provider for
 * each of eleven dependencies, and injectMembers takes a value from each provider and writes it
 * into the activity. The first four values (ads, preferences, LuckyDSHelper and billing) go
 * through BaseActivity_MembersInjector's static setters, so those fields are set the same way the
 * base class's own injector sets them. The other seven go through this class's static setters,
 * each a single field assignment. Nothing is cached here: every injection asks the providers
 * again.
 */
package co.solvaza.miracastandroid.ui;

import co.solvaza.library.managers.AdsManager;
import co.solvaza.library.managers.BillingClientManager;
import co.solvaza.library.managers.QuotaManager;
import co.solvaza.miracastandroid.base.BaseActivity_MembersInjector;
import co.solvaza.miracastandroid.database.MiraSharePreference;
import co.solvaza.miracastandroid.management.AppManager;
import co.solvaza.miracastandroid.management.BannerAdsHelper;
import co.solvaza.miracastandroid.management.CastManager;
import co.solvaza.miracastandroid.management.LuckyDSHelper;
import co.solvaza.miracastandroid.management.RatingHelper;
import co.solvaza.remoteSDK.samsung.SamsungControlManager;

import com.connectsdk.discovery.DiscoveryManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RemoteControlActivity_MembersInjector implements MembersInjector<RemoteControlActivity> {
  /**
   * Providers are read only inside injectMembers, so a second activity instance gets whatever each
   * provider returns at that later moment, not values from the first injection.
   */
  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<MiraSharePreference> appPrefProvider;

  private final Provider<LuckyDSHelper> luckyDSHelperProvider;

  private final Provider<BillingClientManager> billingClientManagerProvider;

  private final Provider<CastManager> castManagerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<DiscoveryManager> mDiscoveryManagerProvider;

  private final Provider<SamsungControlManager> samsungControlManagerProvider;

  private final Provider<QuotaManager> quotaManagerProvider;

  private final Provider<RatingHelper> ratingHelperProvider;

  private final Provider<BannerAdsHelper> bannerAdsHelperProvider;

  /**
   * Each parameter wraps a different type, so passing two providers in the wrong order fails to
   * compile instead of quietly swapping dependencies.
   */
  public RemoteControlActivity_MembersInjector(Provider<AdsManager> adsManagerProvider,
      Provider<MiraSharePreference> appPrefProvider,
      Provider<LuckyDSHelper> luckyDSHelperProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<CastManager> castManagerProvider, Provider<AppManager> appManagerProvider,
      Provider<DiscoveryManager> mDiscoveryManagerProvider,
      Provider<SamsungControlManager> samsungControlManagerProvider,
      Provider<QuotaManager> quotaManagerProvider, Provider<RatingHelper> ratingHelperProvider,
      Provider<BannerAdsHelper> bannerAdsHelperProvider) {
    this.adsManagerProvider = adsManagerProvider;
    this.appPrefProvider = appPrefProvider;
    this.luckyDSHelperProvider = luckyDSHelperProvider;
    this.billingClientManagerProvider = billingClientManagerProvider;
    this.castManagerProvider = castManagerProvider;
    this.appManagerProvider = appManagerProvider;
    this.mDiscoveryManagerProvider = mDiscoveryManagerProvider;
    this.samsungControlManagerProvider = samsungControlManagerProvider;
    this.quotaManagerProvider = quotaManagerProvider;
    this.ratingHelperProvider = ratingHelperProvider;
    this.bannerAdsHelperProvider = bannerAdsHelperProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface, so callers never
   * name this concrete class.
   */
  public static MembersInjector<RemoteControlActivity> create(
      Provider<AdsManager> adsManagerProvider, Provider<MiraSharePreference> appPrefProvider,
      Provider<LuckyDSHelper> luckyDSHelperProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<CastManager> castManagerProvider, Provider<AppManager> appManagerProvider,
      Provider<DiscoveryManager> mDiscoveryManagerProvider,
      Provider<SamsungControlManager> samsungControlManagerProvider,
      Provider<QuotaManager> quotaManagerProvider, Provider<RatingHelper> ratingHelperProvider,
      Provider<BannerAdsHelper> bannerAdsHelperProvider) {
    return new RemoteControlActivity_MembersInjector(adsManagerProvider, appPrefProvider, luckyDSHelperProvider, billingClientManagerProvider, castManagerProvider, appManagerProvider, mDiscoveryManagerProvider, samsungControlManagerProvider, quotaManagerProvider, ratingHelperProvider, bannerAdsHelperProvider);
  }

  @Override
  public void injectMembers(RemoteControlActivity instance) {
    // Base-class fields are assigned before the activity's own fields. Each get() runs just before
    // its assignment, so if a provider throws, every field after it stays unset.
    BaseActivity_MembersInjector.injectAdsManager(instance, adsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppPref(instance, appPrefProvider.get());
    BaseActivity_MembersInjector.injectLuckyDSHelper(instance, luckyDSHelperProvider.get());
    BaseActivity_MembersInjector.injectBillingClientManager(instance, billingClientManagerProvider.get());
    // From this point each setter writes a field reached through the RemoteControlActivity type
    // rather than through the base class.
    injectCastManager(instance, castManagerProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectMDiscoveryManager(instance, mDiscoveryManagerProvider.get());
    injectSamsungControlManager(instance, samsungControlManagerProvider.get());
    injectQuotaManager(instance, quotaManagerProvider.get());
    injectRatingHelper(instance, ratingHelperProvider.get());
    injectBannerAdsHelper(instance, bannerAdsHelperProvider.get());
  }

  /**
   * Because this is a direct field write, castManager and the six sibling fields cannot be private
   * in RemoteControlActivity. They must stay visible to this package, or this class stops
   * compiling.
   */
  public static void injectCastManager(RemoteControlActivity instance, CastManager castManager) {
    instance.castManager = castManager;
  }

  public static void injectAppManager(RemoteControlActivity instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * The setter name is the field name mDiscoveryManager with its first letter capitalised, the
   * same rule every other setter here follows.
   */
  public static void injectMDiscoveryManager(RemoteControlActivity instance,
      DiscoveryManager mDiscoveryManager) {
    instance.mDiscoveryManager = mDiscoveryManager;
  }

  public static void injectSamsungControlManager(RemoteControlActivity instance,
      SamsungControlManager samsungControlManager) {
    instance.samsungControlManager = samsungControlManager;
  }

  public static void injectQuotaManager(RemoteControlActivity instance,
      QuotaManager quotaManager) {
    instance.quotaManager = quotaManager;
  }

  public static void injectRatingHelper(RemoteControlActivity instance,
      RatingHelper ratingHelper) {
    instance.ratingHelper = ratingHelper;
  }

  public static void injectBannerAdsHelper(RemoteControlActivity instance,
      BannerAdsHelper bannerAdsHelper) {
    instance.bannerAdsHelper = bannerAdsHelper;
  }
}
