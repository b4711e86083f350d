package co.solvaza.library.managers

import android.content.Context
import android.os.Bundle
import com.applovin.mediation.MaxAd
import com.google.android.gms.ads.AdValue
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends events and user properties to Firebase Analytics. The application sets instance when
 * event logging is allowed; while it is null the EventTrackingManager functions skip Firebase.
 */
class BaseEventTrackingManager(context: Context) {
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * Parameters are sent as strings. A purchase event also carries its price as the numeric
     * value and its currency, so Firebase counts the revenue.
     */
    fun logEvent(event: EventInfo) {
        val bundle = Bundle()
        event.eventParam.forEach { (key, value) -> bundle.putString(key, value) }
        event.price?.let { bundle.putDouble(FirebaseAnalytics.Param.VALUE, it) }
        event.currency?.let { bundle.putString(FirebaseAnalytics.Param.CURRENCY, it) }
        firebaseAnalytics.logEvent(event.eventType, bundle)
    }

    /**
     * AdMob reports the value in micros of its currency. Nothing is logged for a null value.
     */
    fun analyzeCustomEventRevenue(adValue: AdValue?, eventType: String) {
        adValue ?: return
        firebaseAnalytics.logEvent(eventType, Bundle().apply {
            putDouble(FirebaseAnalytics.Param.VALUE, adValue.valueMicros / 1_000_000.0)
            putString(FirebaseAnalytics.Param.CURRENCY, adValue.currencyCode)
            putInt(PRECISION_TYPE, adValue.precisionType)
        })
    }

    /**
     * AppLovin MAX reports revenue in US dollars. Nothing is logged for a null ad.
     */
    fun analyzeCustomEventRevenueForApplovin(maxAd: MaxAd?, eventType: String) {
        maxAd ?: return
        firebaseAnalytics.logEvent(eventType, Bundle().apply {
            putDouble(FirebaseAnalytics.Param.VALUE, maxAd.revenue)
            putString(FirebaseAnalytics.Param.CURRENCY, "USD")
            putString(FirebaseAnalytics.Param.AD_PLATFORM, "appLovin")
            putString(FirebaseAnalytics.Param.AD_SOURCE, maxAd.networkName)
        })
    }

    fun setCurrentAppVersion(version: String) {
        firebaseAnalytics.setUserProperty(CURRENT_APP_VERSION, version)
    }

    fun setUserSegmentName(userSegmentName: String) {
        firebaseAnalytics.setUserProperty(USER_SEGMENT_NAME, userSegmentName)
    }

    fun setUserProperties(currentAppVersion: String, userSegmentName: String) {
        setCurrentAppVersion(currentAppVersion)
        setUserSegmentName(userSegmentName)
    }

    companion object {
        private const val PRECISION_TYPE = "precision_type"
        private const val CURRENT_APP_VERSION = "current_app_version"
        private const val USER_SEGMENT_NAME = "user_segment_name"

        var instance: BaseEventTrackingManager? = null
    }
}
