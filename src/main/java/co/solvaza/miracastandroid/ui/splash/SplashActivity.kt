/*
 * Splash screen hooks that pick the first real screen, log how the remote config wait ended and
 * show a banner ad to users who have not purchased. They override methods of the base splash
 * activity, which decides when each is called. getDestinationIntent reads remote config values and
 * app preferences, so the result depends on what has loaded by the time it runs.
 */
package co.solvaza.miracastandroid.ui.splash

import android.content.Intent
import android.os.Bundle
import android.util.Log
import co.solvaza.library.managers.BannerAdCallback
import co.solvaza.library.managers.BannerExtraTrackingInfo
import co.solvaza.library.managers.logEventTracking
import co.solvaza.miracastandroid.base.BaseMiraSplashActivity
import co.solvaza.miracastandroid.databinding.ActivitySplashBinding
import co.solvaza.miracastandroid.management.RemoteConfigValues
import co.solvaza.miracastandroid.management.ScreenViewEvent
import co.solvaza.miracastandroid.ui.main.MainActivity
import co.solvaza.miracastandroid.ui.onboarding.OnboardActivity
import co.solvaza.miracastandroid.ui.onboarding.OnboardV2Activity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity<ActivitySplashBinding>(ActivitySplashBinding::class.java) {

    companion object {
        const val LOG_TAG = "SplashActivity"
    }

    override fun getDestinationIntent(): Intent {
        // The flag is the second item of a pair, cast to Boolean, so a value of any other type
        // throws.
        val isShowOnboard = RemoteConfigValues.IS_SHOW_ONBOARD.second as Boolean
        // For example, flag true, stopShowOnboard false and native ad flow enabled give
        // OnboardV2Activity; flag false always gives MainActivity.
        return if (isShowOnboard && !appPreference.stopShowOnboard) {
            if (RemoteConfigValues.getOnboardNativeAdFlowConfig().enable) {
                Intent(this, OnboardV2Activity::class.java)
            } else {
                Intent(this, OnboardActivity::class.java)
            }
        } else {
            Intent(this, MainActivity::class.java)
        }
    }

    override fun waitingRemoteConfigResult(
        isWaitingRemoteConfig: Boolean,
        isWaitingSuccessful: Boolean,
        waitingTime: String,
    ) {
        super.waitingRemoteConfigResult(isWaitingRemoteConfig, isWaitingSuccessful, waitingTime)
        // Nothing is logged when no wait took place.
        if (isWaitingRemoteConfig) {
            if (isWaitingSuccessful) Log.d(LOG_TAG, "Remote config load successful: $waitingTime")
            else Log.d(LOG_TAG, "Remote config load failed: $waitingTime")
        }
    }

    override fun setupView(savedInstanceState: Bundle?) {
        logEventTracking(ScreenViewEvent("splash"))
        // The empty callback object relies on BannerAdCallback's default methods, and the banner
        // is tagged with position "splash".
        if (!appPreference.isAppPurchased) adsManager.setupBannerAds(
            LOG_TAG,
            viewbinding.linearBanner,
            object : BannerAdCallback {},
            extraTrackingInfo = BannerExtraTrackingInfo(
                mapOf("position" to "splash")
            )
        )
    }
}
