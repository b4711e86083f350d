/*
 * Declares the one method that injects dependencies into a DevicesDialogFragment.
 */
package co.solvaza.miracastandroid.ui.remote;

public interface DevicesDialogFragment_GeneratedInjector {
  void injectDevicesDialogFragment(DevicesDialogFragment DevicesDialogFragment);
}
