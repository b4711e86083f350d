/*
 * Declares the hook that Hilt's component implements to inject a SettingActivity's fields.
 */
package co.solvaza.miracastandroid.ui;

public interface SettingActivity_GeneratedInjector {
  void injectSettingActivity(SettingActivity settingActivity);
}
