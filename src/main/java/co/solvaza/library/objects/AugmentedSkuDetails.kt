package co.solvaza.library.objects

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

/**
 * A store product with the owned purchases of it. localPremium marks the product the premium state
 * currently comes from.
 */
class AugmentedSkuDetails(
    val skuDetails: ProductDetails,
    var purchases: MutableList<Purchase>? = null
) {
    var localPremium: Boolean = false

    /**
     * State of the last owned purchase, or null when the product is not owned.
     */
    val purchaseState: PurchaseState?
        get() = when (purchases?.lastOrNull()?.purchaseState) {
            null -> null
            Purchase.PurchaseState.PURCHASED -> PurchaseState.PURCHASED
            Purchase.PurchaseState.PENDING -> PurchaseState.PENDING
            else -> PurchaseState.UNKNOWN
        }
}
