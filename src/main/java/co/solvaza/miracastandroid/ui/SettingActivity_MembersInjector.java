/*
 * Populates six fields of a SettingActivity from Dagger providers stored at construction.
 * injectMembers asks each provider in turn and hands the value to a static setter that assigns the
 * matching field directly. Unlike the remote-control injector, it sends nothing through a
 * base-class injector. The setters are public, so code that already holds a value can assign one
 * field without any provider.
 */
package co.solvaza.miracastandroid.ui;

import co.solvaza.library.managers.AdsManager;
import co.solvaza.library.managers.BillingClientManager;
import co.solvaza.miracastandroid.database.MiraSharePreference;
import co.solvaza.miracastandroid.management.AppManager;
import co.solvaza.miracastandroid.management.BannerAdsHelper;
import co.solvaza.miracastandroid.management.LuckyDSHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<BillingClientManager> billingClientManagerProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<MiraSharePreference> miraSharePreferenceProvider;

  private final Provider<BannerAdsHelper> bannerAdsHelperProvider;

  private final Provider<LuckyDSHelper> luckyDSHelperProvider;

  /**
   * Each parameter wraps a distinct type, so arguments passed in the wrong order fail to compile
   * rather than mixing up dependencies.
   */
  public SettingActivity_MembersInjector(Provider<BillingClientManager> billingClientManagerProvider,
      Provider<AdsManager> adsManagerProvider, Provider<AppManager> appManagerProvider,
      Provider<MiraSharePreference> miraSharePreferenceProvider,
      Provider<BannerAdsHelper> bannerAdsHelperProvider,
      Provider<LuckyDSHelper> luckyDSHelperProvider) {
    this.billingClientManagerProvider = billingClientManagerProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.appManagerProvider = appManagerProvider;
    this.miraSharePreferenceProvider = miraSharePreferenceProvider;
    this.bannerAdsHelperProvider = bannerAdsHelperProvider;
    this.luckyDSHelperProvider = luckyDSHelperProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<AdsManager> adsManagerProvider, Provider<AppManager> appManagerProvider,
      Provider<MiraSharePreference> miraSharePreferenceProvider,
      Provider<BannerAdsHelper> bannerAdsHelperProvider,
      Provider<LuckyDSHelper> luckyDSHelperProvider) {
    return new SettingActivity_MembersInjector(billingClientManagerProvider, adsManagerProvider, appManagerProvider, miraSharePreferenceProvider, bannerAdsHelperProvider, luckyDSHelperProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // Billing is assigned first and LuckyDSHelper last. If a provider throws, the sequence stops
    // there and every later field stays unset.
    injectBillingClientManager(instance, billingClientManagerProvider.get());
    injectAdsManager(instance, adsManagerProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectMiraSharePreference(instance, miraSharePreferenceProvider.get());
    injectBannerAdsHelper(instance, bannerAdsHelperProvider.get());
    injectLuckyDSHelper(instance, luckyDSHelperProvider.get());
  }

  /**
   * Because this is a direct field write, SettingActivity must keep billingClientManager and the
   * other five injected fields non-private and visible to this package.
   */
  public static void injectBillingClientManager(SettingActivity instance,
      BillingClientManager billingClientManager) {
    instance.billingClientManager = billingClientManager;
  }

  public static void injectAdsManager(SettingActivity instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  public static void injectAppManager(SettingActivity instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectMiraSharePreference(SettingActivity instance,
      MiraSharePreference miraSharePreference) {
    instance.miraSharePreference = miraSharePreference;
  }

  public static void injectBannerAdsHelper(SettingActivity instance,
      BannerAdsHelper bannerAdsHelper) {
    instance.bannerAdsHelper = bannerAdsHelper;
  }

  public static void injectLuckyDSHelper(SettingActivity instance, LuckyDSHelper luckyDSHelper) {
    instance.luckyDSHelper = luckyDSHelper;
  }
}
