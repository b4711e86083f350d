/*
 * Wraps the AppsFlyer SDK. The companion's init creates a manager, stores it in a static field and
 * starts the SDK, a deep-link subscription and a Google Play purchase client. One mutable map of
 * extra parameters, filled by addUserSegmentName, is merged into every logged event and returned
 * by both purchase data sources, and its first entry is attached to ad revenue logs. Deep-link
 * results are passed on as broadcasts limited to this package. stop halts the SDK, and it halts
 * purchase observation only if init has created the client.
 */
package com.velrilia.appsflyer

import android.content.Context
import android.content.Intent
import android.util.Log
import co.solvaza.library.utils.IMEIUtils
import com.appsflyer.AFAdRevenueData
import com.appsflyer.AppsFlyerLib
import com.appsflyer.MediationNetwork
import com.appsflyer.logAdRevenue
import com.appsflyer.api.PurchaseClient
import com.appsflyer.api.Store
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.appsflyer.deeplink.DeepLinkResult
import java.util.Locale

class AppsFlyerEventManager(private val applicationContext: Context) {

    /**
     * Set only at the end of init, so stop skips it when init never ran.
     */
    private var client: PurchaseClient? = null
    /**
     * Purchase data source lambdas return this map itself, so entries added later by
     * addUserSegmentName are visible whenever they are next invoked.
     */
    private val extraParam = mutableMapOf<String, String>()

    fun init(key: String, isDebug: Boolean) {
        run {
            val instance = AppsFlyerLib.getInstance()
            // The null argument registers no conversion data listener.
            instance.init(
                key,
                null,
                applicationContext
            )
            // Passing false means the SDK does not hold its launch waiting for a customer user ID.
            instance.waitForCustomerUserId(false)
            // Forward deep link results to the app as a broadcast
            instance.subscribeForDeepLink { deepLinkResult: DeepLinkResult ->
                Log.i("VulcanEvent", "subscribeForDeepLink = $deepLinkResult")
                // setPackage keeps delivery inside this app, and the result is sent only as its
                // toString text, not as structured fields.
                val intent = Intent(AFConstant.DEEP_LINK_RESULT)
                intent.setPackage(applicationContext.packageName)
                intent.putExtra(AFConstant.PARAM_VALUE, deepLinkResult.toString())
                applicationContext.sendBroadcast(intent)
            }
            instance.start(applicationContext)
            // When this returns null, no customer ID is set and no extra session is logged; the
            // SDK has already been started above.
            val imei = IMEIUtils.getDeviceIMEI(applicationContext)
            if (imei != null)
                instance.setCustomerIdAndLogSession(
                    imei,
                    applicationContext
                )

            // isDebug drives both SDK debug logging and the purchase client's sandbox mode.
            instance.setDebugLog(isDebug)
            val builder = PurchaseClient.Builder(applicationContext, Store.GOOGLE)
            builder.logSubscriptions(true)
            builder.autoLogInApps(true)
            builder.setSandbox(isDebug)
            // Both purchase event types get the same extra keys that logEvent merges in.
            builder.setSubscriptionPurchaseEventDataSource {
                Log.i("VulcanEvent", "setSubscriptionPurchaseEventDataSource = $extraParam")
                extraParam
            }
            builder.setInAppPurchaseEventDataSource {
                extraParam
            }
            val client: PurchaseClient = builder.build()
            this.client = client
            client.startObservingTransactions()
        }
    }

    fun logEvent(
        eventType: String,
        eventParam: Map<String, String>
    ) {
        Log.i("VulcanEvent", "logEvent")
        // In eventParam + extraParam, extraParam wins on duplicate keys: eventParam
        // user_segment_name=a with extra b sends b.
        Log.i("VulcanEvent", "extra = ${eventParam + extraParam}")
        AppsFlyerLib.getInstance()
            .logEvent(
                applicationContext, eventType,
                eventParam + extraParam, object : AppsFlyerRequestListener {
                    // The listener only logs, so failures never reach the caller.
                    override fun onSuccess() {
                        Log.i("VulcanEvent", "logEvent onSuccess")
                    }

                    override fun onError(code: Int, message: String) {
                        Log.i("VulcanEvent", "logEvent onError $code $message")
                    }
                }
            )
    }

