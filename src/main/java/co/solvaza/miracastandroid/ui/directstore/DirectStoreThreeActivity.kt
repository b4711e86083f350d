/*
 * Hosts a store screen that lists products through DirectStoreThreeAdapter and shows benefits in a
 * two-column grid. Its views come from a ContentDsStoreTwoBinding bound onto the activity root in
 * setupView. The base class reads its views, adapter and billing manager through the overridden
 * getters, so that binding must exist before any of those getters is read. Every exit goes through
 * showInterAdsAndFinish. In onboarding mode it opens MainActivity and closes the task's
 * activities. Otherwise it tries an interstitial and finishes when the ad closes, or at once if no
 * ad was shown. A non-empty purchase update leaves the screen the same way, but without an ad.
 */
package co.solvaza.miracastandroid.ui.directstore

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.solvaza.library.extension.handleExecption
import co.solvaza.library.managers.AdsManager
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.managers.InterstitialAdCallback
import co.solvaza.library.managers.logEventTracking
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.base.BaseDirectStoreAdapter
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.base.BaseDirectStore
import co.solvaza.miracastandroid.databinding.ActivityDirectStoreTwoBinding
import co.solvaza.miracastandroid.databinding.ContentDsStoreTwoBinding
import co.solvaza.miracastandroid.management.AppManager
import co.solvaza.miracastandroid.management.ClickCloseDSInAppEvent
import co.solvaza.miracastandroid.ui.StringListAdapter
import co.solvaza.miracastandroid.ui.main.MainActivity

import com.andexert.library.RippleView
import com.android.billingclient.api.Purchase

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import unnamed.BuildOption

@AndroidEntryPoint
class DirectStoreThreeActivity : Hilt_DirectStoreThreeActivity<ActivityDirectStoreTwoBinding>(ActivityDirectStoreTwoBinding::class.java) {
    @Inject
    lateinit var billingClientManager: BillingClientManager

    @Inject
    lateinit var adsManager: AdsManager
    private lateinit var contentDsStoreTwoBinding: ContentDsStoreTwoBinding
    private var isAtLaunch = false
    /**
     * Because this is always true, initImage always shows the header.
     */
    private val enableBanner = true

    /**
     * Each read builds a new StringListAdapter.
     */
    override val benefitAdapter: StringListAdapter
        get() = StringListAdapter(this, R.layout.item_benefit_view_one, true)

    /**
     * Each read also installs a fresh two-column GridLayoutManager. It throws if read before
     * setupView has bound contentDsStoreTwoBinding.
     */
    override val benefitListView: RecyclerView get() {
        contentDsStoreTwoBinding.also {
            it.rvDirectStoreBenefit.layoutManager = GridLayoutManager(this, 2)
            return it.rvDirectStoreBenefit
        }
    }

    override val termTextView: AppCompatTextView get() {
        return contentDsStoreTwoBinding.layoutTermPolicy.termTextView
    }

    override val closeButtonView: RippleView get() {
        return contentDsStoreTwoBinding.closeButton
    }

    override val continueVersionTextView: AppCompatTextView get() {
        return contentDsStoreTwoBinding.continueVersionTxt
    }

    /**
     * The testing mode reported to the base class comes straight from the BuildOption flag.
     */
    override fun getIsTestingDirectStore(): Boolean {
        return BuildOption.TESTING_PURCHASE
    }

    override val billingManager: BillingClientManager get() {
        return billingClientManager
    }

    override fun getListView(): RecyclerView {
        return contentDsStoreTwoBinding.rvDirectStore
    }

    override fun getDirectStoreAdapter(): BaseDirectStoreAdapter<*> {
        return DirectStoreThreeAdapter()
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // Missing extras default to false. isDirectStoreOnBoard decides whether leaving goes to
        // MainActivity or simply finishes.
        isDirectStoreOnBoard = intent.getBooleanExtra("IS_DIRECT_STORE_ONBOARD", false)
        isAtLaunch = intent.getBooleanExtra("KEY_AT_LAUNCH", false)

        // The content views are bound from the same root view, so the getters above depend on this
        // line having run.
        contentDsStoreTwoBinding = ContentDsStoreTwoBinding.bind(viewbinding.root)
        contentDsStoreTwoBinding.layoutTermPolicy.termAndConditionsTextView.setOnRippleCompleteListener {
            openTermAndConditionsURL()
        }
        contentDsStoreTwoBinding.layoutTermPolicy.privacyPolicyTextView.setOnRippleCompleteListener {
            openPolicyURL()
        }
        initImage()
        contentDsStoreTwoBinding.closeButton.setOnRippleCompleteListener {
            logEventTracking(ClickCloseDSInAppEvent())
            showInterAdsAndFinish()
        }
        // The continue link is shown only in onboarding mode, and tapping it takes the same exit
        // as the close button.
        continueVersionTextView.visibility = if (!isDirectStoreOnBoard) View.GONE else View.VISIBLE
        continueVersionTextView.setOnClickListener {
            showInterAdsAndFinish()
        }
    }

    /**
     * If starting MainActivity throws, handleExecption handles the exception and finishAffinity
     * still runs. The task's activities are therefore closed either way.
     */
    private fun navigateToMain() {
        try {
            startActivity(Intent(this, MainActivity::class.java))
        } catch (e: Exception) {
            handleExecption(e)
        }

        finishAffinity()
    }

    /**
     * Back does not finish directly. It takes the same ad-or-navigate exit as the close button.
     */
    override fun onBackPressed() {
        showInterAdsAndFinish()
    }

    private fun initImage() {
        // The header is hidden only on a non-tablet device while the banner is disabled.
        contentDsStoreTwoBinding.imgHeader.visibility =
            if (!isTablet() && !enableBanner) View.GONE else View.VISIBLE
    }

    private fun showInterAdsAndFinish() {
        if (isDirectStoreOnBoard) {
            navigateToMain()
        } else {
            showAdsBeforeAction("close_ds") {
                finish()
            }
        }
    }

    /**
     * showInterstitialAd reports whether an ad was shown. When it returns true, action runs from
     * onClosed. When it returns false, action runs immediately. The position string is sent as an
     * extra parameter with the "screen_switch" request.
     */
    private fun showAdsBeforeAction(position: String, action: () -> Unit) {
        val isSuccessful = adsManager.showInterstitialAd(
            this,
            "screen_switch",
            false,
            object : InterstitialAdCallback {
                override fun onClosed() {
                    action()
                }
            },
            mapOf("position" to position)
        )

        if (isSuccessful.not()) {
            action()
        }
    }

    override fun handleOnSkuListUpdate(
        fullSkuDetail: List<SkuInfo>,
        showingSkuDetail: List<SkuInfo>
    ) {
        super.handleOnSkuListUpdate(fullSkuDetail, showingSkuDetail)
    }

    /**
     * An empty list leaves the screen open. Any purchase exits without an ad: to MainActivity in
     * onboarding mode, otherwise by finishing.
     */
    override fun handleOnPurchaseUpdated(purchaseList: List<Purchase>) {
        if (purchaseList.isNotEmpty() && isDirectStoreOnBoard) {
            navigateToMain()
        } else if (purchaseList.isNotEmpty()) {
            finish()
        }
    }

    @Inject
    lateinit var appManager: AppManager
}
