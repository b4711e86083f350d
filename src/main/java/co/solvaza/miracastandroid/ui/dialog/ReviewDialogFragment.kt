/*
 * Asks the user to rate the app with three choices. Each choice logs a RatingEvent named by the
 * lowercased action, reports the choice through onClickAction and then dismisses the dialog. Yes
 * and No set isAlreadyShowReview in MiraSharePreference, marking the question as answered. Not Now
 * leaves that flag as it was.
 */
package co.solvaza.miracastandroid.ui.dialog

import android.os.Bundle
import co.solvaza.library.managers.logEventTracking
import co.solvaza.miracastandroid.base.BaseDialogFragment
import co.solvaza.miracastandroid.database.MiraSharePreference
import co.solvaza.miracastandroid.databinding.FragmentReviewDialogBinding
import co.solvaza.miracastandroid.management.RatingEvent
import co.solvaza.miracastandroid.utils.applyWidthAndWrapContentHeight
import co.solvaza.miracastandroid.utils.onDebounceClickListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ReviewDialogFragment : Hilt_ReviewDialogFragment<FragmentReviewDialogBinding>(false, FragmentReviewDialogBinding::class.java) {
    @Inject
    lateinit var miraSharePreference: MiraSharePreference

    /**
     * Assigned by the host before showing; it receives the chosen RatingAction just before the
     * dialog dismisses.
     */
    var onClickAction: ((RatingAction) -> Unit)? = null

    override fun onStart() {
        context?.let { context ->
            dialog?.let { it.applyWidthAndWrapContentHeight(context) }
            // Outside touches cannot close the dialog, so the user is steered to one of the three
            // buttons.
            dialog?.setCanceledOnTouchOutside(false)
        }
        super.onStart()
    }

    /**
     * Each name is lowercased into the tracked event value, for example NOT_NOW becomes "not_now".
     */
    enum class RatingAction {
        YES,
        NO,
        NOT_NOW
    }

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.run {
            tvYes.onDebounceClickListener {
                miraSharePreference.isAlreadyShowReview = true
                logEventTracking(RatingEvent(RatingAction.YES.name.lowercase()))
                onClickAction?.invoke(RatingAction.YES)
                dismissAllowingStateLoss()
            }

            tvNo.onDebounceClickListener {
                miraSharePreference.isAlreadyShowReview = true
                logEventTracking(RatingEvent(RatingAction.NO.name.lowercase()))
                onClickAction?.invoke(RatingAction.NO)
                dismissAllowingStateLoss()
            }

            // Unlike Yes and No, this leaves isAlreadyShowReview untouched, so the answer is not
            // recorded as final.
            tvNotNow.onDebounceClickListener {
                logEventTracking(RatingEvent(RatingAction.NOT_NOW.name.lowercase()))
                onClickAction?.invoke(RatingAction.NOT_NOW)
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = ReviewDialogFragment()
    }
}
