package co.solvaza.library.objects

/**
 * Result of verifying a purchase; message carries the text to show when it failed.
 */
data class SubscriptionResult(
    val verifyStatus: VerifyStatus,
    val paymentState: PaymentState = PaymentState.UNKNOWN,
    val purchaseState: PurchaseState = PurchaseState.UNKNOWN,
    val purchaseType: PurchaseType = PurchaseType.NORMAL,
    val message: String? = null
) {
    constructor(verifyStatus: VerifyStatus, message: String?) : this(
        verifyStatus,
        PaymentState.UNKNOWN,
        PurchaseState.UNKNOWN,
        PurchaseType.NORMAL,
        message
    )
}
