/*
 * Fills five fields of a SplashActivity from Dagger providers. Four of these fields are set
 * through BaseActivity_MembersInjector's static setters, and the last one, appPreference, is set
 * by this class. Two of the providers share the type MiraSharePreference: one feeds the base
 * appPref field and the other feeds appPreference. Each provider's get is called separately, so
 * whether both fields end up holding the same object depends on how that type is provided.
 */
package co.solvaza.miracastandroid.ui.splash;

import co.solvaza.library.managers.AdsManager;
import co.solvaza.library.managers.BillingClientManager;
import co.solvaza.miracastandroid.base.BaseActivity_MembersInjector;
import co.solvaza.miracastandroid.database.MiraSharePreference;
import co.solvaza.miracastandroid.management.LuckyDSHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<AdsManager> adsManagerProvider;

  /**
   * This provider feeds the base activity's appPref field, not this activity's appPreference
   * field.
   */
  private final Provider<MiraSharePreference> appPrefProvider;

  private final Provider<LuckyDSHelper> luckyDSHelperProvider;

  private final Provider<BillingClientManager> billingClientManagerProvider;

  /**
   * This provider feeds only this activity's own appPreference field.
   */
  private final Provider<MiraSharePreference> appPreferenceProvider;

  public SplashActivity_MembersInjector(Provider<AdsManager> adsManagerProvider,
      Provider<MiraSharePreference> appPrefProvider, Provider<LuckyDSHelper> luckyDSHelperProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<MiraSharePreference> appPreferenceProvider) {
    this.adsManagerProvider = adsManagerProvider;
    this.appPrefProvider = appPrefProvider;
    this.luckyDSHelperProvider = luckyDSHelperProvider;
    this.billingClientManagerProvider = billingClientManagerProvider;
    this.appPreferenceProvider = appPreferenceProvider;
  }

  /**
   * Arguments are in the same order as the constructor. Swapping the two MiraSharePreference
   * providers would still compile, but it would cross the two fields.
   */
  public static MembersInjector<SplashActivity> create(Provider<AdsManager> adsManagerProvider,
      Provider<MiraSharePreference> appPrefProvider, Provider<LuckyDSHelper> luckyDSHelperProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<MiraSharePreference> appPreferenceProvider) {
    return new SplashActivity_MembersInjector(adsManagerProvider, appPrefProvider, luckyDSHelperProvider, billingClientManagerProvider, appPreferenceProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The four inherited fields go through the base activity's static setters. The splash-only
    // preference is set after them.
    BaseActivity_MembersInjector.injectAdsManager(instance, adsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppPref(instance, appPrefProvider.get());
    BaseActivity_MembersInjector.injectLuckyDSHelper(instance, luckyDSHelperProvider.get());
    BaseActivity_MembersInjector.injectBillingClientManager(instance, billingClientManagerProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
  }

  /**
   * This setter is public and static, so it can set this one field without an injector instance.
   */
  public static void injectAppPreference(SplashActivity instance,
      MiraSharePreference appPreference) {
    instance.appPreference = appPreference;
  }
}
