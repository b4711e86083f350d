package co.solvaza.library.managers

/**
 * Events of a banner set up by AdsManager. All do nothing by default.
 */
interface BannerAdCallback {
    /**
     * True once a banner is loaded and placed in the container, false when none can be shown.
     */
    fun onBannerAdLoaded(isSuccess: Boolean) {}

    fun onBannerAdImpression() {}

    fun onBannerAdOpen() {}
}
