/*
 * Fills a GalleryActivity with nine dependencies taken from providers. Four of them (ads, app
 * preference, LuckyDSHelper and billing) belong to the BaseActivity part and are written through
 * BaseActivity_MembersInjector's static setters. The other five are written by the static methods
 * here. The providers are stored once at construction and queried again on every injectMembers
 * call.
 */
package co.solvaza.miracastandroid.ui.gallery;

import co.solvaza.library.managers.AdsManager;
import co.solvaza.library.managers.BillingClientManager;
import co.solvaza.library.managers.QuotaManager;
import co.solvaza.miracastandroid.base.BaseActivity_MembersInjector;
import co.solvaza.miracastandroid.database.MiraSharePreference;
import co.solvaza.miracastandroid.management.AppManager;
import co.solvaza.miracastandroid.management.CastManager;
import co.solvaza.miracastandroid.management.LuckyDSHelper;

import com.connectsdk.discovery.DiscoveryManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class GalleryActivity_MembersInjector implements MembersInjector<GalleryActivity> {
  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<MiraSharePreference> appPrefProvider;

  private final Provider<LuckyDSHelper> luckyDSHelperProvider;

  private final Provider<BillingClientManager> billingClientManagerProvider;

  private final Provider<DiscoveryManager> discoveryManagerProvider;

  private final Provider<CastManager> castManagerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<QuotaManager> quotaManagerProvider;

  /**
   * This is a second MiraSharePreference provider, separate from appPrefProvider. It fills
   * sharePreference while appPrefProvider fills appPref, so the two fields hold the same object or
   * different ones depending on what each provider returns.
   */
  private final Provider<MiraSharePreference> sharePreferenceProvider;

  /**
   * Argument order matters here. Both preference providers have the same type, so swapping
   * appPrefProvider and sharePreferenceProvider would still compile but fill each field from the
   * other's source.
   */
  public GalleryActivity_MembersInjector(Provider<AdsManager> adsManagerProvider,
      Provider<MiraSharePreference> appPrefProvider,
      Provider<LuckyDSHelper> luckyDSHelperProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<DiscoveryManager> discoveryManagerProvider,
      Provider<CastManager> castManagerProvider, Provider<AppManager> appManagerProvider,
      Provider<QuotaManager> quotaManagerProvider,
      Provider<MiraSharePreference> sharePreferenceProvider) {
    this.adsManagerProvider = adsManagerProvider;
    this.appPrefProvider = appPrefProvider;
    this.luckyDSHelperProvider = luckyDSHelperProvider;
    this.billingClientManagerProvider = billingClientManagerProvider;
    this.discoveryManagerProvider = discoveryManagerProvider;
    this.castManagerProvider = castManagerProvider;
    this.appManagerProvider = appManagerProvider;
    this.quotaManagerProvider = quotaManagerProvider;
    this.sharePreferenceProvider = sharePreferenceProvider;
  }

  public static MembersInjector<GalleryActivity> create(Provider<AdsManager> adsManagerProvider,
      Provider<MiraSharePreference> appPrefProvider,
      Provider<LuckyDSHelper> luckyDSHelperProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<DiscoveryManager> discoveryManagerProvider,
      Provider<CastManager> castManagerProvider, Provider<AppManager> appManagerProvider,
      Provider<QuotaManager> quotaManagerProvider,
      Provider<MiraSharePreference> sharePreferenceProvider) {
    return new GalleryActivity_MembersInjector(adsManagerProvider, appPrefProvider, luckyDSHelperProvider, billingClientManagerProvider, discoveryManagerProvider, castManagerProvider, appManagerProvider, quotaManagerProvider, sharePreferenceProvider);}

  @Override
  public void injectMembers(GalleryActivity instance) {
    // Base-class fields are set first, then GalleryActivity's own fields. Each provider's get() is
    // called exactly once per injection, in this order, so a provider with side effects sees this
    // sequence.
    BaseActivity_MembersInjector.injectAdsManager(instance, adsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppPref(instance, appPrefProvider.get());
    BaseActivity_MembersInjector.injectLuckyDSHelper(instance, luckyDSHelperProvider.get());
    BaseActivity_MembersInjector.injectBillingClientManager(instance, billingClientManagerProvider.get());
    // From here on the targets are fields declared on GalleryActivity. They are assigned directly
    // because this class shares its package.
    injectDiscoveryManager(instance, discoveryManagerProvider.get());
    injectCastManager(instance, castManagerProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectQuotaManager(instance, quotaManagerProvider.get());
    injectSharePreference(instance, sharePreferenceProvider.get());
  }

  /**
   * These public static setters let other code assign a single dependency without constructing
   * this injector.
   */
  public static void injectDiscoveryManager(GalleryActivity instance,
      DiscoveryManager discoveryManager) {
    instance.discoveryManager = discoveryManager;
  }

  /**
   * Each setter is a bare assignment, so calling it again replaces the previous reference.
   */
  public static void injectCastManager(GalleryActivity instance, CastManager castManager) {
    instance.castManager = castManager;
  }

  public static void injectAppManager(GalleryActivity instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectQuotaManager(GalleryActivity instance, QuotaManager quotaManager) {
    instance.quotaManager = quotaManager;
  }

  public static void injectSharePreference(GalleryActivity instance,
      MiraSharePreference sharePreference) {
    instance.sharePreference = sharePreference;
  }
}
