/*
 * Discount store screen for the day-one or day-two promotion. setupView binds the inner content
 * layout, titles it for the current day and wires the close, continue and policy controls, while
 * the base class delivers SKU and purchase callbacks. When SKUs arrive, the first trial offer is
 * shown as a struck-through pre-discount price followed by the current price per period. Closing,
 * going back and completing a purchase all leave the screen. In onboarding mode they open
 * MainActivity and call finishAffinity; otherwise the screen simply finishes.
 */
package co.solvaza.miracastandroid.ui.directstore.discount

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.managers.AdsManager
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.managers.logEventTracking
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.utils.getFormattedPrice
import co.solvaza.library.views.base.BaseDirectStoreAdapter
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.base.CustomTypefaceSpan
import co.solvaza.miracastandroid.customViews.timerview.TimerView
import co.solvaza.miracastandroid.databinding.ActivityDsPromotionBinding
import co.solvaza.miracastandroid.databinding.ContentDsStorePromotionBinding
import co.solvaza.miracastandroid.management.AppManager
import co.solvaza.miracastandroid.management.ClickCloseDSInAppEvent
import co.solvaza.miracastandroid.ui.StringListAdapter
import co.solvaza.miracastandroid.ui.main.MainActivity
import co.solvaza.miracastandroid.utils.getFormatSymbolPrice
import co.solvaza.miracastandroid.utils.getPreDiscountPrice
import co.solvaza.miracastandroid.utils.isDayOne
import co.solvaza.miracastandroid.utils.edgeToEdge
import co.solvaza.miracastandroid.utils.setColorForPath
import com.andexert.library.RippleView
import com.android.billingclient.api.Purchase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.BuildOption

