package co.solvaza.library.managers

import kotlinx.coroutines.delay

/**
 * If the coroutine is cancelled during the delay, no ad is loaded. A null mInterstitialAd also
 * loads nothing.
 */
suspend fun AdsMaxManager.loadInterstitialAdAfterDelay(delayMillis: Long) {
    // Wait before loading the ad
    delay(delayMillis)
    // Load the ad
    this.mInterstitialAd?.loadAd()
}
