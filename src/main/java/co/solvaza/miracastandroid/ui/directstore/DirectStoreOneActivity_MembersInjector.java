/*
 * Fills four fields of a DirectStoreOneActivity: billing, AppManager, ads and appPref. Each field
 * has its own provider, and the constructor and create only store those providers. injectMembers
 * fetches one value from each provider in that order and passes it to a public static setter that
 * writes the field. Of the three store screens in this package, only this one also receives a
 * MiraSharePreference.
 */
package co.solvaza.miracastandroid.ui.directstore;

import co.solvaza.library.managers.AdsManager;
import co.solvaza.library.managers.BillingClientManager;
import co.solvaza.miracastandroid.database.MiraSharePreference;
import co.solvaza.miracastandroid.management.AppManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DirectStoreOneActivity_MembersInjector implements MembersInjector<DirectStoreOneActivity> {
  private final Provider<BillingClientManager> billingClientManagerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<MiraSharePreference> appPrefProvider;

  public DirectStoreOneActivity_MembersInjector(
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<AppManager> appManagerProvider, Provider<AdsManager> adsManagerProvider,
      Provider<MiraSharePreference> appPrefProvider) {
    this.billingClientManagerProvider = billingClientManagerProvider;
    this.appManagerProvider = appManagerProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.appPrefProvider = appPrefProvider;
  }

  public static MembersInjector<DirectStoreOneActivity> create(
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<AppManager> appManagerProvider, Provider<AdsManager> adsManagerProvider,
      Provider<MiraSharePreference> appPrefProvider) {
    return new DirectStoreOneActivity_MembersInjector(billingClientManagerProvider, appManagerProvider, adsManagerProvider, appPrefProvider);
  }

  @Override
  public void injectMembers(DirectStoreOneActivity instance) {
    // One get per provider per call. If a later provider throws, the fields set before it stay
    // assigned and the rest are untouched.
    injectBillingClientManager(instance, billingClientManagerProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectAdsManager(instance, adsManagerProvider.get());
    injectAppPref(instance, appPrefProvider.get());
  }

  public static void injectBillingClientManager(DirectStoreOneActivity instance,
      BillingClientManager billingClientManager) {
    instance.billingClientManager = billingClientManager;
  }

  public static void injectAppManager(DirectStoreOneActivity instance, AppManager appManager) {
    // This writes the activity's field directly, so appManager must stay non-private and stay in
    // this package.
    instance.appManager = appManager;
  }

  public static void injectAdsManager(DirectStoreOneActivity instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  public static void injectAppPref(DirectStoreOneActivity instance, MiraSharePreference appPref) {
    // The MiraSharePreference value goes into the field named appPref, as it does for the
    // lucky-user dialog.
    instance.appPref = appPref;
  }
}
