/*
 * Declares a single method that fills a DirectStoreOneActivity's dependencies.
 */
package co.solvaza.miracastandroid.ui.directstore;

public interface DirectStoreOneActivity_GeneratedInjector {
  void injectDirectStoreOneActivity(DirectStoreOneActivity directStoreOneActivity);
}
