package co.solvaza.library.objects

import co.solvaza.library.managers.EventInfo

/**
 * Payment event of one purchased product, logged under the product id. The payment fields go to
 * the attribution SDKs through logEventTrackingPayment.
 */
class PurchaseTracking(
    sku: String,
    orderId: String?,
    signature: String,
    purchaseToken: String,
    price: Double?,
    currency: String?,
    eventName: String,
    purchaseTime: Long,
    paymentState: String,
    purchaseType: String,
    dsCondition: String?,
) : EventInfo(
    eventName,
    mapOf(
        "sku" to sku,
        "payment_state" to paymentState,
        "purchase_type" to purchaseType,
        "ds_condition" to dsCondition.orEmpty(),
    ),
    orderId,
    price,
    currency,
    sku,
    signature,
    purchaseToken,
    purchaseTime,
)
