/*
 * Drives the third onboarding screen. setupView selects index 2 on a four-dot indicator, logs a
 * screen view and, unless the app is purchased, requests a native ad from AdsManager. A successful
 * load reaches updateUiNativeAds, which keeps the ad in currentNativeAd until it is replaced or
 * the view is destroyed.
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
import co.solvaza.miracastandroid.databinding.FragmentOnboardThreeBinding
import co.solvaza.miracastandroid.management.RemoteConfigValues
import co.solvaza.miracastandroid.management.ScreenViewEvent
import co.solvaza.miracastandroid.ui.main.setUpWith
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OnboardThreeFragment : Hilt_OnboardThreeFragment<FragmentOnboardThreeBinding>(FragmentOnboardThreeBinding::class.java) {
    /**
     * Scoped to the activity, so the onboarding fragments and their host share one AppNavigation
     * that receives their actions.
     */
    private val appNavigation by activityViewModels<AppNavigation>()

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var billingClientManager: BillingClientManager

    /**
     * Sent to AppNavigation when next is tapped, so the host decides where this screen leads.
     */
    object NextAction : NavigationAction()

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.apply {
            indicatorView.setCount(4)
            indicatorView.setSelectedIndex(2)
            txtNext.setOnClickListener {
                appNavigation.navigation(NextAction)
            }
        }
        logEventTracking(ScreenViewEvent("ver2_ob3"))
        /**
         * Purchased users trigger no ad request, so the ad container keeps its layout contents.
         */
        if (billingClientManager.isAppPurchased().not()) {
            showNativeAds()
        }
    }

    private fun showNativeAds() {
        val adOptions = NativeAdOptions.Builder()
            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build()
        // Nothing loads if the fragment has no activity. The ad ID is read from remote config
        // through convert, and the cast throws if that value is not a String.
        activity?.also { activity ->
            adsManager.loadNativeAd(
                activity = activity,
                tag = "OnboardThreeFragment",
                adId = convert(RemoteConfigValues.ADS_NATIVE_ID.second) as String,
                extraTrackingInfo =
                    AdsManager.NativeExtraTrackingInfo(
                        extraParams =
                            mapOf(
                                "position" to
                                    "ver2_ob3",
                            ),
                    ),
                adOptions = adOptions,
                callback =
                    object : AdsManager.NativeAdLoadedCallback {
                        override fun onSuccess(nativeAd: NativeAd) {
                            // The callback may arrive after the activity is finishing or being
                            // recreated, and then the ad is destroyed rather than shown.
                            if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
                                nativeAd.destroy()
                            } else {
                                updateUiNativeAds(nativeAd)
                            }
                        }

                        override fun onError(exception: Exception) {
                            // A failed load is only passed to handleExecption, with no retry.
                            handleExecption(exception)
                        }
                    },
            )
        }
    }

    /**
     * Holds the ad now on screen so that it can be destroyed when it is replaced or its view goes
     * away.
     */
    private var currentNativeAd: NativeAd? = null

    override fun onDestroyView() {
        // Cleared here so a recreated view starts with no ad from the old one.
        currentNativeAd?.destroy()
        currentNativeAd = null
        super.onDestroyView()
    }

    fun updateUiNativeAds(nativeAd: NativeAd) {
        viewbinding?.let { binding ->
            currentNativeAd?.destroy()
            currentNativeAd = nativeAd
            binding.nativeAdsContainer.removeAllViews()
            // Inflated without a parent and added after removeAllViews, so the container holds a
            // single ad view.
            val adViewTemp =
                LayoutInflater.from(
                    binding.nativeAdsContainer.context,
                ).inflate(R.layout.item_native_ads_onboard, null) as NativeAdView
            binding.nativeAdsContainer.addView(adViewTemp)
            adViewTemp.setUpWith(nativeAd)
        }
    }
}
