/*
 * Top-level helpers that fan each tracking call out to two sinks: the BaseEventTrackingManager
 * singleton and the ClassUtils loggers. A null instance is skipped silently, so no setup order is
 * required. When the instance is missing, only that half of the call is dropped.
 */
package co.solvaza.library.managers

import co.solvaza.library.objects.AdRevenue
import co.solvaza.library.utils.ClassUtils
import com.applovin.mediation.MaxAd
import com.google.android.gms.ads.AdValue

fun logEventTracking(event: EventInfo) {
    BaseEventTrackingManager.instance?.logEvent(event)
    ClassUtils.logEvent(event.eventType, event.eventParam)
}

/**
 * Sends only to ClassUtils and bypasses BaseEventTrackingManager.
 */
fun logEventPlatform(event: EventInfo){
    ClassUtils.logEvent(event.eventType, event.eventParam)
}

fun logEventTrackingPayment(event: EventInfo, isLifetime: Boolean) {
    BaseEventTrackingManager.instance?.logEvent(event)
    ClassUtils.logEventPaymentAdjust(
        event.eventType,
        event.eventParam,
        event.orderId,
        event.price,
        event.currency,
        event.sku,
        event.signature,
        event.purchaseToken,
        event.purchaseTime,
        isLifetime
    )
    ClassUtils.logEventPaymentAppsflyer(event)
}

fun logEventTrackingRevenue(
    adsValue: AdValue? = null,
    maxValue: MaxAd? = null,
    monetizationNetwork: String,
    mediationNetwork: String,
    adType: String
) {
    // Both analyzers run on every call even though usually one of adsValue or maxValue is null, so
    // handling a null value is left to each analyzer.
    BaseEventTrackingManager.instance?.analyzeCustomEventRevenue(
        adsValue,
        AdRevenue().eventType
    )
    BaseEventTrackingManager.instance?.analyzeCustomEventRevenueForApplovin(
        maxValue,
        AdRevenue().eventType
    )
    ClassUtils.logAdRevenue(
        adsValue,
        maxValue,
        monetizationNetwork,
        mediationNetwork,
        adType
    )
}

fun setCurrentAppVersion(version: String) {
    BaseEventTrackingManager.instance?.setCurrentAppVersion(version)
}

/**
 * Unlike setUserProperties, this also forwards the segment name to ClassUtils.
 */
fun setUserSegmentName(userSegmentName: String) {
    BaseEventTrackingManager.instance?.setUserSegmentName(userSegmentName)
    ClassUtils.addParamForAppsflyer(userSegmentName)
}

fun setUserProperties(currentAppVersion: String, userSegmentName: String) {
    BaseEventTrackingManager.instance?.setUserProperties(
        currentAppVersion,
        userSegmentName
    )
}
