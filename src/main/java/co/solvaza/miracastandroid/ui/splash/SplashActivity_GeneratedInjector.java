/*
 * Declares the single hook through which a component injects a SplashActivity.
 */
package co.solvaza.miracastandroid.ui.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
