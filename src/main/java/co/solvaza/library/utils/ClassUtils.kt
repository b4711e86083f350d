package co.solvaza.library.utils

import co.solvaza.library.extension.handleExecption
import co.solvaza.library.managers.EventInfo
import com.applovin.mediation.MaxAd
import com.google.android.gms.ads.AdValue

/**
 * Forwards events to the attribution SDKs that are present at run time: the AppsFlyer module
 * (AppsFlyerEventManager, once initialised) and the Adjust SDK. Both are looked up by class name,
 * so the library builds and runs without either; an absent one is skipped.
 */
object ClassUtils {
    private const val APPSFLYER_MANAGER = "com.velrilia.appsflyer.AppsFlyerEventManager"
    private const val ADJUST = "com.adjust.sdk.Adjust"
    private const val ADJUST_EVENT = "com.adjust.sdk.AdjustEvent"
    private const val ADJUST_SUBSCRIPTION = "com.adjust.sdk.AdjustPlayStoreSubscription"

    fun logEvent(eventType: String, eventParam: Map<String, String>) {
        appsFlyerManager()?.callMethod(
            "logEvent",
            arrayOf(String::class.java, Map::class.java),
            eventType,
            eventParam
        )
    }

    /**
     * A lifetime product is sent to Adjust as an event with revenue; a subscription as a Play
     * Store subscription, which Adjust verifies with the signature and token.
     */
    fun logEventPaymentAdjust(
        eventType: String,
        eventParam: Map<String, String>,
        orderId: String?,
        price: Double?,
        currency: String?,
        sku: String?,
        signature: String?,
        purchaseToken: String?,
        purchaseTime: Long?,
        isLifetime: Boolean
    ) {
        val adjust = findClass(ADJUST) ?: return
        try {
            if (isLifetime) {
                val event = Class.forName(ADJUST_EVENT).getConstructor(String::class.java)
                    .newInstance(eventType)
                if (price != null && currency != null) {
                    event.callMethod(
                        "setRevenue",
                        arrayOf(Double::class.javaPrimitiveType!!, String::class.java),
                        price,
                        currency
                    )
                }
                orderId?.let { event.callMethod("setOrderId", arrayOf(String::class.java), it) }
                event.addCallbackParameters(eventParam)
                adjust.getMethod("trackEvent", event.javaClass).invoke(null, event)
            } else {
                val subscription = Class.forName(ADJUST_SUBSCRIPTION).getConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java
                ).newInstance(
                    ((price ?: 0.0) * 1_000_000).toLong(),
                    currency,
                    sku,
                    orderId,
                    signature,
                    purchaseToken
                )
                purchaseTime?.let {
                    subscription.callMethod("setPurchaseTime", arrayOf(Long::class.javaPrimitiveType!!), it)
                }
                subscription.addCallbackParameters(eventParam)
                adjust.getMethod("trackPlayStoreSubscription", subscription.javaClass)
                    .invoke(null, subscription)
            }
        } catch (e: ReflectiveOperationException) {
            handleExecption(e)
        }
    }

    /**
     * The event goes to AppsFlyer under its own name, with the payment details added as
     * parameters.
     */
    fun logEventPaymentAppsflyer(event: EventInfo) {
        val payment = listOfNotNull(
            event.orderId?.let { "order_id" to it },
            event.price?.let { "price" to it.toString() },
            event.currency?.let { "currency" to it },
            event.sku?.let { "sku" to it },
        )
        logEvent(event.eventType, event.eventParam + payment)
    }

    /**
     * AdMob reports revenue in micros of its currency; AppLovin MAX in US dollars. Nothing is sent
     * when both are null.
     */
    fun logAdRevenue(
        adsValue: AdValue?,
        maxValue: MaxAd?,
        monetizationNetwork: String,
        mediationNetwork: String,
        adType: String
    ) {
        val revenue: Pair<Double, String> = when {
            adsValue != null -> adsValue.valueMicros / 1_000_000.0 to adsValue.currencyCode
            maxValue != null -> maxValue.revenue to "USD"
            else -> return
        }
        appsFlyerManager()?.callMethod(
            "trackAdRevenue",
            arrayOf(Double::class.javaPrimitiveType!!, String::class.java, HashMap::class.java),
            revenue.first,
            revenue.second,
            hashMapOf(
                "monetizationNetwork" to monetizationNetwork,
                "mediationNetwork" to mediationNetwork,
                "adType" to adType
            )
        )
    }

    fun addParamForAppsflyer(userSegmentName: String) {
        appsFlyerManager()?.callMethod(
            "addUserSegmentName",
            arrayOf(String::class.java),
            userSegmentName
        )
    }

    private fun findClass(name: String): Class<*>? {
        return try {
            Class.forName(name)
        } catch (e: ClassNotFoundException) {
            null
        }
    }

    /**
     * The instance kept in AppsFlyerEventManager's companion, or null before its init.
     */
    private fun appsFlyerManager(): Any? {
        val manager = findClass(APPSFLYER_MANAGER) ?: return null
        return try {
            val companion = manager.getField("Companion").get(null)
            companion.javaClass.getMethod("getInstance").invoke(companion)
        } catch (e: ReflectiveOperationException) {
            handleExecption(e)
            null
        }
    }

    private fun Any.callMethod(name: String, types: Array<Class<*>>, vararg args: Any?): Any? {
        return try {
            javaClass.getMethod(name, *types).invoke(this, *args)
        } catch (e: ReflectiveOperationException) {
            handleExecption(e)
            null
        }
    }

    private fun Any.addCallbackParameters(params: Map<String, String>) {
        params.forEach { (key, value) ->
            callMethod("addCallbackParameter", arrayOf(String::class.java, String::class.java), key, value)
        }
    }
}
