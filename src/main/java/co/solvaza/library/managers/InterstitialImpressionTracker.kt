/*
 * A callable that, on each run, logs an AdInterstitialImpression built from its event type and
 * extra tracking map.
 */
package co.solvaza.library.managers

import co.solvaza.library.objects.AdInterstitialImpression

private class InterstitialImpressionTracker(
    private val eventType: String,
    private val impressionExtraTrackingInfo: Map<String, String>,
) : () -> Unit {
    override fun invoke() {
        logEventTracking(
            AdInterstitialImpression(
                eventType,
                impressionExtraTrackingInfo,
            ),
        )
    }
}
