/*
 * Shows the fourth and last onboarding page, with its page indicator, a Next button and, for users
 * who have not purchased the app, a native ad. setupView wires the views and starts the ad load,
 * the load callback hands a delivered ad to updateUiNativeAds, and onDestroyView releases it.
 * currentNativeAd is the one ad this fragment holds and must destroy, and each replacement or
 * teardown destroys it first.
 */
package co.solvaza.miracastandroid.ui.onboarding.v2

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import co.solvaza.library.extension.convert
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.managers.AdsManager
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.managers.logEventTracking
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.base.AppNavigation
import co.solvaza.miracastandroid.base.BaseFragment
import co.solvaza.miracastandroid.base.NavigationAction
import co.solvaza.miracastandroid.databinding.FragmentOnboardFourBinding
import co.solvaza.miracastandroid.management.RemoteConfigValues
import co.solvaza.miracastandroid.management.ScreenViewEvent
import co.solvaza.miracastandroid.ui.main.setUpWith
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OnboardFourFragment : Hilt_OnboardFourFragment<FragmentOnboardFourBinding>(FragmentOnboardFourBinding::class.java) {
    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.apply {
            // The zero-based index 3 of a count of 4 marks the final dot; the first page uses
            // index 0.
            indicatorView.setCount(4)
            indicatorView.setSelectedIndex(3)
            txtNext.setOnClickListener {
                // AppNavigation comes from activityViewModels, so this action reaches a view model
                // scoped to the hosting activity rather than to this fragment.
                appNavigation.navigation(NextAction)
            }
        }
        logEventTracking(ScreenViewEvent("ver2_ob4"))
        // Purchased users skip the ad request entirely, so neither the load nor the container is
        // touched.
        if (!billingClientManager.isAppPurchased()) {
            showNativeAds()
        }
    }

    /**
     * Filled by Hilt injection; reading a lateinit property before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var billingClientManager: BillingClientManager
    object NextAction : NavigationAction()

    private val appNavigation by activityViewModels<AppNavigation>()

    private fun showNativeAds() {
        val adOptions = NativeAdOptions.Builder()
            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
            .build()
        /**
         * If the fragment is detached, activity is null and no ad is requested.
         */
        activity?.let { activity ->
            val extraInfo =
                AdsManager.NativeExtraTrackingInfo(
                    mapOf<String, String>("position" to "ver2_ob4"),
                )
            adsManager.loadNativeAd(
                activity = activity,
                tag = "OnboardFourFragment",
                adId = RemoteConfigValues.ADS_NATIVE_ID.second.convert<String>(),
                extraTrackingInfo = extraInfo,
                adOptions = adOptions,
                callback =
                    object : AdsManager.NativeAdLoadedCallback {
                        override fun onSuccess(nativeAd: NativeAd) {
                            // An ad that arrives after the activity is closing or being recreated
                            // is destroyed at once, so it is never shown and its resources are
                            // released.
                            if (activity.isFinishing || activity.isDestroyed || activity.isChangingConfigurations) {
                                nativeAd.destroy()
                            } else {
                                updateUiNativeAds(nativeAd)
                            }
                        }

                        override fun onError(exception: Exception) {
                            handleExecption(exception)
                        }
                    },
            )
        }
    }

    /**
     * Holds the ad currently shown in the container; null until one loads and after the view is
     * destroyed.
     */
    private var currentNativeAd: NativeAd? = null

    override fun onDestroyView() {
        // Destroying here releases the ad together with the view that displayed it, and nulling
        // stops a later update from destroying it twice.
        currentNativeAd?.destroy()
        currentNativeAd = null
        super.onDestroyView()
    }

    fun updateUiNativeAds(nativeAd: NativeAd) {
        viewbinding?.apply {
            // Any earlier ad is destroyed before being replaced, so a second successful load does
            // not leave the first one alive.
            currentNativeAd?.destroy()
            currentNativeAd = nativeAd
            nativeAdsContainer.removeAllViews()
            val adView =
                LayoutInflater.from(nativeAdsContainer.context)
                    .inflate(R.layout.item_native_ads_onboard, null) as NativeAdView
            nativeAdsContainer.addView(adView)
            adView.setUpWith(nativeAd)
        }
    }
}