    fun trackAdRevenue(
        revenue: Double,
        currencyCode: String,
        data: HashMap<String, String>
    ) {
        Log.i("VulcanEvent", "trackAdRevenue")
        // The "Vulcan" default applies only when the key is missing; an empty value passes through
        // and becomes "empty_monetization" further down.
        val monetizationNetwork = data["monetizationNetwork"] ?: "Vulcan"
        val mediationNetwork = data["mediationNetwork"] ?: ""
        // The first matching branch wins, so TOPON_PTE must stay ahead of TOPON: "topon_pte" also
        // contains "TOPON". A missing mediation name gives "" and falls to CUSTOM_MEDIATION.
        val mediation = mediationNetwork.uppercase(Locale.getDefault())
        val currency = currencyCode
        // A missing or empty ad type is sent as "none".
        val adType = data["adType"]?.ifEmpty { "none" } ?: "none"
        val adRevenueNetwork = when {

            mediation.contains("ADMOB", true) -> MediationNetwork.GOOGLE_ADMOB

            mediation.contains("MAX", true) -> MediationNetwork.APPLOVIN_MAX

            mediation.contains("IRONSOURCE", true) -> MediationNetwork.IRONSOURCE

            mediation.contains("APPODEAL", true) -> MediationNetwork.APPODEAL

            mediation.contains("ADMOST", true) -> MediationNetwork.ADMOST

            mediation.contains("TOPON_PTE", true) -> MediationNetwork.TOPON_PTE

            mediation.contains("TOPON", true) -> MediationNetwork.TOPON

            mediation.contains("TRADPLUS", true) -> MediationNetwork.TRADPLUS

            mediation.contains("YANDEX", true) -> MediationNetwork.YANDEX

            mediation.contains("CHARTBOOST", true) -> MediationNetwork.CHARTBOOST

            else -> {
                MediationNetwork.CUSTOM_MEDIATION
            }
        }
        val monetization = monetizationNetwork.ifEmpty { "empty_monetization" }

        val adRevenueData = AFAdRevenueData(monetization, adRevenueNetwork, currency, revenue)
        Log.i("VulcanEvent", "monetizationNetwork = $monetizationNetwork")
        val additionalParameters = HashMap<String, String>()
        additionalParameters["ad_type"] = adType
        // Placement is always the fixed value "place".
        additionalParameters["placement"] = "place"
        // Only the first extra entry is forwarded, in insertion order, and an empty value is sent
        // as "none".
        if (extraParam.keys.isNotEmpty()) {
            val key = extraParam.keys.first()
            val value = extraParam[key] ?: ""
            additionalParameters[key] = value.ifEmpty { "none" }
        }
        Log.i("VulcanEvent", "additionalParameters = $additionalParameters")
        AppsFlyerLib.getInstance().logAdRevenue(adRevenueData, additionalParameters)
    }

    fun stop() {
        // Passing true stops the SDK; the safe call skips the client if init never built it.
        AppsFlyerLib.getInstance().stop(true, applicationContext)
        client?.stopObservingTransactions()
    }

    fun addUserSegmentName(paramValue: String) {
        // This overwrites any earlier segment and changes only events and purchases reported
        // afterwards.
        extraParam["user_segment_name"] = paramValue
    }

    fun updateUninstallToken(token: String) {
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
    }

    companion object {
        /**
         * Each companion init replaces this with a new manager.
         */
        var instance: AppsFlyerEventManager? = null
        fun init(applicationContext: Context, keyAppsFlyer: String, isDebug: Boolean) {
            Log.i("VulcanEvent", "start init appsflyer")

            instance = AppsFlyerEventManager(applicationContext)
            instance?.init(keyAppsFlyer, isDebug)
        }
    }
}
