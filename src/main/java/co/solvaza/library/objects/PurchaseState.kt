package co.solvaza.library.objects

/**
 * Purchase state of a one-time product as the Google Play Developer API reports it
 * (ProductPurchase.purchaseState).
 */
enum class PurchaseState(val value: Int) {
    UNKNOWN(-1),
    PURCHASED(0),
    CANCELED(1),
    PENDING(2);

    companion object {
        fun valueOf(value: Int): PurchaseState = entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
