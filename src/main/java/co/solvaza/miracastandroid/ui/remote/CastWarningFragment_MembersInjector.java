/*
 * Gives a CastWarningFragment a MiraSharePreference and a connectsdk DiscoveryManager. Both
 * providers are stored at construction. injectMembers fetches one object from each, in that order,
 * and the static setters write them into the fragment's universalSharePref and discoveryManager
 * fields.
 */
package co.solvaza.miracastandroid.ui.remote;

import co.solvaza.miracastandroid.database.MiraSharePreference;

import com.connectsdk.discovery.DiscoveryManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CastWarningFragment_MembersInjector implements MembersInjector<CastWarningFragment> {
  private final Provider<MiraSharePreference> universalSharePrefProvider;

  private final Provider<DiscoveryManager> discoveryManagerProvider;

  /**
   * The preference provider is kept under the name universalSharePrefProvider, matching the
   * fragment field it feeds, although its type is MiraSharePreference.
   */
  public CastWarningFragment_MembersInjector(
      Provider<MiraSharePreference> universalSharePrefProvider,
      Provider<DiscoveryManager> discoveryManagerProvider) {
    this.universalSharePrefProvider = universalSharePrefProvider;
    this.discoveryManagerProvider = discoveryManagerProvider;
  }

  public static MembersInjector<CastWarningFragment> create(
      Provider<MiraSharePreference> universalSharePrefProvider,
      Provider<DiscoveryManager> discoveryManagerProvider) {
    return new CastWarningFragment_MembersInjector(universalSharePrefProvider, discoveryManagerProvider);
  }

  @Override
  public void injectMembers(CastWarningFragment instance) {
    // If the preference provider throws, no field is written and the discovery provider is never
    // called.
    injectUniversalSharePref(instance, universalSharePrefProvider.get());
    injectDiscoveryManager(instance, discoveryManagerProvider.get());
  }

  public static void injectUniversalSharePref(CastWarningFragment instance,
      MiraSharePreference universalSharePref) {
    instance.universalSharePref = universalSharePref;
  }

  public static void injectDiscoveryManager(CastWarningFragment instance,
      DiscoveryManager discoveryManager) {
    instance.discoveryManager = discoveryManager;
  }
}
