/*
 * Fills the injectable fields of an OnboardV2Activity from six Dagger providers kept since
 * construction. injectMembers takes one value from each provider. It sets the four base-activity
 * fields through BaseActivity_MembersInjector before the rating-manager and banner-ads fields of
 * OnboardV2Activity itself. The static helpers for those last two fields can be called separately
 * to set just one of them.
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

public final class OnboardV2Activity_MembersInjector implements MembersInjector<OnboardV2Activity> {
  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<MiraSharePreference> appPrefProvider;

  private final Provider<LuckyDSHelper> luckyDSHelperProvider;

  private final Provider<BillingClientManager> billingClientManagerProvider;

  private final Provider<CustomClientRatingManager> clientRatingManagerProvider;

  private final Provider<BannerAdsHelper> bannerAdsHelperProvider;

  /**
   * Holds the providers without calling them; values are requested only inside injectMembers.
   */
  public OnboardV2Activity_MembersInjector(Provider<AdsManager> adsManagerProvider,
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
   * Equivalent to the constructor, taking the six providers in the same order.
   */
  public static MembersInjector<OnboardV2Activity> create(Provider<AdsManager> adsManagerProvider,
      Provider<MiraSharePreference> appPrefProvider,
      Provider<LuckyDSHelper> luckyDSHelperProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<CustomClientRatingManager> clientRatingManagerProvider,
      Provider<BannerAdsHelper> bannerAdsHelperProvider) {
    return new OnboardV2Activity_MembersInjector(adsManagerProvider, appPrefProvider, luckyDSHelperProvider, billingClientManagerProvider, clientRatingManagerProvider, bannerAdsHelperProvider);
  }

  @Override
  public void injectMembers(OnboardV2Activity instance) {
    // The base-class fields come first. Every provider's get() is called once per injection, and
    // its binding decides whether the value is new or shared.
    BaseActivity_MembersInjector.injectAdsManager(instance, adsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppPref(instance, appPrefProvider.get());
    BaseActivity_MembersInjector.injectLuckyDSHelper(instance, luckyDSHelperProvider.get());
    BaseActivity_MembersInjector.injectBillingClientManager(instance, billingClientManagerProvider.get());
    // A provider that throws stops injection midway, leaving the fields above it set and those
    // below it unset.
    injectClientRatingManager(instance, clientRatingManagerProvider.get());
    injectBannerAdsHelper(instance, bannerAdsHelperProvider.get());
  }

  /**
   * Assigns the field directly, so clientRatingManager on OnboardV2Activity must not be private;
   * passing a null instance throws NullPointerException.
   */
  public static void injectClientRatingManager(OnboardV2Activity instance,
      CustomClientRatingManager clientRatingManager) {
    instance.clientRatingManager = clientRatingManager;
  }

  /**
   * Same direct assignment as above, for bannerAdsHelper.
   */
  public static void injectBannerAdsHelper(OnboardV2Activity instance,
      BannerAdsHelper bannerAdsHelper) {
    instance.bannerAdsHelper = bannerAdsHelper;
  }
}
