/*
 * Supplies a DevicesFragment with eight dependencies: a ConnectSDK DiscoveryManager, a
 * com.samsung.multiscreen Search, preferences, quota, ads, billing, casting and the Application.
 * The providers are fixed at construction. injectMembers calls each provider's get once per pass,
 * in the field order below, and stores each result through a per-field static setter. No value is
 * validated, so nulls reach the fragment unchanged.
 */
package co.solvaza.miracastandroid.ui.main;

import android.app.Application;

import co.solvaza.library.managers.AdsManager;
import co.solvaza.library.managers.BillingClientManager;
import co.solvaza.library.managers.QuotaManager;
import co.solvaza.miracastandroid.database.MiraSharePreference;
import co.solvaza.miracastandroid.management.CastManager;

import com.connectsdk.discovery.DiscoveryManager;
import com.samsung.multiscreen.Search;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * A {@link MembersInjector} for {@link DevicesFragment}
 */
public final class DevicesFragment_MembersInjector implements MembersInjector<DevicesFragment> {
  /**
   * The providers are final and never replaced. One injector instance can fill any number of
   * fragments, and each pass reads the providers again.
   */
  private final Provider<DiscoveryManager> discoveryManagerProvider;

  /**
   * Typed as the multiscreen Search. The fragment field it feeds is named samsungSearch, and the
   * setter's name follows that field rather than the type.
   */
  private final Provider<Search> samsungSearchProvider;

  private final Provider<MiraSharePreference> miraSharePreferenceProvider;

  private final Provider<QuotaManager> quotaManagerProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<BillingClientManager> billingClientManagerProvider;

  private final Provider<CastManager> castManagerProvider;

  /**
   * The Application comes from its own provider like every other dependency. A fragment instance
   * therefore has it only after injectMembers runs, not at construction.
   */
  private final Provider<Application> applicationProvider;

  public DevicesFragment_MembersInjector(Provider<DiscoveryManager> discoveryManagerProvider,
      Provider<Search> samsungSearchProvider,
      Provider<MiraSharePreference> miraSharePreferenceProvider,
      Provider<QuotaManager> quotaManagerProvider, Provider<AdsManager> adsManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<CastManager> castManagerProvider, Provider<Application> applicationProvider) {
    this.discoveryManagerProvider = discoveryManagerProvider;
    this.samsungSearchProvider = samsungSearchProvider;
    this.miraSharePreferenceProvider = miraSharePreferenceProvider;
    this.quotaManagerProvider = quotaManagerProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.billingClientManagerProvider = billingClientManagerProvider;
    this.castManagerProvider = castManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The static counterpart of the constructor. It takes the same eight parameters in the same
   * order and returns the injector through the MembersInjector interface.
   */
  public static MembersInjector<DevicesFragment> create(
      Provider<DiscoveryManager> discoveryManagerProvider, Provider<Search> samsungSearchProvider,
      Provider<MiraSharePreference> miraSharePreferenceProvider,
      Provider<QuotaManager> quotaManagerProvider, Provider<AdsManager> adsManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<CastManager> castManagerProvider, Provider<Application> applicationProvider) {
    return new DevicesFragment_MembersInjector(discoveryManagerProvider, samsungSearchProvider, miraSharePreferenceProvider, quotaManagerProvider, adsManagerProvider, billingClientManagerProvider, castManagerProvider, applicationProvider);
  }

  @Override
  public void injectMembers(DevicesFragment instance) {
    // The discovery objects are fetched first and the Application last. A provider that throws
    // stops the pass, leaving earlier fields set and later ones untouched.
    injectDiscoveryManager(instance, discoveryManagerProvider.get());
    injectSamsungSearch(instance, samsungSearchProvider.get());
    injectMiraSharePreference(instance, miraSharePreferenceProvider.get());
    injectQuotaManager(instance, quotaManagerProvider.get());
    injectAdsManager(instance, adsManagerProvider.get());
    injectBillingClientManager(instance, billingClientManagerProvider.get());
    injectCastManager(instance, castManagerProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Each static setter is a single field assignment, so the target field must be reachable from
   * this package and cannot be private. A null fragment throws NullPointerException.
   */
  public static void injectDiscoveryManager(DevicesFragment instance,
      DiscoveryManager discoveryManager) {
    instance.discoveryManager = discoveryManager;
  }

  public static void injectSamsungSearch(DevicesFragment instance, Search samsungSearch) {
    instance.samsungSearch = samsungSearch;
  }

  public static void injectMiraSharePreference(DevicesFragment instance,
      MiraSharePreference miraSharePreference) {
    instance.miraSharePreference = miraSharePreference;
  }

  public static void injectQuotaManager(DevicesFragment instance, QuotaManager quotaManager) {
    instance.quotaManager = quotaManager;
  }

  public static void injectAdsManager(DevicesFragment instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  public static void injectBillingClientManager(DevicesFragment instance,
      BillingClientManager billingClientManager) {
    instance.billingClientManager = billingClientManager;
  }

  public static void injectCastManager(DevicesFragment instance, CastManager castManager) {
    instance.castManager = castManager;
  }

  public static void injectApplication(DevicesFragment instance, Application application) {
    instance.application = application;
  }
}
