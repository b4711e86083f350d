/*
 * Shows a subscription store screen built on a shared base class: the overrides give the base its
 * views, the SKU adapter and the billing manager, while setupView reads launch flags from the
 * intent and wires the buttons. The close button, the continue text and the back press all go
 * through showInterAdsAndFinish. On the onboarding path it opens MainActivity and clears the task
 * with no ad; otherwise it shows an interstitial first and finishes when the ad closes or fails to
 * show. A non-empty purchase update takes the same two routes, but without an ad.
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
class DirectStoreTwoActivity : Hilt_DirectStoreTwoActivity<ActivityDirectStoreTwoBinding>(ActivityDirectStoreTwoBinding::class.java) {

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var billingClientManager: BillingClientManager

    @Inject
    lateinit var appManager: AppManager

    private lateinit var contentDsStoreTwoBinding: ContentDsStoreTwoBinding

    private var isAtLaunch = false
    /**
     * Because this is the constant true, initImage shows the header on every device, tablet or
     * not.
     */
    private val enableBanner = true

    /**
     * Builds a new adapter on every read, since the getter caches nothing.
     */
    override val benefitAdapter: StringListAdapter get() {
        return StringListAdapter(
            this,
            R.layout.item_benefit_view_one,
            true
        )
    }

    /**
     * Each read installs a fresh two-column GridLayoutManager on the benefit list, replacing any
     * earlier one.
     */
    override val benefitListView: RecyclerView get() {
        return contentDsStoreTwoBinding.rvDirectStoreBenefit.apply {
            this.layoutManager = GridLayoutManager(this@DirectStoreTwoActivity, 2)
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


    override val billingManager: BillingClientManager get() {
        return billingClientManager
    }

    override fun getListView(): RecyclerView {
        return contentDsStoreTwoBinding.rvDirectStore
    }

    override fun getDirectStoreAdapter(): BaseDirectStoreAdapter<*> {
        return DirectStoreTwoAdapter()
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // This flag decides whether the continue text is shown and where every exit leads.
        isDirectStoreOnBoard = intent.getBooleanExtra("IS_DIRECT_STORE_ONBOARD", false)
        isAtLaunch = intent.getBooleanExtra("KEY_AT_LAUNCH", false)

        // The view getters above read this lateinit field, so reading them before this line throws
        // UninitializedPropertyAccessException.
        this.contentDsStoreTwoBinding = ContentDsStoreTwoBinding.bind(this.viewbinding.root)
        contentDsStoreTwoBinding.layoutTermPolicy.apply {
            termAndConditionsTextView.setOnRippleCompleteListener {
                openTermAndConditionsURL()
            }

            privacyPolicyTextView.setOnRippleCompleteListener {
                openPolicyURL()
            }
        }

        initImage()
        contentDsStoreTwoBinding.apply {
            closeButton.setOnRippleCompleteListener {
                // The close event is logged before any ad or navigation starts.
                logEventTracking(ClickCloseDSInAppEvent())
                showInterAdsAndFinish()
            }

            continueVersionTxt.apply {
                visibility = if (isDirectStoreOnBoard) View.VISIBLE else View.GONE
                setOnClickListener {
                    showInterAdsAndFinish()
                }
            }
        }
    }

    /**
     * finishAffinity runs even when startActivity throws, so a failed start still closes this
     * screen and everything below it in the task.
     */
    private fun navigateToMain() {
        try {
            this@DirectStoreTwoActivity.startActivity(
                Intent(
                    this@DirectStoreTwoActivity,
                    MainActivity::class.java
                )
            )
        } catch (e: Exception) {
            handleExecption(e)
        }
        this@DirectStoreTwoActivity.finishAffinity()
    }

    override fun onBackPressed() {
        showInterAdsAndFinish()
    }

    /**
     * If showInterstitialAd returns true, the action waits for onClosed. If it returns false, no
     * ad was shown and the action runs at once.
     */
    private fun showAdsBeforeAction(position: String, action: () -> Unit) {
        if (!adsManager.showInterstitialAd(this,
                "screen_switch",
                false, object : InterstitialAdCallback {
                    override fun onClosed() {
                        super.onClosed()
                        action.invoke()
                    }
                }, mapOf("position" to position))) {
            action.invoke()
        }
    }

    private fun initImage() {
        contentDsStoreTwoBinding.imgHeader.apply {
            visibility = if (isTablet() || enableBanner) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Onboarding exits go straight to MainActivity with no ad. Other exits show the close_ds ad
     * and then finish only this activity.
     */
    private fun showInterAdsAndFinish() {
        if (isDirectStoreOnBoard) {
            navigateToMain()
        } else {
            showAdsBeforeAction("close_ds") {
                finish()
            }
        }
    }

    override fun getIsTestingDirectStore(): Boolean {
        return BuildOption.TESTING_PURCHASE
    }

    override fun handleOnSkuListUpdate(fullSkuDetail: List<SkuInfo>, showingSkuDetail: List<SkuInfo>) {
        super.handleOnSkuListUpdate(fullSkuDetail, showingSkuDetail)
    }

    /**
     * An empty list leaves the screen open. A non-empty list goes to MainActivity on the
     * onboarding path and otherwise just finishes.
     */
    override fun handleOnPurchaseUpdated(purchaseList: List<Purchase>) {
        if (purchaseList.isNotEmpty() && isDirectStoreOnBoard) {
            navigateToMain()
        } else if (purchaseList.isNotEmpty()) {
            finish()
        }
    }
}
