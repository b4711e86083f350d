/*
 * Sets four dependencies on a DSPromotionActivity. The constructor or create stores one provider
 * per dependency. Each injectMembers call then asks every provider for a value and writes it into
 * the matching field. The appPref field belongs to the BaseDSTimerActivity part, so it is written
 * through that class's injector rather than through a method here.
 */
package co.solvaza.miracastandroid.ui.directstore.discount;

import co.solvaza.library.managers.AdsManager;
import co.solvaza.library.managers.BillingClientManager;
import co.solvaza.miracastandroid.database.MiraSharePreference;
import co.solvaza.miracastandroid.management.AppManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DSPromotionActivity_MembersInjector implements MembersInjector<DSPromotionActivity> {
  private final Provider<MiraSharePreference> appPrefProvider;

  private final Provider<BillingClientManager> billingClientManagerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<AdsManager> adsManagerProvider;

  public DSPromotionActivity_MembersInjector(Provider<MiraSharePreference> appPrefProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<AppManager> appManagerProvider, Provider<AdsManager> adsManagerProvider) {
    this.appPrefProvider = appPrefProvider;
    this.billingClientManagerProvider = billingClientManagerProvider;
    this.appManagerProvider = appManagerProvider;
    this.adsManagerProvider = adsManagerProvider;
  }

  public static MembersInjector<DSPromotionActivity> create(
      Provider<MiraSharePreference> appPrefProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<AppManager> appManagerProvider, Provider<AdsManager> adsManagerProvider) {
    return new DSPromotionActivity_MembersInjector(appPrefProvider, billingClientManagerProvider, appManagerProvider, adsManagerProvider);}

  @Override
  public void injectMembers(DSPromotionActivity instance) {
    // The inherited field is set first, then the fields declared on DSPromotionActivity itself.
    // Each provider's get() runs once per injection, so whether instances are shared depends on
    // what each provider returns.
    BaseDSTimerActivity_MembersInjector.injectAppPref(instance, appPrefProvider.get());
    injectBillingClientManager(instance, billingClientManagerProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectAdsManager(instance, adsManagerProvider.get());
  }

  /**
   * This setter is static, so other code can set one field without building an injector. It does
   * no null check, so a null argument leaves the field null.
   */
  public static void injectBillingClientManager(DSPromotionActivity instance,
      BillingClientManager billingClientManager) {
    instance.billingClientManager = billingClientManager;
  }

  public static void injectAppManager(DSPromotionActivity instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectAdsManager(DSPromotionActivity instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }
}
