/*
 * Fills ten fields of a MyApplication instance from ten providers. The constructor, or create,
 * stores the providers; injectMembers then calls get() on each one once, in a fixed order, and
 * passes each result to a static method that writes one field directly. Those static methods can
 * also be called on their own to set a single field. No state is kept beyond the providers, so
 * each injectMembers call asks every provider again.
 */
package co.solvaza.miracastandroid;

import co.solvaza.library.managers.AdsManager;
import co.solvaza.library.managers.BillingClientManager;
import co.solvaza.library.managers.QuotaManager;
import co.solvaza.miracastandroid.database.MiraSharePreference;
import co.solvaza.miracastandroid.management.CastManager;
import co.solvaza.miracastandroid.management.CustomClientRatingManager;
import co.solvaza.miracastandroid.management.RewardAdManager;
import co.solvaza.miracastandroid.network.localhttp.LocalHTTPD;

import com.connectsdk.discovery.DiscoveryManager;
import com.samsung.multiscreen.Search;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  // There is one provider per target field, named after the field it feeds plus Provider; for
  // example, adsManagerProvider feeds adsManager.
  private final Provider<DiscoveryManager> mDiscoveryManagerProvider;

  private final Provider<Search> mSamsungSearchProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<BillingClientManager> billingClientManagerProvider;

  private final Provider<CustomClientRatingManager> ratingManagerProvider;

  private final Provider<QuotaManager> quotaManagerProvider;

  private final Provider<LocalHTTPD> localHTTPDProvider;

  private final Provider<CastManager> castManagerProvider;

  private final Provider<RewardAdManager> rewardAdManagerProvider;

  private final Provider<MiraSharePreference> appPreferenceProvider;

  // Stores the providers without calling them, so nothing is fetched until injectMembers runs. A
  // null provider is not checked here and only fails later, with a NullPointerException on its
  // get() call.
  public MyApplication_MembersInjector(Provider<DiscoveryManager> mDiscoveryManagerProvider,
      Provider<Search> mSamsungSearchProvider, Provider<AdsManager> adsManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<CustomClientRatingManager> ratingManagerProvider,
      Provider<QuotaManager> quotaManagerProvider, Provider<LocalHTTPD> localHTTPDProvider,
      Provider<CastManager> castManagerProvider, Provider<RewardAdManager> rewardAdManagerProvider,
      Provider<MiraSharePreference> appPreferenceProvider) {
    this.mDiscoveryManagerProvider = mDiscoveryManagerProvider;
    this.mSamsungSearchProvider = mSamsungSearchProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.billingClientManagerProvider = billingClientManagerProvider;
    this.ratingManagerProvider = ratingManagerProvider;
    this.quotaManagerProvider = quotaManagerProvider;
    this.localHTTPDProvider = localHTTPDProvider;
    this.castManagerProvider = castManagerProvider;
    this.rewardAdManagerProvider = rewardAdManagerProvider;
    this.appPreferenceProvider = appPreferenceProvider;
  }

  // Static factory with the same parameter order as the constructor; it returns the
  // MembersInjector<MyApplication> interface type.
  public static MembersInjector<MyApplication> create(
      Provider<DiscoveryManager> mDiscoveryManagerProvider,
      Provider<Search> mSamsungSearchProvider, Provider<AdsManager> adsManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<CustomClientRatingManager> ratingManagerProvider,
      Provider<QuotaManager> quotaManagerProvider, Provider<LocalHTTPD> localHTTPDProvider,
      Provider<CastManager> castManagerProvider, Provider<RewardAdManager> rewardAdManagerProvider,
      Provider<MiraSharePreference> appPreferenceProvider) {
    return new MyApplication_MembersInjector(mDiscoveryManagerProvider, mSamsungSearchProvider, adsManagerProvider, billingClientManagerProvider, ratingManagerProvider, quotaManagerProvider, localHTTPDProvider, castManagerProvider, rewardAdManagerProvider, appPreferenceProvider);
  }

  @Override
  public void injectMembers(MyApplication instance) {
    injectMDiscoveryManager(instance, mDiscoveryManagerProvider.get());
    injectMSamsungSearch(instance, mSamsungSearchProvider.get());
    injectAdsManager(instance, adsManagerProvider.get());
    injectBillingClientManager(instance, billingClientManagerProvider.get());
    injectRatingManager(instance, ratingManagerProvider.get());
    injectQuotaManager(instance, quotaManagerProvider.get());
    injectLocalHTTPD(instance, localHTTPDProvider.get());
    injectCastManager(instance, castManagerProvider.get());
    injectRewardAdManager(instance, rewardAdManagerProvider.get());
    injectAppPreference(instance, appPreferenceProvider.get());
  }

  // Writes straight to the field, so MyApplication must keep mDiscoveryManager visible within this
  // package; the same holds for every inject method below.
  public static void injectMDiscoveryManager(MyApplication instance,
      DiscoveryManager mDiscoveryManager) {
    instance.mDiscoveryManager = mDiscoveryManager;
  }

  public static void injectMSamsungSearch(MyApplication instance, Search mSamsungSearch) {
    instance.mSamsungSearch = mSamsungSearch;
  }

  public static void injectAdsManager(MyApplication instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  public static void injectBillingClientManager(MyApplication instance,
      BillingClientManager billingClientManager) {
    instance.billingClientManager = billingClientManager;
  }

  public static void injectRatingManager(MyApplication instance,
      CustomClientRatingManager ratingManager) {
    instance.ratingManager = ratingManager;
  }

  public static void injectQuotaManager(MyApplication instance, QuotaManager quotaManager) {
    instance.quotaManager = quotaManager;
  }

  public static void injectLocalHTTPD(MyApplication instance, LocalHTTPD localHTTPD) {
    instance.localHTTPD = localHTTPD;
  }

  public static void injectCastManager(MyApplication instance, CastManager castManager) {
    instance.castManager = castManager;
  }

  public static void injectRewardAdManager(MyApplication instance,
      RewardAdManager rewardAdManager) {
    instance.rewardAdManager = rewardAdManager;
  }

  public static void injectAppPreference(MyApplication instance, MiraSharePreference appPreference) {
    instance.appPreference = appPreference;
  }
}
