/*
 * Supplies a RequiredPairingFailedFragment with its preference store and its discovery manager
 * through Dagger's MembersInjector contract. The providers are kept from construction.
 * injectMembers asks each provider for a value at call time and passes it to a static setter,
 * which assigns the fragment field directly.
 */
package co.solvaza.miracastandroid.ui.remote;

import co.solvaza.miracastandroid.database.MiraSharePreference;

import com.connectsdk.discovery.DiscoveryManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RequiredPairingFailedFragment_MembersInjector implements MembersInjector<RequiredPairingFailedFragment> {
  private final Provider<MiraSharePreference> miraSharePreferenceProvider;

  private final Provider<DiscoveryManager> discoveryManagerProvider;

  public RequiredPairingFailedFragment_MembersInjector(
      Provider<MiraSharePreference> miraSharePreferenceProvider,
      Provider<DiscoveryManager> discoveryManagerProvider) {
    this.miraSharePreferenceProvider = miraSharePreferenceProvider;
    this.discoveryManagerProvider = discoveryManagerProvider;
  }

  public static MembersInjector<RequiredPairingFailedFragment> create(
      Provider<MiraSharePreference> miraSharePreferenceProvider,
      Provider<DiscoveryManager> discoveryManagerProvider) {
    return new RequiredPairingFailedFragment_MembersInjector(miraSharePreferenceProvider, discoveryManagerProvider);
  }

  @Override
  public void injectMembers(RequiredPairingFailedFragment instance) {
    // Values are fetched from the providers only now, on each injection. Whether that returns a
    // shared or a new instance depends on how those bindings are scoped.
    injectMiraSharePreference(instance, miraSharePreferenceProvider.get());
    injectDiscoveryManager(instance, discoveryManagerProvider.get());
  }

  public static void injectMiraSharePreference(RequiredPairingFailedFragment instance,
      MiraSharePreference miraSharePreference) {
    // This is a plain field write with no null check, so the fragment field must not be private.
    instance.miraSharePreference = miraSharePreference;
  }

  public static void injectDiscoveryManager(RequiredPairingFailedFragment instance,
      DiscoveryManager discoveryManager) {
    instance.discoveryManager = discoveryManager;
  }
}
