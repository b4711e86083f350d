/*
 * Declares a single method that fills a DirectStoreTwoActivity's dependencies.
 */
package co.solvaza.miracastandroid.ui.directstore;

public interface DirectStoreTwoActivity_GeneratedInjector {
  void injectDirectStoreTwoActivity(DirectStoreTwoActivity directStoreTwoActivity);
}
