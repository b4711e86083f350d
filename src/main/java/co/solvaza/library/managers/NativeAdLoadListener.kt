/*
 * Adapts AppLovin MAX's native ad listener to three lambdas, so callers supply success, failure
 * and click handling without subclassing. Each override runs the base method first and then its
 * lambda. Expiry has no lambda and only runs the base behavior.
 */
package co.solvaza.library.managers

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView

class NativeAdLoadListener(
    private val onSuccess: (nativeAdView: MaxNativeAdView?, ad: MaxAd) -> Unit,
    private val onError: (adUnitId: String, error: MaxError) -> Unit,
    private val onAdClick: (ad: MaxAd) -> Unit,
) :
    MaxNativeAdListener() {
    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
        // Native ad is loaded successfully, hand it to the caller
        super.onNativeAdLoaded(nativeAdView, ad)
        // nativeAdView may be null, and it is passed on unchanged.
        onSuccess(nativeAdView, ad)
    }

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
        super.onNativeAdLoadFailed(adUnitId, error)
        onError(adUnitId, error)
    }

    override fun onNativeAdClicked(ad: MaxAd) {
        super.onNativeAdClicked(ad)
        onAdClick(ad)
    }

    override fun onNativeAdExpired(ad: MaxAd) {
        super.onNativeAdExpired(ad)
    }
}
