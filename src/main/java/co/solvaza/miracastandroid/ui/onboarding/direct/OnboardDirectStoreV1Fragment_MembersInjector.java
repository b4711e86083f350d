/*
 * Fills the adsManager and billingClientManager fields of an OnboardDirectStoreV1Fragment from two
 * Dagger providers. Constructing the injector only stores the providers. injectMembers then pulls
 * one object from each and hands it to the matching static setter, which assigns the field
 * directly.
 */
package co.solvaza.miracastandroid.ui.onboarding.direct;

import co.solvaza.library.managers.AdsManager;
import co.solvaza.library.managers.BillingClientManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OnboardDirectStoreV1Fragment_MembersInjector implements MembersInjector<OnboardDirectStoreV1Fragment> {
  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<BillingClientManager> billingClientManagerProvider;

  public OnboardDirectStoreV1Fragment_MembersInjector(Provider<AdsManager> adsManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider) {
    this.adsManagerProvider = adsManagerProvider;
    this.billingClientManagerProvider = billingClientManagerProvider;
  }

  public static MembersInjector<OnboardDirectStoreV1Fragment> create(
      Provider<AdsManager> adsManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider) {
    return new OnboardDirectStoreV1Fragment_MembersInjector(adsManagerProvider, billingClientManagerProvider);
  }

  @Override
  public void injectMembers(OnboardDirectStoreV1Fragment instance) {
    // The ads manager is set before the billing manager, so if the billing provider throws,
    // adsManager is already set and billingClientManager is left untouched.
    injectAdsManager(instance, adsManagerProvider.get());
    injectBillingClientManager(instance, billingClientManagerProvider.get());
  }

  /**
   * Static, so a caller can assign an object it already holds without going through any provider.
   */
  public static void injectAdsManager(OnboardDirectStoreV1Fragment instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  public static void injectBillingClientManager(OnboardDirectStoreV1Fragment instance,
      BillingClientManager billingClientManager) {
    instance.billingClientManager = billingClientManager;
  }
}
