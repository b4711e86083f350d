package co.solvaza.library.objects

import co.solvaza.library.managers.EventInfo

/**
 * Logged for each product of an accepted purchase, with where it was bought; addParam entries are
 * added as they are.
 */
class VulcanInAppPurchase(
    switchType: String,
    switchFlow: String,
    productId: String,
    productGroup: String,
    addParam: Map<String, String>,
    skusubtype: String,
    paymentState: String,
    purchaseType: String,
) : EventInfo(
    "vulcan_in_app_purchase",
    mapOf(
        "switch_type" to switchType,
        "switch_flow" to switchFlow,
        "product_id" to productId,
        "product_group" to productGroup,
        "skusubtype" to skusubtype,
        "payment_state" to paymentState,
        "purchase_type" to purchaseType,
    ) + addParam,
)
