package co.solvaza.library.managers

/**
 * One analytics event: its name and string parameters. The payment fields are set only by
 * purchase events and are read by logEventTrackingPayment.
 */
open class EventInfo(
    val eventType: String,
    val eventParam: Map<String, String> = emptyMap(),
    val orderId: String? = null,
    val price: Double? = null,
    val currency: String? = null,
    val sku: String? = null,
    val signature: String? = null,
    val purchaseToken: String? = null,
    val purchaseTime: Long? = null,
) {
    override fun toString(): String {
        return "EventInfo(eventType=$eventType, eventParam=$eventParam)"
    }
}
