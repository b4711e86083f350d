/*
 * Runs a store screen that lists purchase options over a content layout bound from the activity's
 * root view, and decides how the screen is left. Intent extras are read in setupView, and the
 * onboarding flag they set governs the delayed close button, the continue link, and whether
 * leaving goes to MainActivity or ends the activity behind an interstitial ad. The base class is
 * handed the views, adapters and billing manager through overridden getters. It calls back into
 * handleOnSkuListUpdate to show a trial offer line and into handleOnPurchaseUpdated to leave after
 * a purchase.
 */
package co.solvaza.miracastandroid.ui.directstore

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.managers.AdsManager
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.managers.InterstitialAdCallback
import co.solvaza.library.managers.logEventTracking
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.utils.getFormattedPrice
import co.solvaza.library.views.base.BaseDirectStoreAdapter
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.base.BaseDirectStore
import co.solvaza.miracastandroid.database.MiraSharePreference
import co.solvaza.miracastandroid.databinding.ActivityDirectStoreOneBinding
import co.solvaza.miracastandroid.databinding.ContentDsStoreBinding
import co.solvaza.miracastandroid.management.AppManager
import co.solvaza.miracastandroid.management.ClickCloseDSInAppEvent
import co.solvaza.miracastandroid.ui.StringListAdapter
import co.solvaza.miracastandroid.ui.main.MainActivity
import com.andexert.library.RippleView
import com.android.billingclient.api.Purchase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BuildOption

@AndroidEntryPoint
class DirectStoreOneActivity : Hilt_DirectStoreOneActivity<ActivityDirectStoreOneBinding>(ActivityDirectStoreOneBinding::class.java) {

    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var appPref: MiraSharePreference

    @Inject
    lateinit var billingClientManager: BillingClientManager

    @Inject
    lateinit var adsManager: AdsManager

    private val enableBanner = true

    private var isAtLaunch: Boolean = false

    /**
     * Bound in setupView; every getter below reads it, so accessing any of them earlier throws an
     * uninitialized-property error.
     */
    private lateinit var contentDsStoreBinding: ContentDsStoreBinding

    /**
     * Builds a new adapter on every access, so callers should read it once and keep the result.
     */
    override val benefitAdapter: StringListAdapter get() {
        return StringListAdapter(
            this,
            R.layout.item_benefit_view_one,
            true
        )
    }

    /**
     * Sets a fresh two-column GridLayoutManager on the benefit list each time the getter is read,
     * then returns that same list.
     */
    override val benefitListView: RecyclerView get() {
        return with(contentDsStoreBinding.rvDirectStoreBenefit) {
            val gridLayoutManager = GridLayoutManager(this@DirectStoreOneActivity, 2)
            layoutManager = gridLayoutManager
            return this
        }
    }

    override val termTextView: AppCompatTextView get() {
        return contentDsStoreBinding.layoutTermPolicy.termTextView
    }

    override val closeButtonView: RippleView get() {
        return contentDsStoreBinding.closeButton
    }

    override val continueVersionTextView: AppCompatTextView get() {
        return contentDsStoreBinding.continueVersionTxt
    }

    override val billingManager: BillingClientManager get() {
        return billingClientManager
    }

    override fun getListView(): RecyclerView {
        return contentDsStoreBinding.rvDirectStore
    }

    override fun getDirectStoreAdapter(): BaseDirectStoreAdapter<*> {
        return DirectStoreOneAdapter()
    }

