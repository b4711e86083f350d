/*
 * Sets a DirectStoreThreeActivity's billing, AppManager and ads fields from three providers. The
 * providers are stored by the constructor or create and are not called until injectMembers runs.
 * Then each get result goes to a public static setter that assigns the matching field. Unlike the
 * first store screen, this one receives no preferences.
 */
package co.solvaza.miracastandroid.ui.directstore;

import co.solvaza.library.managers.AdsManager;
import co.solvaza.library.managers.BillingClientManager;
import co.solvaza.miracastandroid.management.AppManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DirectStoreThreeActivity_MembersInjector implements MembersInjector<DirectStoreThreeActivity> {
  private final Provider<BillingClientManager> billingClientManagerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<AdsManager> adsManagerProvider;

  public DirectStoreThreeActivity_MembersInjector(
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<AppManager> appManagerProvider, Provider<AdsManager> adsManagerProvider) {
    this.billingClientManagerProvider = billingClientManagerProvider;
    this.appManagerProvider = appManagerProvider;
    this.adsManagerProvider = adsManagerProvider;
  }

  public static MembersInjector<DirectStoreThreeActivity> create(
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<AppManager> appManagerProvider, Provider<AdsManager> adsManagerProvider) {
    return new DirectStoreThreeActivity_MembersInjector(billingClientManagerProvider, appManagerProvider, adsManagerProvider);
  }

  @Override
  public void injectMembers(DirectStoreThreeActivity instance) {
    // The fixed order is billing, then app manager, then ads. An exception from any get leaves the
    // earlier fields set.
    injectBillingClientManager(instance, billingClientManagerProvider.get());
    injectAppManager(instance, appManagerProvider.get());
    injectAdsManager(instance, adsManagerProvider.get());
  }

  public static void injectBillingClientManager(DirectStoreThreeActivity instance,
      BillingClientManager billingClientManager) {
    instance.billingClientManager = billingClientManager;
  }

  public static void injectAppManager(DirectStoreThreeActivity instance, AppManager appManager) {
    // This is a direct assignment, so the target field must stay accessible from this package.
    instance.appManager = appManager;
  }

  public static void injectAdsManager(DirectStoreThreeActivity instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }
}
