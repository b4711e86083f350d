/*
 * Fills fourteen dependency fields of a MainActivity from providers captured at construction.
 * injectMembers first sets four fields through BaseActivity_MembersInjector's static setters, then
 * ten more through this class's own setters, calling each provider's get once per pass in that
 * order. Two separate providers both yield MiraSharePreference values. One feeds injectAppPref and
 * the other feeds the miraSharePreference field, so whether both end up with the same object
 * depends only on what those two providers return.
 */
package co.solvaza.miracastandroid.ui.main;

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
import co.solvaza.miracastandroid.management.RewardAdManager;
import co.solvaza.remoteSDK.samsung.SamsungControlManager;

import com.connectsdk.discovery.DiscoveryManager;
import com.samsung.multiscreen.Search;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * A {@link MembersInjector} for {@link MainActivity}
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * The fourteen providers are stored once and never reassigned. The first four feed setters of
   * BaseActivity_MembersInjector, and the rest feed setters in this class.
   */
  private final Provider<AdsManager> adsManagerProvider;

  /**
   * This MiraSharePreference provider is distinct from miraSharePreferenceProvider. Both
   * parameters have the same type, so the constructor and create rely on argument position alone
   * to keep them apart, and swapping them would still compile.
   */
  private final Provider<MiraSharePreference> appPrefProvider;

  private final Provider<LuckyDSHelper> luckyDSHelperProvider;

  private final Provider<BillingClientManager> billingClientManagerProvider;

  private final Provider<CastManager> castManagerProvider;

  private final Provider<SamsungControlManager> samsungControlManagerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<MiraSharePreference> miraSharePreferenceProvider;

  private final Provider<QuotaManager> quotaManagerProvider;

  private final Provider<RatingHelper> ratingHelperProvider;

  private final Provider<DiscoveryManager> discoveryManagerProvider;

  private final Provider<Search> samsungSearchProvider;

  private final Provider<BannerAdsHelper> bannerAdsHelperProvider;

  private final Provider<RewardAdManager> rewardAdManagerProvider;

  /**
   * The parameter order here must match the field assignments below and the argument order in
   * create. The two MiraSharePreference parameters are the only pair where a mix-up would not be
   * caught at compile time.
   */
  public MainActivity_MembersInjector(Provider<AdsManager> adsManagerProvider,
      Provider<MiraSharePreference> appPrefProvider,
      Provider<LuckyDSHelper> luckyDSHelperProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<CastManager> castManagerProvider,
      Provider<SamsungControlManager> samsungControlManagerProvider,
      Provider<AppManager> appManagerProvider,
      Provider<MiraSharePreference> miraSharePreferenceProvider,
      Provider<QuotaManager> quotaManagerProvider, Provider<RatingHelper> ratingHelperProvider,
      Provider<DiscoveryManager> discoveryManagerProvider,
      Provider<Search> samsungSearchProvider, Provider<BannerAdsHelper> bannerAdsHelperProvider,
      Provider<RewardAdManager> rewardAdManagerProvider) {
    this.adsManagerProvider = adsManagerProvider;
    this.appPrefProvider = appPrefProvider;
    this.luckyDSHelperProvider = luckyDSHelperProvider;
    this.billingClientManagerProvider = billingClientManagerProvider;
    this.castManagerProvider = castManagerProvider;
    this.samsungControlManagerProvider = samsungControlManagerProvider;
    this.appManagerProvider = appManagerProvider;
    this.miraSharePreferenceProvider = miraSharePreferenceProvider;
    this.quotaManagerProvider = quotaManagerProvider;
    this.ratingHelperProvider = ratingHelperProvider;
    this.discoveryManagerProvider = discoveryManagerProvider;
    this.samsungSearchProvider = samsungSearchProvider;
    this.bannerAdsHelperProvider = bannerAdsHelperProvider;
    this.rewardAdManagerProvider = rewardAdManagerProvider;
  }

  /**
   * Forwards all fourteen providers to the constructor in the same order and returns the result as
   * a MembersInjector.
   */
  public static MembersInjector<MainActivity> create(Provider<AdsManager> adsManagerProvider,
      Provider<MiraSharePreference> appPrefProvider,
      Provider<LuckyDSHelper> luckyDSHelperProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<CastManager> castManagerProvider,
      Provider<SamsungControlManager> samsungControlManagerProvider,
      Provider<AppManager> appManagerProvider,
      Provider<MiraSharePreference> miraSharePreferenceProvider,
      Provider<QuotaManager> quotaManagerProvider, Provider<RatingHelper> ratingHelperProvider,
      Provider<DiscoveryManager> discoveryManagerProvider,
      Provider<Search> samsungSearchProvider, Provider<BannerAdsHelper> bannerAdsHelperProvider,
      Provider<RewardAdManager> rewardAdManagerProvider) {
    return new MainActivity_MembersInjector(adsManagerProvider, appPrefProvider, luckyDSHelperProvider, billingClientManagerProvider, castManagerProvider, samsungControlManagerProvider, appManagerProvider, miraSharePreferenceProvider, quotaManagerProvider, ratingHelperProvider, discoveryManagerProvider, samsungSearchProvider, bannerAdsHelperProvider, rewardAdManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // These four fields are written through BaseActivity_MembersInjector's static methods rather
    // than local setters. Changing what they receive therefore means editing that injector. They
    // are also assigned before any of the fields set in this class.
    BaseActivity_MembersInjector.injectAdsManager(instance, adsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppPref(instance, appPrefProvider.get());
    BaseActivity_MembersInjector.injectLuckyDSHelper(instance, luckyDSHelperProvider.get());
    BaseActivity_MembersInjector.injectBillingClientManager(instance, billingClientManagerProvider.get());
    // From here on, each field is set by a setter in this class. A provider that throws ends the
    // pass with the first four fields and any earlier fields in this class already assigned.
    injectCastManager(instance, castManagerProvider.get());
    injectSamsungControlManager(instance, samsungControlManagerProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    // Reads the second MiraSharePreference provider. Its result goes to miraSharePreference,
    // separate from the value passed to injectAppPref above.
    injectMiraSharePreference(instance, miraSharePreferenceProvider.get());
    injectQuotaManager(instance, quotaManagerProvider.get());
    injectRatingHelper(instance, ratingHelperProvider.get());
    injectDiscoveryManager(instance, discoveryManagerProvider.get());
    injectSamsungSearch(instance, samsungSearchProvider.get());
    injectBannerAdsHelper(instance, bannerAdsHelperProvider.get());
    injectRewardAdManager(instance, rewardAdManagerProvider.get());
  }

  /**
   * Every setter below is one direct field write, so the MainActivity fields must stay visible to
   * this package. Null values are stored as given, and a null activity throws
   * NullPointerException.
   */
  public static void injectCastManager(MainActivity instance, CastManager castManager) {
    instance.castManager = castManager;
  }

  public static void injectSamsungControlManager(MainActivity instance,
      SamsungControlManager samsungControlManager) {
    instance.samsungControlManager = samsungControlManager;
  }

  public static void injectAppManager(MainActivity instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectMiraSharePreference(MainActivity instance,
      MiraSharePreference miraSharePreference) {
    instance.miraSharePreference = miraSharePreference;
  }

  public static void injectQuotaManager(MainActivity instance, QuotaManager quotaManager) {
    instance.quotaManager = quotaManager;
  }

  public static void injectRatingHelper(MainActivity instance, RatingHelper ratingHelper) {
    instance.ratingHelper = ratingHelper;
  }

  public static void injectDiscoveryManager(MainActivity instance,
      DiscoveryManager discoveryManager) {
    instance.discoveryManager = discoveryManager;
  }

  /**
   * Search here is the com.samsung.multiscreen type, stored in the field named samsungSearch.
   */
  public static void injectSamsungSearch(MainActivity instance, Search samsungSearch) {
    instance.samsungSearch = samsungSearch;
  }

  public static void injectBannerAdsHelper(MainActivity instance, BannerAdsHelper bannerAdsHelper) {
    instance.bannerAdsHelper = bannerAdsHelper;
  }

  public static void injectRewardAdManager(MainActivity instance,
      RewardAdManager rewardAdManager) {
    instance.rewardAdManager = rewardAdManager;
  }
}
