/*
 * Declares the one method a component uses to inject a DSPromotionActivity.
 */
package co.solvaza.miracastandroid.ui.directstore.discount;

public interface DSPromotionActivity_GeneratedInjector {
  void injectDSPromotionActivity(DSPromotionActivity dSPromotionActivity);
}
