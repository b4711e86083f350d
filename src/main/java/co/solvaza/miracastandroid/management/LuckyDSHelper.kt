/*
 * Shows the lucky-user offer dialog and dismisses it on request. showPopupDSLucky wires the
 * dialog's buy, close and timer callbacks, logs ShowDSLuckyEvent and keeps the instance in
 * luckyDSDialog until that instance is destroyed. safetyDismissIfNeeded dismisses whichever
 * instance is kept. As a singleton, the kept reference is shared by all callers.
 */
package co.solvaza.miracastandroid.management

import android.app.Activity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.managers.AdsManager
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.managers.InterstitialAdCallback
import co.solvaza.library.managers.logEventTracking
import co.solvaza.miracastandroid.ui.dialog.LuckyUserDialogFragment
import co.solvaza.miracastandroid.utils.default
import co.solvaza.miracastandroid.utils.safeDismiss
import co.solvaza.miracastandroid.utils.safeShow
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LuckyDSHelper
    @Inject
    constructor() {
        private var luckyDSDialog: LuckyUserDialogFragment? = null

        fun showPopupDSLucky(
            activity: Activity,
            fm: FragmentManager,
            onFinishTimer: () -> Unit,
        ) {
            val tag = LuckyUserDialogFragment::class.java.canonicalName
            // This skips when the kept dialog is still attached, or when it exists while fm
            // already holds a fragment under this tag, so repeated calls neither stack dialogs nor
            // log the event again.
            if ((luckyDSDialog?.isAdded == true) || (luckyDSDialog != null && fm.findFragmentByTag(tag) != null)) {
                return
            }
            logEventTracking(ShowDSLuckyEvent())
            val dialog =
                LuckyUserDialogFragment.newInstance().apply {
                    onBuyAction = { skuInfo -> billingClientManager.buy(activity, skuInfo) }
                    // Closing the offer shows an interstitial immediately under SCREEN_SWITCH,
                    // with a close_ds_offer position.
                    onCloseAction = {
                        adsManager.showInterstitialAd(
                            activity,
                            InterstitialEvent.SCREEN_SWITCH,
                            showNow = true,
                            object : InterstitialAdCallback {},
                            mapOf("position" to "close_ds_offer"),
                        )
                    }
                    onFinishTimerAction = onFinishTimer
                }
            // Kept so safetyDismissIfNeeded can dismiss this exact instance. It is cleared when
            // this instance is destroyed.
            luckyDSDialog = dialog
            // The identity check stops a late ON_DESTROY from an older dialog from clearing a
            // newer one.
            dialog.lifecycle.addObserver(
                LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY && luckyDSDialog === dialog) luckyDSDialog = null
                },
            )
            dialog.safeShow(fm, tag.default("DSLucky"))
        }

        fun safetyDismissIfNeeded(
            activity: Activity,
            fm: FragmentManager,
        ) {
            try {
                if (activity.isFinishing || activity.isDestroyed) return
                if (!fm.isStateSaved) {
                    luckyDSDialog?.safeDismiss()
                } else {
                    // After fm has saved its state, the dismissal goes through runOnUiThread and
                    // checks the activity again, since a posted block can run after the activity
                    // finishes.
                    activity.runOnUiThread {
                        if (activity.isFinishing || activity.isDestroyed) return@runOnUiThread
                        luckyDSDialog?.safeDismiss()
                    }
                }
            } catch (e: Exception) {
                // Exceptions go to handleExecption rather than reaching the caller.
                handleExecption(e)
            }
        }
    }
