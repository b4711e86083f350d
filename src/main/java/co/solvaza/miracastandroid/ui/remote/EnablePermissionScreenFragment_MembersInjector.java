/*
 * Fills an EnablePermissionScreenFragment with a MiraSharePreference, a connectsdk
 * DiscoveryManager and a SamsungControlManager. Three providers are kept from construction.
 * injectMembers calls get on each in turn and hands the result to a static setter that writes the
 * fragment field, so the three fields are set in declaration order.
 */
package co.solvaza.miracastandroid.ui.remote;

import co.solvaza.miracastandroid.database.MiraSharePreference;
import co.solvaza.remoteSDK.samsung.SamsungControlManager;

import com.connectsdk.discovery.DiscoveryManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EnablePermissionScreenFragment_MembersInjector implements MembersInjector<EnablePermissionScreenFragment> {
  private final Provider<MiraSharePreference> miraSharePreferenceProvider;

  private final Provider<DiscoveryManager> discoveryManagerProvider;

  private final Provider<SamsungControlManager> samsungControlManagerProvider;

  public EnablePermissionScreenFragment_MembersInjector(
      Provider<MiraSharePreference> miraSharePreferenceProvider,
      Provider<DiscoveryManager> discoveryManagerProvider,
      Provider<SamsungControlManager> samsungControlManagerProvider) {
    this.miraSharePreferenceProvider = miraSharePreferenceProvider;
    this.discoveryManagerProvider = discoveryManagerProvider;
    this.samsungControlManagerProvider = samsungControlManagerProvider;
  }

  /**
   * Stores the providers without calling them and without null checks, so a null provider only
   * fails once injectMembers reaches it.
   */
  public static MembersInjector<EnablePermissionScreenFragment> create(
      Provider<MiraSharePreference> miraSharePreferenceProvider,
      Provider<DiscoveryManager> discoveryManagerProvider,
      Provider<SamsungControlManager> samsungControlManagerProvider) {
    return new EnablePermissionScreenFragment_MembersInjector(miraSharePreferenceProvider, discoveryManagerProvider, samsungControlManagerProvider);
  }

  @Override
  public void injectMembers(EnablePermissionScreenFragment instance) {
    // With a null instance, the preference provider is still called before the field write throws
    // NullPointerException, and the other two providers are never called.
    injectMiraSharePreference(instance, miraSharePreferenceProvider.get());
    injectDiscoveryManager(instance, discoveryManagerProvider.get());
    injectSamsungControlManager(instance, samsungControlManagerProvider.get());
  }

  public static void injectMiraSharePreference(EnablePermissionScreenFragment instance,
      MiraSharePreference miraSharePreference) {
    instance.miraSharePreference = miraSharePreference;
  }

  public static void injectDiscoveryManager(EnablePermissionScreenFragment instance,
      DiscoveryManager discoveryManager) {
    instance.discoveryManager = discoveryManager;
  }

  /**
   * Overwrites any SamsungControlManager the fragment already holds; passing null is not rejected.
   */
  public static void injectSamsungControlManager(EnablePermissionScreenFragment instance,
      SamsungControlManager samsungControlManager) {
    instance.samsungControlManager = samsungControlManager;
  }
}
