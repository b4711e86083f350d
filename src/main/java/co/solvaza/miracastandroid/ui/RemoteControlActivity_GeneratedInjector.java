/*
 * Declares the hook that Hilt's component implements to inject a RemoteControlActivity's fields.
 */
package co.solvaza.miracastandroid.ui;

public interface RemoteControlActivity_GeneratedInjector {
  void injectRemoteControlActivity(RemoteControlActivity remoteControlActivity);
}
