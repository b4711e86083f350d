/*
 * Declares a single method that fills a DirectStoreThreeActivity's dependencies.
 */
package co.solvaza.miracastandroid.ui.directstore;

public interface DirectStoreThreeActivity_GeneratedInjector {
  void injectDirectStoreThreeActivity(DirectStoreThreeActivity directStoreThreeActivity);
}
