/*
 * Shows a limited-time discounted offer for the product whose id comes from
 * RemoteConfigValues.luckyDSPackage(). It shows the offer price and a struck-through higher price,
 * with a countdown kept in the activity-scoped CountdownViewModel. The host assigns onBuyAction
 * and onCloseAction before showing it, and these callbacks are how the dialog reports back.
 * onStart stores the first display time in MiraSharePreference. setupView resumes or cancels the
 * countdown from the stored remaining time and closes the dialog once the observed countdown text
 * turns null.
 */
package co.solvaza.miracastandroid.ui.dialog

import android.graphics.Paint
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import co.solvaza.library.PRIVACY_POLICY
import co.solvaza.library.TERM_AND_CONDITIONS
import co.solvaza.library.common.R
import co.solvaza.library.extension.openUrlBrowser
import co.solvaza.library.managers.AdsManager
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.objects.AugmentedSkuDetails
import co.solvaza.miracastandroid.base.BaseDialogFragment
import co.solvaza.miracastandroid.database.MiraSharePreference
import co.solvaza.miracastandroid.databinding.FragmentLuckyUserDialogBinding
import co.solvaza.miracastandroid.management.RemoteConfigValues
import co.solvaza.miracastandroid.ui.main.CountdownViewModel
import co.solvaza.miracastandroid.utils.getFormatSymbolPrice
import co.solvaza.miracastandroid.utils.getPreDiscountPrice
import co.solvaza.miracastandroid.utils.defaultEmpty
import co.solvaza.miracastandroid.utils.applyWidthAndWrapContentHeight
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint

class LuckyUserDialogFragment : Hilt_LuckyUserDialogFragment<FragmentLuckyUserDialogBinding>(false, FragmentLuckyUserDialogBinding::class.java) {

    companion object {

        /**
         * Percentage passed to getPreDiscountPrice to derive the crossed-out price shown next to
         * the offer price.
         */
        private const val PERCENT_DISCOUNT_LUCKY = 20

        @JvmStatic

        fun newInstance() = LuckyUserDialogFragment()

    }



    /**
     * Receives the matched SKU when Get Now is tapped; it is not called when no SKU matched the
     * remote-config product id.
     */
    var onBuyAction: ((AugmentedSkuDetails) -> Unit)? = null

    var onCloseAction: (() -> Unit)? = null

    var onFinishTimerAction: (() -> Unit)? = null



    @Inject

    lateinit var appPref: MiraSharePreference



    @Inject

    lateinit var billingClientManager: BillingClientManager



    @Inject

    lateinit var adsManager: AdsManager



    /**

     * Countdown ViewModel shared with the host activity via activityViewModels().

     */

    private val countdownVM: CountdownViewModel by activityViewModels()



    override fun onStart() {

        context?.let { context ->

            dialog?.let { it.applyWidthAndWrapContentHeight(context) }

            // Touching outside does not close the dialog, so the close icon or the countdown
            // reaching null are the visible ways out.
            dialog?.setCanceledOnTouchOutside(false)

        }

        // The start time is written only while it is still zero, so reopening the dialog later
        // keeps the first display time instead of restarting it.
        if (appPref.dsLuckyStartTime == 0L) {

            appPref.dsLuckyStartTime = System.currentTimeMillis()

        }

        super.onStart()

    }



    override fun setupView(savedInstanceState: Bundle?) {

        val dsLucky = RemoteConfigValues.luckyDSPackage()

        // Null if the SKU list has not loaded or holds no entry with that product id; then the
        // prices keep their layout defaults and Get Now does nothing.
        val augmentedSkuDetails =

            billingClientManager.skusWithSkuDetails.value?.firstOrNull { it.skuDetails.productId == dsLucky }



        viewbinding?.apply {

            txtTerm.paintFlags = Paint.UNDERLINE_TEXT_FLAG

            txtPolicy.paintFlags = Paint.UNDERLINE_TEXT_FLAG

            txtPriceBefore.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

            augmentedSkuDetails?.let {

                // The offer price comes straight from the SKU, while the before price is derived
                // from it using PERCENT_DISCOUNT_LUCKY.
                val priceDiscount = it.skuDetails.getFormatSymbolPrice()

                txtPriceAfter.text = priceDiscount

                val priceBeforeDiscount = it.skuDetails.getPreDiscountPrice(

                    PERCENT_DISCOUNT_LUCKY

                )

                txtPriceBefore.text = priceBeforeDiscount

            }

            /**

             * Resume the countdown while time remains, otherwise cancel it.

             */

            val remaining = appPref.remainingDsLuckyTimer

            // A stored remaining time of zero or less means the offer window is over, so the
            // shared timer is cancelled instead of started.
            if (remaining > 0L) {

                countdownVM.startTimer(remaining)

            } else {

                countdownVM.cancelTimer()

            }



            btnGetNow.setOnClickListener {

                augmentedSkuDetails?.let { skuDetail ->

                    onBuyAction?.invoke(skuDetail)

                }

            }

            imgCloseLuckyDs.setOnClickListener {

                onCloseAction?.invoke()

                // The host callback runs before dismissal; allowing state loss lets the close work
                // even after the activity has saved its state.
                dismissAllowingStateLoss()

            }

            txtTerm.setOnClickListener {

                activity?.let {

                    // Opens the terms link in a browser with the localized title; skipped if the
                    // fragment is no longer attached to an activity.
                    openUrlBrowser(it, TERM_AND_CONDITIONS, getString(R.string.term_and_conditions))

                }

            }

            txtPolicy.setOnClickListener {

                activity?.let {

                    openUrlBrowser(it, PRIVACY_POLICY, getString(R.string.privacy_policy))

                }

            }

        }



        /**

         * Observe the shared countdown text; a null value closes the dialog.

         */

        countdownVM.countdownText.observe(this) { countdownStr ->

            viewbinding?.timerView?.text = getString(

                co.solvaza.miracastandroid.R.string.msg_clock_with,

                countdownStr.defaultEmpty(),

            )

            // The label is updated first (defaultEmpty turns null into text), then a null value
            // closes the dialog.
            if (countdownStr == null) {

                dismissAllowingStateLoss()

            }

        }

    }

}
