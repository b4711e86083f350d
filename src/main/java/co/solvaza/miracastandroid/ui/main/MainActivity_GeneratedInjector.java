/*
 * Declares one method that injects dependencies into a given MainActivity.
 */
package co.solvaza.miracastandroid.ui.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
