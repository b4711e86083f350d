/*
 * Sets the adsManager and billingClientManager fields of an OnboardThreeFragment from providers
 * held since construction. injectMembers fetches one object per provider and passes it to a static
 * setter. The setters can also be called alone to replace a single field.
 */
package co.solvaza.miracastandroid.ui.onboarding.v2;

import co.solvaza.library.managers.AdsManager;
import co.solvaza.library.managers.BillingClientManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OnboardThreeFragment_MembersInjector implements MembersInjector<OnboardThreeFragment> {
  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<BillingClientManager> billingClientManagerProvider;

  public OnboardThreeFragment_MembersInjector(Provider<AdsManager> adsManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider) {
    this.adsManagerProvider = adsManagerProvider;
    this.billingClientManagerProvider = billingClientManagerProvider;
  }

  public static MembersInjector<OnboardThreeFragment> create(
      Provider<AdsManager> adsManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider) {
    return new OnboardThreeFragment_MembersInjector(adsManagerProvider, billingClientManagerProvider);
  }

  @Override
  public void injectMembers(OnboardThreeFragment instance) {
    // A second injectMembers call fetches again and overwrites both fields with whatever the
    // providers now return.
    injectAdsManager(instance, adsManagerProvider.get());
    injectBillingClientManager(instance, billingClientManagerProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment's adsManager must be visible in this package.
   */
  public static void injectAdsManager(OnboardThreeFragment instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  public static void injectBillingClientManager(OnboardThreeFragment instance,
      BillingClientManager billingClientManager) {
    instance.billingClientManager = billingClientManager;
  }
}
