/*
 * Supplies a RequiredPairingFirstScreenFragment with a preference store, a discovery manager and a
 * Samsung control manager through Dagger's MembersInjector contract. The three providers are kept
 * from construction. injectMembers resolves them in that order and routes each value through a
 * static setter that writes the matching fragment field. The setters are public and static, so a
 * caller that already holds the values can assign them without an injector instance.
 */
package co.solvaza.miracastandroid.ui.remote;

import co.solvaza.miracastandroid.database.MiraSharePreference;
import co.solvaza.remoteSDK.samsung.SamsungControlManager;

import com.connectsdk.discovery.DiscoveryManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RequiredPairingFirstScreenFragment_MembersInjector implements MembersInjector<RequiredPairingFirstScreenFragment> {
  private final Provider<MiraSharePreference> miraSharePreferenceProvider;

  private final Provider<DiscoveryManager> discoveryManagerProvider;

  private final Provider<SamsungControlManager> samsungControlManagerProvider;

  public RequiredPairingFirstScreenFragment_MembersInjector(
      Provider<MiraSharePreference> miraSharePreferenceProvider,
      Provider<DiscoveryManager> discoveryManagerProvider,
      Provider<SamsungControlManager> samsungControlManagerProvider) {
    this.miraSharePreferenceProvider = miraSharePreferenceProvider;
    this.discoveryManagerProvider = discoveryManagerProvider;
    this.samsungControlManagerProvider = samsungControlManagerProvider;
  }

  /**
   * This factory stands in for the constructor and only wraps the same three providers in a new
   * injector.
   */
  public static MembersInjector<RequiredPairingFirstScreenFragment> create(
      Provider<MiraSharePreference> miraSharePreferenceProvider,
      Provider<DiscoveryManager> discoveryManagerProvider,
      Provider<SamsungControlManager> samsungControlManagerProvider) {
    return new RequiredPairingFirstScreenFragment_MembersInjector(miraSharePreferenceProvider, discoveryManagerProvider, samsungControlManagerProvider);
  }

  @Override
  public void injectMembers(RequiredPairingFirstScreenFragment instance) {
    // Providers are resolved one after another in this order. If one provider throws, the fields
    // after it stay unset while the earlier ones are already assigned.
    injectMiraSharePreference(instance, miraSharePreferenceProvider.get());
    injectDiscoveryManager(instance, discoveryManagerProvider.get());
    injectSamsungControlManager(instance, samsungControlManagerProvider.get());
  }

  public static void injectMiraSharePreference(RequiredPairingFirstScreenFragment instance,
      MiraSharePreference miraSharePreference) {
    instance.miraSharePreference = miraSharePreference;
  }

  public static void injectDiscoveryManager(RequiredPairingFirstScreenFragment instance,
      DiscoveryManager discoveryManager) {
    instance.discoveryManager = discoveryManager;
  }

  public static void injectSamsungControlManager(RequiredPairingFirstScreenFragment instance,
      SamsungControlManager samsungControlManager) {
    instance.samsungControlManager = samsungControlManager;
  }
}
