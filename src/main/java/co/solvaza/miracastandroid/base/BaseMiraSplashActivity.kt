/*
 * Base for splash screens that decide what to open once startup finishes. The consent form is
 * shown when the application's first initialisation reports success or timeout, and again the
 * first time the reload-ads flag turns false. When onNextAction runs, the screen waits briefly for
 * remote config, then either shows an open-app ad or opens the subclass's destination directly,
 * finishing itself after starting it.
 */
package co.solvaza.miracastandroid.base

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import co.solvaza.library.extension.liveDataReloadAds
import co.solvaza.library.managers.logEventTracking
import co.solvaza.library.views.BaseApplication
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.database.MiraSharePreference
import co.solvaza.miracastandroid.management.RemoteConfigFirstLoading
import co.solvaza.miracastandroid.management.RemoteConfigValues
import co.solvaza.miracastandroid.utils.edgeToEdge

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.BuildOption

abstract class BaseMiraSplashActivity<T: ViewBinding>(clazz: Class<T>): BaseActivity<T>(clazz) {


    @Inject
    lateinit var appPreference: MiraSharePreference

    /**
     * Subclasses supply the screen opened after the splash, whether or not an ad is shown.
     */
    abstract fun getDestinationIntent(): Intent

    open fun waitingRemoteConfigResult(
        isWaitingRemoteConfig: Boolean,
        isWaitingSuccessful: Boolean,
        waitingTime: String
    ) {
        // Logs the load result only when the splash actually waited for remote config.
        if (isWaitingRemoteConfig) {
            logEventTracking(
                RemoteConfigFirstLoading(
                    time = waitingTime,
                    resultLoading = isWaitingSuccessful
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        edgeToEdge(findViewById<View>(android.R.id.content)!!)
        super.onCreate(savedInstanceState)
        BaseApplication.instance.liveDataFirstInit.observe(this) {
            if (it.isSuccess() || it.isTimeout()) {
                showConsentForm()
            }
        }
    }

    override fun onNextAction() {
        handleGoNext()
    }

    override fun onStart() {
        liveDataReloadAds.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                if (!t) {
                    showConsentForm()
                    // Inside the anonymous object, this is the observer itself, so it detaches
                    // after the first false value and later changes are ignored.
                    liveDataReloadAds.removeObserver(this)
                }
            }
        })
        super.onStart()
    }

    private fun handleGoNext() {
        lifecycleScope.launch(Dispatchers.Main) {
            if (!appPreference.isRemoteConfigLoaded()) {
                // A fixed 3000 ms pause with no re-check; the flow continues afterwards whether or
                // not config has arrived.
                delay(3000)
            }
            val isPurchasedValue = appPreference.isAppPurchased
            // An ad is shown only when onboarding is done, the app isn't purchased, remote config
            // enables cold-start ads and the build allows ads; any false term skips it.
            val shouldShowOpenAdColdStart = appPreference.stopShowOnboard && !isPurchasedValue && RemoteConfigValues.isOpenAdColdStart() && BuildOption.SHOW_ADS
            if (shouldShowOpenAdColdStart) {
                showOpenAdsAndFinish()
            } else {
                openActivityAndClearStack(getDestinationIntent())
            }
        }
    }

    private fun showOpenAdsAndFinish() {
        adsManager.showOpenAppAdsWaitLoadAds(
            this,
            "",
            onNextAction = { openActivityAndClearStack(getDestinationIntent()) },
        ) { isShowComplete ->
            if (!isShowComplete) {
                openActivityAndClearStack(
                    getDestinationIntent()
                )
            }
        }
    }

    private fun openActivityAndClearStack(intent: Intent) {
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        // Finishing removes the splash from the back stack, so Back does not return to it.
        finish()
    }
}
