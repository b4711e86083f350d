/*
 * Injects an AdsManager and a BillingClientManager into an OnboardTwoFragment. create and the
 * constructor store the two providers. injectMembers later calls get on each and writes the
 * results through the static setters.
 */
package co.solvaza.miracastandroid.ui.onboarding.v2;

import co.solvaza.library.managers.AdsManager;
import co.solvaza.library.managers.BillingClientManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OnboardTwoFragment_MembersInjector implements MembersInjector<OnboardTwoFragment> {
  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<BillingClientManager> billingClientManagerProvider;

  public OnboardTwoFragment_MembersInjector(Provider<AdsManager> adsManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider) {
    this.adsManagerProvider = adsManagerProvider;
    this.billingClientManagerProvider = billingClientManagerProvider;
  }

  /**
   * Equivalent to calling the constructor, and adds no checks of its own.
   */
  public static MembersInjector<OnboardTwoFragment> create(Provider<AdsManager> adsManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider) {
    return new OnboardTwoFragment_MembersInjector(adsManagerProvider, billingClientManagerProvider);
  }

  @Override
  public void injectMembers(OnboardTwoFragment instance) {
    // Order matters only on failure: an exception from the billing provider leaves adsManager
    // assigned and billingClientManager unchanged.
    injectAdsManager(instance, adsManagerProvider.get());
    injectBillingClientManager(instance, billingClientManagerProvider.get());
  }

  public static void injectAdsManager(OnboardTwoFragment instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  /**
   * Overwrites any billingClientManager the fragment already holds.
   */
  public static void injectBillingClientManager(OnboardTwoFragment instance,
      BillingClientManager billingClientManager) {
    instance.billingClientManager = billingClientManager;
  }
}
