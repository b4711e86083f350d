package co.solvaza.library.objects

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

/**
 * The last verified purchase, kept in preferences so it can be verified again when the store
 * cannot be queried. An empty instance means no saved purchase.
 */
data class DataPurchase(
    val orderId: String? = null,
    val purchaseToken: String? = null,
    val products: List<String>? = null,
    val purchaseTime: Long = 0L,
    val productType: String? = null
)

/**
 * A null purchase maps to an empty DataPurchase.
 */
fun Purchase?.map(productDetails: ProductDetails): DataPurchase {
    if (this == null) {
        return DataPurchase()
    }
    return DataPurchase(
        orderId = orderId,
        purchaseToken = purchaseToken,
        products = products,
        purchaseTime = purchaseTime,
        productType = productDetails.productType
    )
}
