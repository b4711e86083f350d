package co.solvaza.library.objects

/**
 * Outcome of an attempt to show an ad, as shown in the ads debug messages.
 */
enum class StatusShowAds {
    SUCCESS,
    FAIL_BY_LOAD
}
