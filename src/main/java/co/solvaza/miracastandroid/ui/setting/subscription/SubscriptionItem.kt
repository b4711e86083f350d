/*
 * Holds the display strings for one subscription entry.
 */
package co.solvaza.miracastandroid.ui.setting.subscription

data class SubscriptionItem(
    val title: String,
    val description: String,
    val nextPayment: String,
    val subscriptionSince: String,
)
