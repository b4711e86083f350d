/*
 * Declares a single method that fills a DisconnectDialogFragment's dependencies.
 */
package co.solvaza.miracastandroid.ui.dialog;

public interface DisconnectDialogFragment_GeneratedInjector {
  void injectDisconnectDialogFragment(DisconnectDialogFragment disconnectDialogFragment);
}
