/*
 * Declares the one method through which Dagger injects fields into a NoNetworkActivity.
 */
package co.solvaza.miracastandroid.ui.nonetwork;

public interface NoNetworkActivity_GeneratedInjector {
  void injectNoNetworkActivity(NoNetworkActivity noNetworkActivity);
}
