/*
 * Declares the one method that injects dependencies into a RequiredPairingCodeFragment.
 */
package co.solvaza.miracastandroid.ui.remote;

public interface RequiredPairingCodeFragment_GeneratedInjector {
  void injectRequiredPairingCodeFragment(RequiredPairingCodeFragment RequiredPairingCodeFragment);
}
