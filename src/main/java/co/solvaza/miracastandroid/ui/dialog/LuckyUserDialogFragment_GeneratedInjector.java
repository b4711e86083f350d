/*
 * Declares a single method that fills a LuckyUserDialogFragment's dependencies.
 */
package co.solvaza.miracastandroid.ui.dialog;

public interface LuckyUserDialogFragment_GeneratedInjector {
  void injectLuckyUserDialogFragment(LuckyUserDialogFragment luckyUserDialogFragment);
}
