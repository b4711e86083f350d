package co.solvaza.library.objects

/**
 * Type of a purchase as the Google Play Developer API reports it (purchaseType); a purchase made
 * through a normal account has no type, which maps to NORMAL.
 */
enum class PurchaseType(val value: Int) {
    NORMAL(-1),
    TEST(0),
    PROMO(1),
    REWARDED(2);

    companion object {
        fun valueOf(value: Int): PurchaseType = entries.firstOrNull { it.value == value } ?: NORMAL
    }
}
