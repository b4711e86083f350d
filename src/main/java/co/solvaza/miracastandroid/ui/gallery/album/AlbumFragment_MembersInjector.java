/*
 * Fills four dependency fields of an AlbumFragment from providers that are held since
 * construction. injectMembers pulls one value from each provider in a fixed order: ads, banner,
 * billing, then app. It hands each value to a matching static setter. The static setters can also
 * be called alone to set a single field without a full pass.
 */
package co.solvaza.miracastandroid.ui.gallery.album;

import co.solvaza.library.managers.AdsManager;
import co.solvaza.library.managers.BillingClientManager;
import co.solvaza.miracastandroid.management.AppManager;
import co.solvaza.miracastandroid.management.BannerAdsHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * A {@link MembersInjector} for {@link AlbumFragment}
 */
public final class AlbumFragment_MembersInjector implements MembersInjector<AlbumFragment> {
  /**
   * Each provider field is final and set once. No provider is checked for null here, so a null
   * provider fails only when injectMembers calls get on it.
   */
  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<BannerAdsHelper> bannerAdsHelperProvider;

  private final Provider<BillingClientManager> billingClientManagerProvider;

  private final Provider<AppManager> appManagerProvider;

  public AlbumFragment_MembersInjector(Provider<AdsManager> adsManagerProvider,
      Provider<BannerAdsHelper> bannerAdsHelperProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<AppManager> appManagerProvider) {
    this.adsManagerProvider = adsManagerProvider;
    this.bannerAdsHelperProvider = bannerAdsHelperProvider;
    this.billingClientManagerProvider = billingClientManagerProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<AlbumFragment> create(Provider<AdsManager> adsManagerProvider,
      Provider<BannerAdsHelper> bannerAdsHelperProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<AppManager> appManagerProvider) {
    return new AlbumFragment_MembersInjector(adsManagerProvider, bannerAdsHelperProvider, billingClientManagerProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(AlbumFragment instance) {
    // Every call to injectMembers calls get again on all four providers. Whether the fragment
    // receives a shared or a fresh object therefore depends on each provider. Values are stored
    // without null checks.
    injectAdsManager(instance, adsManagerProvider.get());
    injectBannerAdsHelper(instance, bannerAdsHelperProvider.get());
    injectBillingClientManager(instance, billingClientManagerProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Writes straight into the fragment's field, so that field must stay visible to this package. A
   * null instance throws NullPointerException.
   */
  public static void injectAdsManager(AlbumFragment instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  public static void injectBannerAdsHelper(AlbumFragment instance, BannerAdsHelper bannerAdsHelper) {
    instance.bannerAdsHelper = bannerAdsHelper;
  }

  public static void injectBillingClientManager(AlbumFragment instance,
      BillingClientManager billingClientManager) {
    instance.billingClientManager = billingClientManager;
  }

  public static void injectAppManager(AlbumFragment instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
