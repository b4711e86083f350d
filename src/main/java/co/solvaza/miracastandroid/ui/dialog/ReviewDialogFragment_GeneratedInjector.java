/*
 * Declares a single method that fills a ReviewDialogFragment's dependencies.
 */
package co.solvaza.miracastandroid.ui.dialog;

public interface ReviewDialogFragment_GeneratedInjector {
  void injectReviewDialogFragment(ReviewDialogFragment reviewDialogFragment);
}
