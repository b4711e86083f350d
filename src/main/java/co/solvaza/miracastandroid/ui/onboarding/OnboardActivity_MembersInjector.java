/*
 * Fills the injectable fields of an OnboardActivity from six Dagger providers stored at
 * construction. injectMembers asks each provider for one value. It first writes the four fields
 * the base activity declares, through BaseActivity_MembersInjector, and then the rating-manager
 * and banner-ads fields that OnboardActivity declares itself. The two static inject methods can
 * also be called on their own to set a single field.
 */
package co.solvaza.miracastandroid.ui.onboarding;

import co.solvaza.library.managers.AdsManager;
import co.solvaza.library.managers.BillingClientManager;
import co.solvaza.miracastandroid.base.BaseActivity_MembersInjector;
import co.solvaza.miracastandroid.database.MiraSharePreference;
import co.solvaza.miracastandroid.management.BannerAdsHelper;
import co.solvaza.miracastandroid.management.CustomClientRatingManager;
import co.solvaza.miracastandroid.management.LuckyDSHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OnboardActivity_MembersInjector implements MembersInjector<OnboardActivity> {
  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<MiraSharePreference> appPrefProvider;

  private final Provider<LuckyDSHelper> luckyDSHelperProvider;

  private final Provider<BillingClientManager> billingClientManagerProvider;

  private final Provider<CustomClientRatingManager> clientRatingManagerProvider;

  private final Provider<BannerAdsHelper> bannerAdsHelperProvider;

  /**
   * Only stores the providers; none of them is asked for a value until injectMembers runs.
   */
  public OnboardActivity_MembersInjector(Provider<AdsManager> adsManagerProvider,
      Provider<MiraSharePreference> appPrefProvider,
      Provider<LuckyDSHelper> luckyDSHelperProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<CustomClientRatingManager> clientRatingManagerProvider,
      Provider<BannerAdsHelper> bannerAdsHelperProvider) {
    this.adsManagerProvider = adsManagerProvider;
    this.appPrefProvider = appPrefProvider;
    this.luckyDSHelperProvider = luckyDSHelperProvider;
    this.billingClientManagerProvider = billingClientManagerProvider;
    this.clientRatingManagerProvider = clientRatingManagerProvider;
    this.bannerAdsHelperProvider = bannerAdsHelperProvider;
  }

  /**
   * Equivalent to calling the constructor with the same six providers in the same order.
   */
  public static MembersInjector<OnboardActivity> create(Provider<AdsManager> adsManagerProvider,
      Provider<MiraSharePreference> appPrefProvider,
      Provider<LuckyDSHelper> luckyDSHelperProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<CustomClientRatingManager> clientRatingManagerProvider,
      Provider<BannerAdsHelper> bannerAdsHelperProvider) {
    return new OnboardActivity_MembersInjector(adsManagerProvider, appPrefProvider, luckyDSHelperProvider, billingClientManagerProvider, clientRatingManagerProvider, bannerAdsHelperProvider);
  }

  @Override
  public void injectMembers(OnboardActivity instance) {
    // Base-class fields are written first. Each get() runs once per injectMembers call, so whether
    // the activity receives a fresh or a shared object depends on how that provider is bound.
    BaseActivity_MembersInjector.injectAdsManager(instance, adsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppPref(instance, appPrefProvider.get());
    BaseActivity_MembersInjector.injectLuckyDSHelper(instance, luckyDSHelperProvider.get());
    BaseActivity_MembersInjector.injectBillingClientManager(instance, billingClientManagerProvider.get());
    // If an earlier provider throws, the fields already written stay set and the ones after it are
    // left unset.
    injectClientRatingManager(instance, clientRatingManagerProvider.get());
    injectBannerAdsHelper(instance, bannerAdsHelperProvider.get());
  }

  /**
   * Assigns the field directly, so clientRatingManager on OnboardActivity must not be private; a
   * null instance throws NullPointerException here.
   */
  public static void injectClientRatingManager(OnboardActivity instance,
      CustomClientRatingManager clientRatingManager) {
    instance.clientRatingManager = clientRatingManager;
  }

  /**
   * Same direct assignment as above, for the banner ads helper field.
   */
  public static void injectBannerAdsHelper(OnboardActivity instance, BannerAdsHelper bannerAdsHelper) {
    instance.bannerAdsHelper = bannerAdsHelper;
  }
}
