/*
 * Declares the single hook through which a component injects a ManageSubscriptionsActivity.
 */
package co.solvaza.miracastandroid.ui.setting.subscription;

public interface ManageSubscriptionsActivity_GeneratedInjector {
  void injectManageSubscriptionsActivity(ManageSubscriptionsActivity manageSubscriptionsActivity);
}
