/*
 * Supplies a ManageSubscriptionsActivity with six dependencies through Dagger's MembersInjector
 * contract. Four belong to the BaseActivity layer and are written through
 * BaseActivity_MembersInjector's static setters. The last two are fields of this activity and are
 * set by the local setters. injectMembers resolves each provider once per call and assigns the
 * base fields before the activity's own.
 */
package co.solvaza.miracastandroid.ui.setting.subscription;

import co.solvaza.library.managers.AdsManager;
import co.solvaza.library.managers.BillingClientManager;
import co.solvaza.library.managers.QuotaManager;
import co.solvaza.miracastandroid.base.BaseActivity_MembersInjector;
import co.solvaza.miracastandroid.database.MiraSharePreference;
import co.solvaza.miracastandroid.management.LuckyDSHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ManageSubscriptionsActivity_MembersInjector implements MembersInjector<ManageSubscriptionsActivity> {
  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<MiraSharePreference> appPrefProvider;

  private final Provider<LuckyDSHelper> luckyDSHelperProvider;

  private final Provider<BillingClientManager> billingClientManagerProvider;

  /**
   * This AdsManager provider is separate from adsManagerProvider and feeds the activity's own
   * localAdsManager field. The base and local fields are therefore bound independently and may or
   * may not hold the same object.
   */
  private final Provider<AdsManager> localAdsManagerProvider;

  private final Provider<QuotaManager> localQuotaManagerProvider;

  public ManageSubscriptionsActivity_MembersInjector(Provider<AdsManager> adsManagerProvider,
      Provider<MiraSharePreference> appPrefProvider,
      Provider<LuckyDSHelper> luckyDSHelperProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<AdsManager> localAdsManagerProvider,
      Provider<QuotaManager> localQuotaManagerProvider) {
    this.adsManagerProvider = adsManagerProvider;
    this.appPrefProvider = appPrefProvider;
    this.luckyDSHelperProvider = luckyDSHelperProvider;
    this.billingClientManagerProvider = billingClientManagerProvider;
    this.localAdsManagerProvider = localAdsManagerProvider;
    this.localQuotaManagerProvider = localQuotaManagerProvider;
  }

  public static MembersInjector<ManageSubscriptionsActivity> create(
      Provider<AdsManager> adsManagerProvider, Provider<MiraSharePreference> appPrefProvider,
      Provider<LuckyDSHelper> luckyDSHelperProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<AdsManager> localAdsManagerProvider,
      Provider<QuotaManager> localQuotaManagerProvider) {
    return new ManageSubscriptionsActivity_MembersInjector(adsManagerProvider, appPrefProvider, luckyDSHelperProvider, billingClientManagerProvider, localAdsManagerProvider, localQuotaManagerProvider);
  }

  @Override
  public void injectMembers(ManageSubscriptionsActivity instance) {
    // Base-layer fields are assigned first through the base injector's static setters, so the way
    // those fields are assigned is defined in one place.
    BaseActivity_MembersInjector.injectAdsManager(instance, adsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppPref(instance, appPrefProvider.get());
    BaseActivity_MembersInjector.injectLuckyDSHelper(instance, luckyDSHelperProvider.get());
    BaseActivity_MembersInjector.injectBillingClientManager(instance, billingClientManagerProvider.get());
    // Only these two fields belong to this activity. Adding another field here also needs a new
    // provider in the constructor and in create.
    injectLocalAdsManager(instance, localAdsManagerProvider.get());
    injectLocalQuotaManager(instance, localQuotaManagerProvider.get());
  }

  public static void injectLocalAdsManager(ManageSubscriptionsActivity instance,
      AdsManager localAdsManager) {
    instance.localAdsManager = localAdsManager;
  }

  public static void injectLocalQuotaManager(ManageSubscriptionsActivity instance,
      QuotaManager localQuotaManager) {
    // This is a direct field write with no null check, so the field must not be private.
    instance.localQuotaManager = localQuotaManager;
  }
}
