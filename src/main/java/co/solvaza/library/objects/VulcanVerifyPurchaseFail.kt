package co.solvaza.library.objects

import co.solvaza.library.managers.EventInfo

/**
 * Logged when the server rejects a purchase; status tells whether the order id looks like a
 * Google Play one.
 */
class VulcanVerifyPurchaseFail(
    typeVerify: TypeVerify,
    status: Boolean,
) : EventInfo(
    "vulcan_verify_purchase_fail",
    mapOf(
        "type_verify" to typeVerify.name,
        "status" to status.toString(),
    ),
)
