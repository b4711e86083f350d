/*
 * Binds a Google Mobile Ads native ad to a NativeAdView whose child views are looked up by layout
 * id. It assigns the asset views and hides any view whose asset the ad lacks. It then fills in
 * text, icon, rating and first image, registers the ad with the view, and attaches video lifecycle
 * callbacks when the media has video.
 */
package co.solvaza.miracastandroid.ui.main

import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import co.solvaza.miracastandroid.R
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

fun NativeAdView.setUpWith(nativeAd: NativeAd) {
    // Set the media view.
    mediaView = findViewById(R.id.nativeAdsImg)

    // Set other ad assets.
    headlineView = findViewById(R.id.nativeAdsTitle)
    bodyView = findViewById(R.id.nativeAdsContent)
    callToActionView = findViewById(R.id.nativeAdsAction)
    iconView = findViewById(R.id.nativeAdsIcon)
    starRatingView = findViewById(R.id.nativeAdsRating)
    imageView = findViewById(R.id.nativeAdsBody)

    (headlineView as? TextView)?.text = nativeAd.headline

    val adMedia = nativeAd.mediaContent
    if (adMedia != null) {
        mediaView?.setMediaContent(adMedia)
    }

    // Hide the asset views the ad has no content for.
    bodyView?.visibility = if (nativeAd.body != null) View.VISIBLE else View.GONE
    callToActionView?.visibility = if (nativeAd.callToAction != null) View.VISIBLE else View.GONE
    iconView?.visibility = if (nativeAd.icon != null) View.VISIBLE else View.GONE
    // priceView, storeView and advertiserView are not assigned in this function, so these lines
    // act only if they were set on the view beforehand; a null view is skipped.
    priceView?.visibility = if (nativeAd.price != null) View.VISIBLE else View.GONE
    storeView?.visibility = if (nativeAd.store != null) View.VISIBLE else View.GONE
    starRatingView?.visibility = if (nativeAd.starRating != null) View.VISIBLE else View.GONE
    advertiserView?.visibility = if (nativeAd.advertiser != null) View.VISIBLE else View.GONE

    // Add the body, icon and call to action views.
    (bodyView as? TextView)?.text = nativeAd.body
    (callToActionView as? TextView)?.text = nativeAd.callToAction
    (iconView as? ImageView)?.setImageDrawable(nativeAd.icon?.drawable)
    (starRatingView as? RatingBar)?.rating = nativeAd.starRating?.toFloat() ?: 0f

    // Only the first image is shown; with no images, the image view keeps whatever drawable it
    // had.
    if (nativeAd.images.isNotEmpty()) {
        (imageView as? ImageView)?.setImageDrawable(nativeAd.images.first().drawable)
    }

    // Register the populated view with this native ad.
    setNativeAd(nativeAd)

    // Get the video controller for the ad, if any.
    val videoController = nativeAd.mediaContent?.videoController
    if (videoController != null && videoController.hasVideoContent()) {
        // The callbacks object overrides nothing.
        videoController.setVideoLifecycleCallbacks(object : VideoController.VideoLifecycleCallbacks() {})
    }

}
