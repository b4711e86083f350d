/*
 * Declares one method that injects dependencies into a given DevicesFragment.
 */
package co.solvaza.miracastandroid.ui.main;

public interface DevicesFragment_GeneratedInjector {
  void injectDevicesFragment(DevicesFragment devicesFragment);
}