    /**
     * The extras are read before anything else because isDirectStoreOnBoard decides the close
     * button delay, the continue link and the exit path further down.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        isDirectStoreOnBoard = intent.getBooleanExtra("IS_DIRECT_STORE_ONBOARD", false)
        isAtLaunch = intent.getBooleanExtra("KEY_AT_LAUNCH", false)
        contentDsStoreBinding = ContentDsStoreBinding.bind(viewbinding.root)

        // In onboarding the close button starts hidden and reappears after
        // DELAY_CLOSE_BTN_DISPLAY_MS (5000 ms). The wait runs on a background dispatcher and
        // switches to Main for the view change, and lifecycleScope cancels it if the activity is
        // destroyed first.
        if (isDirectStoreOnBoard) {
            val closeButton = closeButtonView
            closeButton.isVisible = false
            lifecycleScope.launch(Dispatchers.Default) {
                delay(DELAY_CLOSE_BTN_DISPLAY_MS)
                withContext(Dispatchers.Main) {
                    closeButton.isVisible = true
                }
            }
        }

        with(contentDsStoreBinding) {
            layoutTermPolicy.termAndConditionsTextView.setOnRippleCompleteListener {
                openTermAndConditionsURL()
            }
            layoutTermPolicy.privacyPolicyTextView.setOnRippleCompleteListener { openPolicyURL() }
        }

        initImage()

        // Logs the close event, then leaves through the same path as the back key and the continue
        // link.
        contentDsStoreBinding.closeButton.setOnRippleCompleteListener {
            logEventTracking(ClickCloseDSInAppEvent())
            showInterAdsAndFinish()
        }

        // Continue button is only shown in the onboarding flow
        continueVersionTextView.isVisible = isDirectStoreOnBoard
        continueVersionTextView.setOnClickListener {
            showInterAdsAndFinish()
        }

    }

    /**
     * Opens MainActivity, adding EXTRA_SHOW_DS_LUCKY only when the stored lucky-time flag is
     * valid, and then clears the whole task stack.
     */
    private fun navigateToMain() {
        val isNeedToUpgrade = appPref.isValidDsLuckyTime
        try {
            val intent = Intent(this, MainActivity::class.java)
            if (isNeedToUpgrade) {
                intent.putExtra("EXTRA_SHOW_DS_LUCKY", true)
            }
            startActivity(intent)
        } catch (e: Exception) {
            handleExecption(e)
        }
        // Runs even if startActivity threw, so the store closes whether or not the main screen
        // opened.
        finishAffinity()
    }

    /**
     * Back does not call super, so it always leaves through showInterAdsAndFinish.
     */
    override fun onBackPressed() {
        showInterAdsAndFinish()
    }

    /**
     * Runs action exactly once in either case: right away when showInterstitialAd returns false,
     * otherwise from onClosed after the ad is dismissed. The position string travels to the ad
     * manager in params.
     */
    private fun showAdsBeforeAction(
        position: String,
        action: () -> Unit
    ) {
        val params = mapOf("position" to position)
        val res = adsManager.showInterstitialAd(
            activity = this,
            placement = "screen_switch",
            callback = object: InterstitialAdCallback {
                override fun onImpression() {
                    super.onImpression()
                }
                override fun onClosed() {
                    super.onClosed()
                    action()
                }
            },
            params = params
        )
        // Without this fallback, a false return would leave the screen open with nothing to close
        // it.
        if (!res) {
            action()
        }
    }

    private fun initImage() {
        with(contentDsStoreBinding) {
            // The header shows on tablets or whenever enableBanner is set.
            if (this@DirectStoreOneActivity.isTablet() || enableBanner) {
                imgHeader.isVisible = true
            } else {
                imgHeader.isVisible = false
            }
        }
    }

    /**
     * Onboarding goes straight to MainActivity with no ad, while the other case shows an
     * interstitial tagged "close_ds" before finishing.
     */
    private fun showInterAdsAndFinish() {
        if (isDirectStoreOnBoard) { // Reach this flow by directStoreOnBoard
            navigateToMain()
        } else {
            // Reach this flow by button
            showAdsBeforeAction("close_ds") {
                finish()
            }
        }
    }

    override fun getIsTestingDirectStore(): Boolean {
        return BuildOption.TESTING_PURCHASE
    }

    override fun handleOnSkuListUpdate(
        fullSkuDetail: List<SkuInfo>,
        showingSkuDetail: List<SkuInfo>
    ) {
        super.handleOnSkuListUpdate(fullSkuDetail, showingSkuDetail)

        // Only the first trial SKU in the showing list is used. If there is none, both trial
        // labels are hidden and their text is left as is.
        val fullTrialSku = showingSkuDetail.find { it.isTrial }
        val hasTrial = fullTrialSku != null

        contentDsStoreBinding.txtTrialOfferValue.isVisible = hasTrial
        contentDsStoreBinding.txtTrialOfferTitle.isVisible = hasTrial

        fullTrialSku?.let {
            // For example, a formatted price of "$4.99" with a period of "Month" gives
            // "$4.99/month", which fills the trial_value string.
            val monthLittle = (it.subscriptionPeriod.lowercase())
            val price = "${it.sku.skuDetails.getFormattedPrice()}/$monthLittle"
            contentDsStoreBinding.txtTrialOfferValue.text =
                getString(R.string.trial_value, price)
        }
    }

    /**
     * An empty list does nothing. A non-empty one goes to MainActivity during onboarding and
     * otherwise just finishes.
     */
    override fun handleOnPurchaseUpdated(purchaseList: List<Purchase>) {
        val isOnBoard = isDirectStoreOnBoard
        if (purchaseList.isNotEmpty() && isOnBoard) {
            navigateToMain()
        } else if (purchaseList.isNotEmpty()) {
            finish()
        }
    }

    companion object {
        private const val DELAY_CLOSE_BTN_DISPLAY_MS = 5000L
    }

}
