/*
 * Sets a LuckyUserDialogFragment's billing, ads and appPref fields from three stored providers.
 * injectMembers calls get on each provider once, in constructor order, and gives each result to a
 * matching public static setter that assigns the field. Providers are only stored at construction,
 * so none of their values is fetched before injectMembers runs.
 */
package co.solvaza.miracastandroid.ui.dialog;

import co.solvaza.library.managers.AdsManager;
import co.solvaza.library.managers.BillingClientManager;
import co.solvaza.miracastandroid.database.MiraSharePreference;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LuckyUserDialogFragment_MembersInjector implements MembersInjector<LuckyUserDialogFragment> {
  private final Provider<BillingClientManager> billingClientManagerProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<MiraSharePreference> appPrefProvider;

  public LuckyUserDialogFragment_MembersInjector(
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<AdsManager> adsManagerProvider, Provider<MiraSharePreference> appPrefProvider) {
    this.billingClientManagerProvider = billingClientManagerProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.appPrefProvider = appPrefProvider;
  }

  public static MembersInjector<LuckyUserDialogFragment> create(
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<AdsManager> adsManagerProvider, Provider<MiraSharePreference> appPrefProvider) {
    return new LuckyUserDialogFragment_MembersInjector(billingClientManagerProvider, adsManagerProvider, appPrefProvider);
  }

  @Override
  public void injectMembers(LuckyUserDialogFragment instance) {
    // Billing comes first here, unlike the dialogs that start with preferences. If one get throws,
    // only the fields before it are filled.
    injectBillingClientManager(instance, billingClientManagerProvider.get());
    injectAdsManager(instance, adsManagerProvider.get());
    injectAppPref(instance, appPrefProvider.get());
  }

  public static void injectBillingClientManager(LuckyUserDialogFragment instance,
      BillingClientManager billingClientManager) {
    instance.billingClientManager = billingClientManager;
  }

  public static void injectAdsManager(LuckyUserDialogFragment instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  public static void injectAppPref(LuckyUserDialogFragment instance, MiraSharePreference appPref) {
    // The MiraSharePreference value goes into a field named appPref. That field must stay
    // non-private and stay in this package for this direct write to compile.
    instance.appPref = appPref;
  }
}
