/*
 * Injects three objects into a DevicesDialogFragment: a MiraSharePreference, a connectsdk
 * DiscoveryManager and a multiscreen Search. The providers are stored at construction and read in
 * that same order by injectMembers. Each result goes through a static setter that assigns the
 * matching fragment field.
 */
package co.solvaza.miracastandroid.ui.remote;

import co.solvaza.miracastandroid.database.MiraSharePreference;

import com.connectsdk.discovery.DiscoveryManager;
import com.samsung.multiscreen.Search;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DevicesDialogFragment_MembersInjector implements MembersInjector<DevicesDialogFragment> {
  private final Provider<MiraSharePreference> miraSharePreferenceProvider;

  private final Provider<DiscoveryManager> discoveryManagerProvider;

  /**
   * Supplies the Search object that is later written to the fragment's samsungSearch field.
   */
  private final Provider<Search> samsungSearchProvider;

  public DevicesDialogFragment_MembersInjector(
      Provider<MiraSharePreference> miraSharePreferenceProvider,
      Provider<DiscoveryManager> discoveryManagerProvider, Provider<Search> samsungSearchProvider) {
    this.miraSharePreferenceProvider = miraSharePreferenceProvider;
    this.discoveryManagerProvider = discoveryManagerProvider;
    this.samsungSearchProvider = samsungSearchProvider;
  }

  public static MembersInjector<DevicesDialogFragment> create(
      Provider<MiraSharePreference> miraSharePreferenceProvider,
      Provider<DiscoveryManager> discoveryManagerProvider,
      Provider<Search> samsungSearchProvider) {
    return new DevicesDialogFragment_MembersInjector(miraSharePreferenceProvider, discoveryManagerProvider, samsungSearchProvider);
  }

  @Override
  public void injectMembers(DevicesDialogFragment instance) {
    // Fields are written one at a time, so an exception from a later provider leaves earlier
    // fields set. For example, a failing Search provider leaves miraSharePreference and
    // discoveryManager assigned but samsungSearch unchanged.
    injectMiraSharePreference(instance, miraSharePreferenceProvider.get());
    injectDiscoveryManager(instance, discoveryManagerProvider.get());
    injectSamsungSearch(instance, samsungSearchProvider.get());
  }

  public static void injectMiraSharePreference(DevicesDialogFragment instance,
      MiraSharePreference miraSharePreference) {
    instance.miraSharePreference = miraSharePreference;
  }

  public static void injectDiscoveryManager(DevicesDialogFragment instance,
      DiscoveryManager discoveryManager) {
    instance.discoveryManager = discoveryManager;
  }

  /**
   * Can be called on its own to replace just the Search object.
   */
  public static void injectSamsungSearch(DevicesDialogFragment instance, Search samsungSearch) {
    instance.samsungSearch = samsungSearch;
  }
}
