/*
 * Declares a single void method through which an implementing component injects an
 * ExpandedControlsActivity.
 */
package co.solvaza.miracastandroid.expandedcontrols;

public interface ExpandedControlsActivity_GeneratedInjector {
  void injectExpandedControlsActivity(
      ExpandedControlsActivity activity);
}
