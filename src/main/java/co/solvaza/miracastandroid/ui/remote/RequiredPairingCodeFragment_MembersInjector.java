/*
 * Injects a MiraSharePreference, a connectsdk DiscoveryManager and a SamsungControlManager into a
 * RequiredPairingCodeFragment, using the same three provider types as the permission screen
 * injector. The providers are held in final fields. Each injectMembers run asks every provider for
 * one object and assigns it through the static setters.
 */
package co.solvaza.miracastandroid.ui.remote;

import co.solvaza.miracastandroid.database.MiraSharePreference;
import co.solvaza.remoteSDK.samsung.SamsungControlManager;

import com.connectsdk.discovery.DiscoveryManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RequiredPairingCodeFragment_MembersInjector implements MembersInjector<RequiredPairingCodeFragment> {
  private final Provider<MiraSharePreference> miraSharePreferenceProvider;

  private final Provider<DiscoveryManager> discoveryManagerProvider;

  private final Provider<SamsungControlManager> samsungControlManagerProvider;

  /**
   * No provider is called here, so constructing the injector creates none of the three
   * dependencies.
   */
  public RequiredPairingCodeFragment_MembersInjector(
      Provider<MiraSharePreference> miraSharePreferenceProvider,
      Provider<DiscoveryManager> discoveryManagerProvider,
      Provider<SamsungControlManager> samsungControlManagerProvider) {
    this.miraSharePreferenceProvider = miraSharePreferenceProvider;
    this.discoveryManagerProvider = discoveryManagerProvider;
    this.samsungControlManagerProvider = samsungControlManagerProvider;
  }

  public static MembersInjector<RequiredPairingCodeFragment> create(
      Provider<MiraSharePreference> miraSharePreferenceProvider,
      Provider<DiscoveryManager> discoveryManagerProvider,
      Provider<SamsungControlManager> samsungControlManagerProvider) {
    return new RequiredPairingCodeFragment_MembersInjector(miraSharePreferenceProvider, discoveryManagerProvider, samsungControlManagerProvider);
  }

  @Override
  public void injectMembers(RequiredPairingCodeFragment instance) {
    // Each get may return a fresh or a shared object depending on its binding, so repeated
    // injection may or may not replace the fragment's objects with new ones.
    injectMiraSharePreference(instance, miraSharePreferenceProvider.get());
    injectDiscoveryManager(instance, discoveryManagerProvider.get());
    injectSamsungControlManager(instance, samsungControlManagerProvider.get());
  }

  public static void injectMiraSharePreference(RequiredPairingCodeFragment instance,
      MiraSharePreference miraSharePreference) {
    instance.miraSharePreference = miraSharePreference;
  }

  /**
   * Assigns the fragment field directly, which requires discoveryManager to be visible within this
   * package.
   */
  public static void injectDiscoveryManager(RequiredPairingCodeFragment instance,
      DiscoveryManager discoveryManager) {
    instance.discoveryManager = discoveryManager;
  }

  public static void injectSamsungControlManager(RequiredPairingCodeFragment instance,
      SamsungControlManager samsungControlManager) {
    instance.samsungControlManager = samsungControlManager;
  }
}
