/*
 * Shows the review popup at most once per instance and routes the user's answer. Yes starts the
 * Play review flow through CustomClientRatingManager and logs its outcome, No opens an apology
 * dialog in the same fm, and Not now does nothing. Because the class is a singleton, a single
 * in-memory flag gates the popup for every caller.
 */
package co.solvaza.miracastandroid.management

import android.app.Activity
import androidx.fragment.app.FragmentManager
import co.solvaza.library.managers.logEventTracking
import co.solvaza.miracastandroid.ui.dialog.ApologizeDialogFragment
import co.solvaza.miracastandroid.ui.dialog.ReviewDialogFragment
import co.solvaza.miracastandroid.ui.dialog.ReviewDialogFragment.RatingAction
import co.solvaza.miracastandroid.utils.default
import co.solvaza.miracastandroid.utils.safeShow
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RatingHelper
    @Inject
    constructor(
        private val clientRatingManager: CustomClientRatingManager,
    ) {
        // The flag lives only in memory, so a fresh instance starts at false and may show the
        // popup again.
        private var isPopupReviewShown = false

        fun showPopupReview(
            activity: Activity,
            fm: FragmentManager,
        ) {
            if (!isPopupReviewShown) {
                val dialog =
                    ReviewDialogFragment
                        .newInstance()
                        .apply {
                            onClickAction = { action ->
                                when (action) {
                                    // success is true only when the review request step succeeded.
                                    // Then both the shown event and a "done" result are logged;
                                    // otherwise only a "fail" result is logged.
                                    RatingAction.YES ->
                                        clientRatingManager.startReview(activity) { success ->
                                            if (success) {
                                                logEventTracking(ShowSystemRatingEvent())
                                                logEventTracking(ResultSystemRatingEvent("done"))
                                            } else {
                                                logEventTracking(ResultSystemRatingEvent("fail"))
                                            }
                                        }
                                    RatingAction.NO -> {
                                        ApologizeDialogFragment.newInstance().safeShow(
                                            fm,
                                            ApologizeDialogFragment::class.java.canonicalName.default("ApologizeDialogFragment"),
                                        )
                                    }
                                    // "Not now" only closes the popup; the review flag stays
                                    // unset, so it can be offered again later.
                                    RatingAction.NOT_NOW -> {}
                                }
                            }
                        }
                dialog.safeShow(fm, ReviewDialogFragment::class.java.canonicalName.default("ReviewDialogFragment"))
                // The flag is set as soon as the dialog is shown, whatever the user later picks,
                // so every later call on this instance returns without showing anything.
                isPopupReviewShown = true
            }
        }
    }
