package co.solvaza.library.objects

import co.solvaza.library.managers.EventInfo

/**
 * Logged when an app-open ad is seen; the condition is sent under "ads_condition" with the extras.
 */
class AdOpenImpression(
    adsCondition: String,
    extraParams: Map<String, String>,
) : EventInfo(
    "ad_open_impression",
    mapOf("ads_condition" to adsCondition) + extraParams,
)
