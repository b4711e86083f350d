/*
 * Supplies a NativeAdFragment with its AdsManager and BillingClientManager. The two providers are
 * kept from construction. Each injectMembers call asks both providers for an object and writes it
 * into the fragment's fields through the static setters below.
 */
package co.solvaza.miracastandroid.ui.onboarding.v2;

import co.solvaza.library.managers.AdsManager;
import co.solvaza.library.managers.BillingClientManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NativeAdFragment_MembersInjector implements MembersInjector<NativeAdFragment> {
  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<BillingClientManager> billingClientManagerProvider;

  public NativeAdFragment_MembersInjector(Provider<AdsManager> adsManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider) {
    this.adsManagerProvider = adsManagerProvider;
    this.billingClientManagerProvider = billingClientManagerProvider;
  }

  /**
   * Neither this factory nor the constructor checks for null providers, so a null one fails only
   * when injectMembers calls get on it.
   */
  public static MembersInjector<NativeAdFragment> create(Provider<AdsManager> adsManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider) {
    return new NativeAdFragment_MembersInjector(adsManagerProvider, billingClientManagerProvider);
  }

  @Override
  public void injectMembers(NativeAdFragment instance) {
    // Each get may return a fresh or a shared object, depending on how the provider is bound.
    injectAdsManager(instance, adsManagerProvider.get());
    injectBillingClientManager(instance, billingClientManagerProvider.get());
  }

  public static void injectAdsManager(NativeAdFragment instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  public static void injectBillingClientManager(NativeAdFragment instance,
      BillingClientManager billingClientManager) {
    instance.billingClientManager = billingClientManager;
  }
}
