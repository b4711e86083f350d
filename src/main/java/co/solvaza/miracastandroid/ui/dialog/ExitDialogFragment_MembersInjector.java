/*
 * Fills an ExitDialogFragment's preferences, ads and billing fields from providers that the
 * constructor or create stores. Nothing is fetched until injectMembers runs. Then each provider's
 * get result goes to its own public static setter, one per field, and the setter writes straight
 * into the fragment. The setters can also be used alone to place one value without building the
 * whole injector.
 */
package co.solvaza.miracastandroid.ui.dialog;

import co.solvaza.library.managers.AdsManager;
import co.solvaza.library.managers.BillingClientManager;
import co.solvaza.miracastandroid.database.MiraSharePreference;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ExitDialogFragment_MembersInjector implements MembersInjector<ExitDialogFragment> {
  private final Provider<MiraSharePreference> miraSharePreferenceProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<BillingClientManager> billingClientManagerProvider;

  public ExitDialogFragment_MembersInjector(
      Provider<MiraSharePreference> miraSharePreferenceProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider) {
    this.miraSharePreferenceProvider = miraSharePreferenceProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.billingClientManagerProvider = billingClientManagerProvider;
  }

  public static MembersInjector<ExitDialogFragment> create(
      Provider<MiraSharePreference> miraSharePreferenceProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<BillingClientManager> billingClientManagerProvider) {
    return new ExitDialogFragment_MembersInjector(miraSharePreferenceProvider, adsManagerProvider, billingClientManagerProvider);
  }

  @Override
  public void injectMembers(ExitDialogFragment instance) {
    // The order is fixed: preferences, then ads, then billing. An exception from a later provider
    // leaves the earlier fields already assigned.
    injectMiraSharePreference(instance, miraSharePreferenceProvider.get());
    injectAdsManager(instance, adsManagerProvider.get());
    injectBillingClientManager(instance, billingClientManagerProvider.get());
  }

  public static void injectMiraSharePreference(ExitDialogFragment instance,
      MiraSharePreference miraSharePreference) {
    // This writes the fragment's field directly, so renaming it or making it private breaks this
    // line.
    instance.miraSharePreference = miraSharePreference;
  }

  public static void injectAdsManager(ExitDialogFragment instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  public static void injectBillingClientManager(ExitDialogFragment instance,
      BillingClientManager billingClientManager) {
    instance.billingClientManager = billingClientManager;
  }
}
