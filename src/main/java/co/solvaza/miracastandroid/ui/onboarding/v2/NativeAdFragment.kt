/*
 * Shows a full-screen native ad during onboarding, then moves on by posting NextAction to the
 * activity-scoped AppNavigation. setupView starts the ad load and a 3-second timeout job. If the
 * ad arrives while the screen is alive, the timeout is cancelled, the ad is bound to the layout
 * and a second 3-second timer moves on. A load error, or a load that loadedFromCallback reports as
 * not cached, moves on at once. The bound ad is kept in currentNativeAd so onDestroyView can
 * destroy it and cancel the timeout.
 */
package co.solvaza.miracastandroid.ui.onboarding.v2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import co.solvaza.library.extension.convert
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.managers.AdsManager
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.managers.logEventTracking
import co.solvaza.miracastandroid.base.AppNavigation
import co.solvaza.miracastandroid.base.BaseFragment
import co.solvaza.miracastandroid.base.NavigationAction
import co.solvaza.miracastandroid.databinding.FragmentNativeAdBinding
import co.solvaza.miracastandroid.management.RemoteConfigValues
import co.solvaza.miracastandroid.management.ScreenViewEvent
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NativeAdFragment : Hilt_NativeAdFragment<FragmentNativeAdBinding>(FragmentNativeAdBinding::class.java) {
    @Inject
    lateinit var billingClientManager: BillingClientManager

    private val appNavigation by activityViewModels<AppNavigation>()

    @Inject
    lateinit var adsManager: AdsManager

    /**
     * Holds the fallback navigation job so onSuccess and onDestroyView can cancel it.
     * startTimerTimeout cancels any earlier job before replacing it.
     */
    var jobTimeout: Job? = null

    /**
     * Set only after the ad is bound to a live binding; onDestroyView destroys it and clears it.
     */
    private var currentNativeAd: NativeAd? = null

    override fun setupView(savedInstanceState: Bundle?) {
        preLoadNativeAds()
        logEventTracking(ScreenViewEvent("native_ad_full_screen"))
        startTimerTimeout()
    }

    /**
     * Called after a successful load to keep the ad on screen for 3000 ms before navigating. This
     * job is not stored, so only the end of the view lifecycle scope cancels it.
     */
    fun startTimerDelay() {
        viewbinding ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            delay(3000)
            appNavigation.navigation(NextAction)
        }
    }

    private fun startTimerTimeout() {
        viewbinding ?: return
        jobTimeout?.cancel()
        // If no ad arrives within 3000 ms, onboarding continues without it. Being in the view
        // lifecycle scope, the job also ends with the view.
        jobTimeout =
            viewLifecycleOwner.lifecycleScope.launch {
                delay(3000)
                appNavigation.navigation(NextAction)
            }
    }

    private fun preLoadNativeAds() {
        val adOptions =
            NativeAdOptions
                .Builder()
                .setMediaAspectRatio(3)
                .setAdChoicesPlacement(1)
                .build()

        activity?.let {
            adsManager.loadNativeAd(
                it,
                tag = "NativeAdFragment",
                adId = convert(RemoteConfigValues.ADS_NATIVE_FULL_SCREEN_ID.second),
                extraTrackingInfo =
                    AdsManager.NativeExtraTrackingInfo(
                        mapOf("position" to "native_ad_full_screen"),
                    ),
                adOptions = adOptions,
                callback =
                    object : AdsManager.NativeAdLoadedCallback {
                        override fun onSuccess(nativeAd: NativeAd) {
                            // Cancel the timeout first so it cannot navigate away while the ad is
                            // being shown.
                            jobTimeout?.cancel()
                            val currentActivity = activity
                            // When the activity is finishing, destroyed or being recreated, or the
                            // view is already gone, nothing would ever release the ad, so it is
                            // destroyed here and not shown.
                            if (currentActivity != null &&
                                (
                                    currentActivity.isDestroyed ||
                                        currentActivity.isFinishing ||
                                        currentActivity.isChangingConfigurations || viewbinding == null
                                )
                            ) {
                                nativeAd.destroy()
                                return
                            }
                            startTimerDelay()
                            // Binding happens only if the view still exists, so currentNativeAd is
                            // never set for a dead view.
                            viewbinding?.apply {
                                currentNativeAd = nativeAd
                                frameLoading.visibility = View.GONE
                                populateNativeAdView(nativeAd, nativeAdView)
                            }
                        }

                        override fun onError(exception: Exception) {
                            exception.handleExecption()
                            // A failed load does not block onboarding; it navigates immediately.
                            appNavigation.navigation(NextAction)
                        }
                    },
                loadedFromCallback =
                    { isCached ->
                        if (!isCached) {
                            // When the flag is false, the flow navigates right away without
                            // waiting for either timer.
                            appNavigation.navigation(NextAction)
                        }
                    },
            )
        }
    }

    override fun onDestroyView() {
        // Cancel and destroy before calling super so no pending navigation or ad outlives the
        // view.
        jobTimeout?.cancel()
        currentNativeAd?.destroy()
        currentNativeAd = null
        super.onDestroyView()
    }

    /**
     * Populates a NativeAdView object with data from a given NativeAd.
     *
     * @param nativeAd the object containing the ad's assets
     * @param adView the view to be populated
     */
    private fun populateNativeAdView(
        nativeAd: NativeAd,
        adView: NativeAdView,
    ) {
        viewbinding?.apply {
            // Set the media view.
            adView.mediaView = adMedia

            // Set other ad assets.
            adView.headlineView = adHeadline
            adView.bodyView = adBody
            adView.callToActionView = adCallToAction
            // clipToOutline makes the icon follow its background's outline shape, such as rounded
            // corners.
            adView.iconView =
                adAppIcon.apply {
                    clipToOutline = true
                }

            // The headline and media are set without null checks, unlike the optional assets
            // below.
            adHeadline.text = nativeAd.headline
            adMedia.setMediaContent(nativeAd.mediaContent)

            // These assets aren't guaranteed to be in every NativeAd, so it's important to
            // check before trying to display them.
            if (nativeAd.body == null) {
                // INVISIBLE keeps the body's and button's space in the layout, while a missing
                // icon uses GONE and gives its space up.
                adBody.visibility = View.INVISIBLE
                adBody.text = ""
            } else {
                adBody.visibility = View.VISIBLE
                adBody.text = nativeAd.body
            }

            if (nativeAd.callToAction == null) {
                adCallToAction.visibility = View.INVISIBLE
                adCallToAction.text = ""
            } else {
                adCallToAction.visibility = View.VISIBLE
                adCallToAction.text = nativeAd.callToAction
            }

            if (nativeAd.icon == null) {
                adAppIcon.visibility = View.GONE
            } else {
                adAppIcon.visibility = View.VISIBLE
                // The !! relies on the null check just above.
                adAppIcon.setImageDrawable(nativeAd.icon!!.drawable)
            }

            // This method tells the Google Mobile Ads SDK that you have finished populating your
            // native ad view with this native ad.
            adView.setNativeAd(nativeAd)

            // Get the video controller for the ad.
            val mediaContent = nativeAd.mediaContent
            // Either mediaContent or its video controller may be null; in that case the video step
            // is skipped.
            val vc = mediaContent?.videoController

            if (vc != null) {
                // Only ads with video get a callbacks object, and it overrides no method, so every
                // video event gets the base class's default handling.
                if (vc.hasVideoContent()) {
                    // Create a new VideoLifecycleCallbacks object and pass it to the
                    // VideoController. The
                    // VideoController will call methods on this object when events occur
                    // in the video
                    // lifecycle.
                    vc.videoLifecycleCallbacks =
                        object : VideoController.VideoLifecycleCallbacks() {
                        }
                }
            }
        }
    }

    /**
     * The one action that every exit path of this screen sends to AppNavigation.
     */
    object NextAction : NavigationAction()
}
