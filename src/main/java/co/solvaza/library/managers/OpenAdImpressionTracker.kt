/*
 * A callable that logs an AdOpenImpression from the stored ads condition and extra tracking map
 * each time it runs.
 */
package co.solvaza.library.managers

import co.solvaza.library.objects.AdOpenImpression

private class OpenAdImpressionTracker(
    private val adsCondition: String,
    private val impressionExtraTrackingInfo: Map<String, String>,
) : () -> Unit {
    override fun invoke() {
        logEventTracking(
            AdOpenImpression(
                adsCondition,
                impressionExtraTrackingInfo,
            ),
        )
    }
}
