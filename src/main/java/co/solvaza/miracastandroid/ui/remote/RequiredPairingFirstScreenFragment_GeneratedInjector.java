/*
 * Declares the single hook through which a component injects a RequiredPairingFirstScreenFragment.
 */
package co.solvaza.miracastandroid.ui.remote;

public interface RequiredPairingFirstScreenFragment_GeneratedInjector {
  void injectRequiredPairingFirstScreenFragment(RequiredPairingFirstScreenFragment fragment);
}
