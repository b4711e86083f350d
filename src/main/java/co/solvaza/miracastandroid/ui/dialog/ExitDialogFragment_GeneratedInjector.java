/*
 * Declares a single method that fills an ExitDialogFragment's dependencies.
 */
package co.solvaza.miracastandroid.ui.dialog;

public interface ExitDialogFragment_GeneratedInjector {
  void injectExitDialogFragment(ExitDialogFragment exitDialogFragment);
}
