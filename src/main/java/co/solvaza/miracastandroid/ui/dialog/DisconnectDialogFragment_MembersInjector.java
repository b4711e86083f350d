/*
 * Fills three fields of a DisconnectDialogFragment from three providers kept since construction.
 * The constructor and create only store the providers and call none of them. injectMembers pulls
 * one value from each provider and passes it to a static setter that assigns the field directly.
 * The setters run in a fixed order: preferences, then ads, then billing. Each setter is public and
 * static, so it can also be called by itself with a ready value.
 */
package co.solvaza.miracastandroid.ui.dialog;

import co.solvaza.library.managers.AdsManager;
import co.solvaza.library.managers.BillingClientManager;
import co.solvaza.miracastandroid.database.MiraSharePreference;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DisconnectDialogFragment_MembersInjector implements MembersInjector<DisconnectDialogFragment> {
  private final Provider<MiraSharePreference> miraSharePreferenceProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<BillingClientManager> billingClientManagerProvider;

  public DisconnectDialogFragment_MembersInjector(
      Provider<MiraSharePreference> miraSharePreferenceProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider) {
    this.miraSharePreferenceProvider = miraSharePreferenceProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.billingClientManagerProvider = billingClientManagerProvider;
  }

  public static MembersInjector<DisconnectDialogFragment> create(
      Provider<MiraSharePreference> miraSharePreferenceProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider) {
    return new DisconnectDialogFragment_MembersInjector(miraSharePreferenceProvider, adsManagerProvider, billingClientManagerProvider);
  }

  @Override
  public void injectMembers(DisconnectDialogFragment instance) {
    // Each provider is asked once per call. If a get throws, the fields set by earlier lines stay
    // set and the later fields keep their previous values.
    injectMiraSharePreference(instance, miraSharePreferenceProvider.get());
    injectAdsManager(instance, adsManagerProvider.get());
    injectBillingClientManager(instance, billingClientManagerProvider.get());
  }

  public static void injectMiraSharePreference(DisconnectDialogFragment instance,
      MiraSharePreference miraSharePreference) {
    // The field is assigned directly, so it must stay non-private and stay in this package, or
    // this line stops compiling.
    instance.miraSharePreference = miraSharePreference;
  }

  public static void injectAdsManager(DisconnectDialogFragment instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  public static void injectBillingClientManager(DisconnectDialogFragment instance,
      BillingClientManager billingClientManager) {
    instance.billingClientManager = billingClientManager;
  }
}
