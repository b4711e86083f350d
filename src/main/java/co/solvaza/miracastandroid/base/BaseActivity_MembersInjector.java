/*
 * Fills the four dependency fields of a BaseActivity from four Dagger providers. The providers are
 * stored once, through the constructor or create, and are read only when injectMembers runs.
 * injectMembers calls get() on each provider in a fixed order: ads manager, app preference,
 * LuckyDSHelper, then billing manager. It passes each result to a public static setter that writes
 * the value straight into the activity's field. The splash activity injector in this document
 * calls these same static setters to fill its inherited fields.
 */
package co.solvaza.miracastandroid.base;

import androidx.viewbinding.ViewBinding;

import co.solvaza.library.managers.AdsManager;
import co.solvaza.library.managers.BillingClientManager;
import co.solvaza.miracastandroid.database.MiraSharePreference;
import co.solvaza.miracastandroid.management.LuckyDSHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * T only carries the activity's view binding type through, so one injector class serves every
 * binding.
 */
public final class BaseActivity_MembersInjector<T extends ViewBinding> implements MembersInjector<BaseActivity<T>> {
  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<MiraSharePreference> appPrefProvider;

  private final Provider<LuckyDSHelper> luckyDSHelperProvider;

  private final Provider<BillingClientManager> billingClientManagerProvider;

  public BaseActivity_MembersInjector(Provider<AdsManager> adsManagerProvider,
      Provider<MiraSharePreference> appPrefProvider, Provider<LuckyDSHelper> luckyDSHelperProvider,
      Provider<BillingClientManager> billingClientManagerProvider) {
    this.adsManagerProvider = adsManagerProvider;
    this.appPrefProvider = appPrefProvider;
    this.luckyDSHelperProvider = luckyDSHelperProvider;
    this.billingClientManagerProvider = billingClientManagerProvider;
  }

  public static <T extends ViewBinding> MembersInjector<BaseActivity<T>> create(
      Provider<AdsManager> adsManagerProvider, Provider<MiraSharePreference> appPrefProvider,
      Provider<LuckyDSHelper> luckyDSHelperProvider,
      Provider<BillingClientManager> billingClientManagerProvider) {
    return new BaseActivity_MembersInjector<T>(adsManagerProvider, appPrefProvider, luckyDSHelperProvider, billingClientManagerProvider);
  }

  /**
   * The instance gets whatever each provider returns at this moment. Whether that value is shared
   * or new depends on how the provider was bound.
   */
  @Override
  public void injectMembers(BaseActivity<T> instance) {
    injectAdsManager(instance, adsManagerProvider.get());
    injectAppPref(instance, appPrefProvider.get());
    injectLuckyDSHelper(instance, luckyDSHelperProvider.get());
    injectBillingClientManager(instance, billingClientManagerProvider.get());
  }

  public static <T extends ViewBinding> void injectAdsManager(BaseActivity<T> instance,
      AdsManager adsManager) {
    // This assignment only compiles because BaseActivity's field is not private and this class
    // sits in the same package. Making the field private would break every injector that uses this
    // setter.
    instance.adsManager = adsManager;
  }

  public static <T extends ViewBinding> void injectAppPref(BaseActivity<T> instance,
      MiraSharePreference appPref) {
    instance.appPref = appPref;
  }

  public static <T extends ViewBinding> void injectLuckyDSHelper(BaseActivity<T> instance,
      LuckyDSHelper luckyDSHelper) {
    instance.luckyDSHelper = luckyDSHelper;
  }

  /**
   * A null value is stored as is, because the setter does no checking.
   */
  public static <T extends ViewBinding> void injectBillingClientManager(BaseActivity<T> instance,
      BillingClientManager billingClientManager) {
    instance.billingClientManager = billingClientManager;
  }
}
