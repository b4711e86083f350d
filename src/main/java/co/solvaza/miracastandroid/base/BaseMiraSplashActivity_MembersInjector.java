/*
 * Injects a BaseMiraSplashActivity using five Dagger providers: four for the fields it inherits
 * from BaseActivity and one for its own appPreference field. injectMembers sets the inherited
 * fields first, through BaseActivity_MembersInjector's static setters, and then sets appPreference
 * with this class's own setter. Two separate providers both yield a MiraSharePreference.
 * appPrefProvider fills appPref and appPreferenceProvider fills appPreference, and each get() is
 * called independently.
 */
package co.solvaza.miracastandroid.base;

import androidx.viewbinding.ViewBinding;

import co.solvaza.library.managers.AdsManager;
import co.solvaza.library.managers.BillingClientManager;
import co.solvaza.miracastandroid.database.MiraSharePreference;
import co.solvaza.miracastandroid.management.LuckyDSHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BaseMiraSplashActivity_MembersInjector<T extends ViewBinding> implements MembersInjector<BaseMiraSplashActivity<T>> {
  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<MiraSharePreference> appPrefProvider;

  private final Provider<LuckyDSHelper> luckyDSHelperProvider;

  private final Provider<BillingClientManager> billingClientManagerProvider;

  /**
   * Kept apart from appPrefProvider even though both have the same type. The two fields are fed by
   * separate get() calls.
   */
  private final Provider<MiraSharePreference> appPreferenceProvider;

  public BaseMiraSplashActivity_MembersInjector(Provider<AdsManager> adsManagerProvider,
      Provider<MiraSharePreference> appPrefProvider, Provider<LuckyDSHelper> luckyDSHelperProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<MiraSharePreference> appPreferenceProvider) {
    this.adsManagerProvider = adsManagerProvider;
    this.appPrefProvider = appPrefProvider;
    this.luckyDSHelperProvider = luckyDSHelperProvider;
    this.billingClientManagerProvider = billingClientManagerProvider;
    this.appPreferenceProvider = appPreferenceProvider;
  }

  public static <T extends ViewBinding> MembersInjector<BaseMiraSplashActivity<T>> create(
      Provider<AdsManager> adsManagerProvider, Provider<MiraSharePreference> appPrefProvider,
      Provider<LuckyDSHelper> luckyDSHelperProvider,
      Provider<BillingClientManager> billingClientManagerProvider,
      Provider<MiraSharePreference> appPreferenceProvider) {
    return new BaseMiraSplashActivity_MembersInjector<T>(adsManagerProvider, appPrefProvider, luckyDSHelperProvider, billingClientManagerProvider, appPreferenceProvider);
  }

  @Override
  public void injectMembers(BaseMiraSplashActivity<T> instance) {
    // Passing this instance to the BaseActivity setters compiles only because
    // BaseMiraSplashActivity<T> is a subtype of BaseActivity<T>. Reusing those setters keeps the
    // two injectors' base-field logic identical.
    BaseActivity_MembersInjector.injectAdsManager(instance, adsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppPref(instance, appPrefProvider.get());
    BaseActivity_MembersInjector.injectLuckyDSHelper(instance, luckyDSHelperProvider.get());
    BaseActivity_MembersInjector.injectBillingClientManager(instance, billingClientManagerProvider.get());
    // The subclass's own field is set last, after all inherited fields are in place.
    injectAppPreference(instance, appPreferenceProvider.get());
  }

  public static <T extends ViewBinding> void injectAppPreference(
      BaseMiraSplashActivity<T> instance, MiraSharePreference appPreference) {
    instance.appPreference = appPreference;
  }
}
