package co.solvaza.library.managers

/**
 * Extra parameters added to the banner impression event.
 */
class BannerExtraTrackingInfo(
    val impressionExtraTrackingInfo: Map<String, String> = emptyMap(),
)