@AndroidEntryPoint
class DSPromotionActivity :
    Hilt_DSPromotionActivity<ActivityDsPromotionBinding>(ActivityDsPromotionBinding::class.java) {
    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var billingClientManager: BillingClientManager

    /**
     * Assigned in setupView. timerView and the other overridden view getters read it, so reading
     * any of them before setupView throws, as with any unset lateinit property.
     */
    private lateinit var contentDsStoreBinding: ContentDsStorePromotionBinding

    private var isAtLaunch = false

    private val enableBanner = true

    companion object {
        /**
         * Percentages passed to getPreDiscountPrice to work out the struck-through price for each
         * day.
         */
        private const val PERCENT_DISCOUNT_DAY1 = 30
        private const val PERCENT_DISCOUNT_DAY2 = 50
    }

    override val timerView: TimerView
        get() = contentDsStoreBinding.dsCountdownTimer

    /**
     * This is a getter, so each read builds a new adapter rather than returning a cached one.
     */
    override val benefitAdapter: StringListAdapter get() {
        return StringListAdapter(this, R.layout.item_benefit_view_one, true)
    }

    /**
     * Each read also applies a new two-column grid layout manager to the same list.
     */
    override val benefitListView: RecyclerView get() {
        return contentDsStoreBinding.rvDirectStoreBenefit.apply {
            layoutManager = GridLayoutManager(this@DSPromotionActivity, 2)
        }
    }

    override val termTextView: AppCompatTextView get() = contentDsStoreBinding.layoutTermPolicy.termTextView

    override val closeButtonView: RippleView get() = contentDsStoreBinding.closeButton

    override val continueVersionTextView: AppCompatTextView get() = contentDsStoreBinding.continueVersionTxt

    override val billingManager: BillingClientManager get() = billingClientManager

    override fun getListView(): RecyclerView = contentDsStoreBinding.rvDirectStore

    override fun getDirectStoreAdapter(): BaseDirectStoreAdapter<*> {
        // Day one is decided here the same way as in onStart: by timer type or by the dsd1 deep
        // link.
        return DirectStorePromotionAdapter(appPref.dsTimerType.isDayOne() || appPref.dsDeepLink == "dsd1")
    }

    override fun getDSType(): String {
        return appPref.dsTimerType
    }

    override fun setupView(savedInstanceState: Bundle?) {
        edgeToEdge(viewbinding.parentLayout, false)

        // Onboarding mode decides whether leaving goes through MainActivity and whether the
        // continue link is visible.
        isDirectStoreOnBoard = intent.getBooleanExtra("IS_DIRECT_STORE_ONBOARD", false)
        isAtLaunch = intent.getBooleanExtra("KEY_AT_LAUNCH", false)
        // Binds the content layout from the same root view, so both bindings point at views in one
        // hierarchy.
        contentDsStoreBinding = ContentDsStorePromotionBinding.bind(viewbinding.root)
        with(viewbinding) {
            contentDsStoreBinding.run {
                // The title follows the timer type alone; the deep link is not consulted here.
                val isDayOne = appPref.dsTimerType.isDayOne()
                dsTitle.text = SpannableString(
                    getString(
                        if(isDayOne) R.string.msg_ds1_full_title
                        else R.string.msg_ds2_full_title
                    )
                ).setColorForPath(
                    arrayOf(
                        getString(
                            if(isDayOne) R.string.msg_ds1_title_highlight
                            else R.string.msg_ds2_title_highlight
                        )
                    ),
                    ContextCompat.getColor(
                        dsTitle.context,
                        R.color.ds_countdown_highlight_color
                    ),
                )
                layoutTermPolicy.termAndConditionsTextView.setOnRippleCompleteListener {
                    this@DSPromotionActivity.openTermAndConditionsURL()
                }
                layoutTermPolicy.privacyPolicyTextView.setOnRippleCompleteListener {
                    this@DSPromotionActivity.openPolicyURL()
                }
                initImage()
            }

            contentDsStoreBinding.closeButton.setOnRippleCompleteListener {
                logEventTracking(ClickCloseDSInAppEvent())
                showOpenAdsAndFinish()
            }
            // The continue link appears only in onboarding mode, where it leaves the screen the
            // same way the close button does.
            continueVersionTextView.visibility = if (!isDirectStoreOnBoard) View.GONE else View.VISIBLE
            continueVersionTextView.setOnClickListener {
                showOpenAdsAndFinish()
            }
        }
    }

    /**
     * finishAffinity runs even when starting MainActivity throws, so this screen and the
     * activities below it with the same affinity close either way.
     */
    private fun navigateToMain() {
        try {
            startActivity(Intent(this, MainActivity::class.java))
        } catch (e: Exception) {
            handleExecption(e)
        }
        this.finishAffinity()
    }

    /**
     * After the default back handling, the exit path below runs, which in onboarding mode opens
     * MainActivity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        showOpenAdsAndFinish()
    }

    private fun initImage() {
        with(contentDsStoreBinding) {
            // Because enableBanner is fixed to true, the header is visible on every device, tablet
            // or not.
            imgHeader.visibility = if (isTablet() || enableBanner) View.VISIBLE else View.GONE
        }
    }

    /**
     * Picks the exit path: onboarding goes through navigateToMain, and any other case just
     * finishes this screen.
     */
    private fun showOpenAdsAndFinish() {
        if (isDirectStoreOnBoard) {
            navigateToMain()
        } else {
            finish()
        }
    }


    override fun getIsTestingDirectStore(): Boolean = BuildOption.TESTING_PURCHASE

    override fun handleOnSkuListUpdate(fullSkuDetail: List<SkuInfo>, showingSkuDetail: List<SkuInfo>) {
        super.handleOnSkuListUpdate(fullSkuDetail, showingSkuDetail)
        // Only the first trial SKU among the shown ones is displayed. With none, both trial labels
        // are hidden and their text is left as it was.
        val trialSku = showingSkuDetail.firstOrNull {
            it.isTrial
        }
        val hasTrial = trialSku != null
        contentDsStoreBinding.txtTrialOfferValue.isVisible = hasTrial
        contentDsStoreBinding.txtTrialOfferTitle.isVisible = hasTrial
        trialSku?.let {
            val unit = it.subscriptionPeriod.lowercase()
            try {
                val formattedPrice =
                    it.sku.skuDetails.getFormatSymbolPrice()
                // Day one passes 30 and day two passes 50. isDayOne looks at the timer type only,
                // not the deep link.
                val prePrice =
                    it.sku.skuDetails.getPreDiscountPrice(
                        if(isDayOne()) PERCENT_DISCOUNT_DAY1 else PERCENT_DISCOUNT_DAY2
                    )
                val strPrePrice = SpannableString(prePrice)
                // The strikethrough, the fixed dark colour and the regular font all span the whole
                // pre-price, so only that part is styled and the appended text keeps the view's
                // own style.
                strPrePrice.setSpan(
                    StrikethroughSpan(),
                    0, prePrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                strPrePrice.setSpan(
                    ForegroundColorSpan(Color.parseColor("#1D1C39")),
                    0, prePrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val typeface = Typeface.create(
                    ResourcesCompat.getFont(this, R.font.product_sans_regular),
                    Typeface.NORMAL
                )
                strPrePrice.setSpan(
                    CustomTypefaceSpan(typeface),
                    0, prePrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val builder = SpannableStringBuilder()
                builder.append(strPrePrice)
                // The final text is the struck-through old price, a space and an arrow, then the
                // current price and the lowercased period after a slash.
                builder.append(" \u2192${formattedPrice}/$unit")
                contentDsStoreBinding.txtTrialOfferValue.text = builder
            } catch (e: Exception) {
                // Any failure while formatting or styling falls back to the plain formatted price
                // per period, with no pre-discount part.
                handleExecption(e)
                contentDsStoreBinding.txtTrialOfferValue.text =
                    " \u2192${it.sku.skuDetails.getFormattedPrice()}/$unit"
            }
        }
    }

    override fun handleOnPurchaseUpdated(purchaseList: List<Purchase>) {
        // An empty list changes nothing. Any purchase leaves the screen, through MainActivity when
        // it was opened as onboarding.
        if (purchaseList.isNotEmpty() && isDirectStoreOnBoard) {
            navigateToMain()
        } else if (purchaseList.isNotEmpty()) {
            finish()
        }
    }
}
