package co.solvaza.library.objects

/**
 * Payment state of a subscription as the Google Play Developer API reports it
 * (SubscriptionPurchase.paymentState).
 */
enum class PaymentState(val value: Int) {
    UNKNOWN(-1),
    PAYMENT_PENDING(0),
    PAYMENT_RECEIVED(1),
    FREE_TRIAL(2),
    PENDING_DEFERRED_UPGRADE(3);

    companion object {
        fun valueOf(value: Int): PaymentState = entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
