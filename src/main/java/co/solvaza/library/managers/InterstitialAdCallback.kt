package co.solvaza.library.managers

/**
 * Events of one interstitial shown by AdsManager.showInterstitialAd. Both do nothing by default.
 */
interface InterstitialAdCallback {
    fun onImpression() {}

    /**
     * Called once when the ad is dismissed, or when it fails to show after the call returned true.
     */
    fun onClosed() {}
}
