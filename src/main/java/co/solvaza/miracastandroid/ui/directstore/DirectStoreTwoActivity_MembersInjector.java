/*
 * Sets a DirectStoreTwoActivity's billing, AppManager and ads fields, in the same way as the third
 * store screen. injectMembers asks each stored provider once and hands the result to a public
 * static setter that writes the field. Because the setters are static, a single field can also be
 * set directly with a ready value.
 */
package co.solvaza.miracastandroid.ui.directstore;

import co.solvaza.library.managers.AdsManager;
import co.solvaza.library.managers.BillingClientManager;
import co.solvaza.miracastandroid.management.AppManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DirectStoreTwoActivity_MembersInjector implements MembersInjector<DirectStoreTwoActivity> {
  private final Provider<BillingClientManager> billingClientManagerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<AdsManager> adsManagerProvider;

  public DirectStoreTwoActivity_MembersInjector(
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<AppManager> appManagerProvider, Provider<AdsManager> adsManagerProvider) {
    this.billingClientManagerProvider = billingClientManagerProvider;
    this.appManagerProvider = appManagerProvider;
    this.adsManagerProvider = adsManagerProvider;
  }

  public static MembersInjector<DirectStoreTwoActivity> create(
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<AppManager> appManagerProvider, Provider<AdsManager> adsManagerProvider) {
    return new DirectStoreTwoActivity_MembersInjector(billingClientManagerProvider, appManagerProvider, adsManagerProvider);
  }

  @Override
  public void injectMembers(DirectStoreTwoActivity instance) {
    // The order is billing, app manager, then ads. If one provider throws, only the fields before
    // it are filled.
    injectBillingClientManager(instance, billingClientManagerProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectAdsManager(instance, adsManagerProvider.get());
  }

  public static void injectBillingClientManager(DirectStoreTwoActivity instance,
      BillingClientManager billingClientManager) {
    instance.billingClientManager = billingClientManager;
  }

  public static void injectAppManager(DirectStoreTwoActivity instance, AppManager appManager) {
    // The field is written directly, so it must not become private or move out of this package.
    instance.appManager = appManager;
  }

  public static void injectAdsManager(DirectStoreTwoActivity instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }
}
