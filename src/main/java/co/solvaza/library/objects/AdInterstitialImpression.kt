package co.solvaza.library.objects

import co.solvaza.library.managers.EventInfo

/**
 * Logged when an interstitial is seen; the placement is sent under "placement" with the extras.
 */
class AdInterstitialImpression(
    placement: String,
    extraParams: Map<String, String>,
) : EventInfo(
    "ad_interstitial_impression",
    mapOf("placement" to placement) + extraParams,
)
