/*
 * Sets seven dependency fields of a CastVideoPlayerFragment: casting, ads, banner, billing, app,
 * quota and a preference store. The constructor or create captures the providers. injectMembers
 * then draws one value from each and passes it to a static setter, so the providers' get calls run
 * in that declared order on every pass. The setters are public and static, which lets other code
 * set one field without a full injection pass.
 */
package co.solvaza.miracastandroid.ui.gallery.album;

import co.solvaza.library.managers.AdsManager;
import co.solvaza.library.managers.BillingClientManager;
import co.solvaza.library.managers.QuotaManager;
import co.solvaza.miracastandroid.database.MiraSharePreference;
import co.solvaza.miracastandroid.management.AppManager;
import co.solvaza.miracastandroid.management.BannerAdsHelper;
import co.solvaza.miracastandroid.management.CastManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * A {@link MembersInjector} for {@link CastVideoPlayerFragment}
 */
public final class CastVideoPlayerFragment_MembersInjector implements MembersInjector<CastVideoPlayerFragment> {
  /**
   * There are seven providers, one per injected field. Both the constructor and create take them
   * in this order. Each has a distinct type, so a mismatched argument fails to compile rather than
   * landing in the wrong field.
   */
  private final Provider<CastManager> castManagerProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<BannerAdsHelper> bannerAdsHelperProvider;

  private final Provider<BillingClientManager> billingClientManagerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<QuotaManager> quotaManagerProvider;

  private final Provider<MiraSharePreference> miraSharePreferenceProvider;

  public CastVideoPlayerFragment_MembersInjector(Provider<CastManager> castManagerProvider,
      Provider<AdsManager> adsManagerProvider, Provider<BannerAdsHelper> bannerAdsHelperProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<AppManager> appManagerProvider, Provider<QuotaManager> quotaManagerProvider,
      Provider<MiraSharePreference> miraSharePreferenceProvider) {
    this.castManagerProvider = castManagerProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.bannerAdsHelperProvider = bannerAdsHelperProvider;
    this.billingClientManagerProvider = billingClientManagerProvider;
    this.appManagerProvider = appManagerProvider;
    this.quotaManagerProvider = quotaManagerProvider;
    this.miraSharePreferenceProvider = miraSharePreferenceProvider;
  }

  /**
   * A static shortcut that forwards the seven providers unchanged to the constructor and returns
   * the result typed as the MembersInjector interface.
   */
  public static MembersInjector<CastVideoPlayerFragment> create(
      Provider<CastManager> castManagerProvider, Provider<AdsManager> adsManagerProvider,
      Provider<BannerAdsHelper> bannerAdsHelperProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<AppManager> appManagerProvider, Provider<QuotaManager> quotaManagerProvider,
      Provider<MiraSharePreference> miraSharePreferenceProvider) {
    return new CastVideoPlayerFragment_MembersInjector(castManagerProvider, adsManagerProvider, bannerAdsHelperProvider, billingClientManagerProvider, appManagerProvider, quotaManagerProvider, miraSharePreferenceProvider);
  }

  @Override
  public void injectMembers(CastVideoPlayerFragment instance) {
    // Each pass calls get anew. Injecting the same fragment again replaces every field with
    // whatever the providers return at that moment, and null values pass straight through.
    injectCastManager(instance, castManagerProvider.get());
    injectAdsManager(instance, adsManagerProvider.get());
    injectBannerAdsHelper(instance, bannerAdsHelperProvider.get());
    injectBillingClientManager(instance, billingClientManagerProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectQuotaManager(instance, quotaManagerProvider.get());
    injectMiraSharePreference(instance, miraSharePreferenceProvider.get());
  }

  /**
   * Assigns directly to the fragment's field, so that field cannot be private. Passing a null
   * fragment throws NullPointerException.
   */
  public static void injectCastManager(CastVideoPlayerFragment instance, CastManager castManager) {
    instance.castManager = castManager;
  }

  public static void injectAdsManager(CastVideoPlayerFragment instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  public static void injectBannerAdsHelper(CastVideoPlayerFragment instance,
      BannerAdsHelper bannerAdsHelper) {
    instance.bannerAdsHelper = bannerAdsHelper;
  }

  public static void injectBillingClientManager(CastVideoPlayerFragment instance,
      BillingClientManager billingClientManager) {
    instance.billingClientManager = billingClientManager;
  }

  public static void injectAppManager(CastVideoPlayerFragment instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * The quota and preference fields are set last, after the casting, ads, banner, billing and app
   * fields are already assigned.
   */
  public static void injectQuotaManager(CastVideoPlayerFragment instance,
      QuotaManager quotaManager) {
    instance.quotaManager = quotaManager;
  }

  public static void injectMiraSharePreference(CastVideoPlayerFragment instance,
      MiraSharePreference miraSharePreference) {
    instance.miraSharePreference = miraSharePreference;
  }
}
