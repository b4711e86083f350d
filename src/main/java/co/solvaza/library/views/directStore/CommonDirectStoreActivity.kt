package co.solvaza.library.views.directStore

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import co.solvaza.library.PRIVACY_POLICY
import co.solvaza.library.common.R
import co.solvaza.library.TERM_AND_CONDITIONS
import co.solvaza.library.extension.openUrlBrowser
import co.solvaza.library.extension.vibrator
import co.solvaza.library.managers.buildSkuInfoLists
import co.solvaza.library.managers.setupStoreTracking
import co.solvaza.library.objects.IAPItem
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.objects.StoreConfigItem
import co.solvaza.library.views.base.BaseDirectStoreAdapter
import co.solvaza.library.views.base.CommonBaseActivity

import com.android.billingclient.api.Purchase

import kotlinx.coroutines.launch

/**
 * A paywall screen: lists the products of the paywall config (directStoreJsonConfig) with their
 * texts from the iap item config, buys the product of a clicked row, and hands product and purchase
 * updates to the subclass. Open it with an intent set up by setupTracking.
 */
abstract class CommonDirectStoreActivity<T : ViewBinding>(clazz: Class<T>) : CommonBaseActivity<T>(clazz) {

    abstract val directStoreJsonConfig: String

    abstract val iapItemJsonConfig: String

    abstract fun getListView(): RecyclerView

    abstract fun getDirectStoreAdapter(): BaseDirectStoreAdapter<*>

    abstract fun handleOnPurchaseUpdated(purchaseList: List<Purchase>)

    open fun handleOnSkuListUpdate(fullSkuDetail: List<SkuInfo>, showingSkuDetail: List<SkuInfo>) {
    }

    /**
     * In testing mode the rows are told so (isTestingMode); buying still goes through the store.
     */
    open fun getIsTestingDirectStore(): Boolean = false

    /**
     * A bottom-up screen slides down into view when it opens and back up when it closes, like the
     * store opened from onboarding.
     */
    open fun isBottomUpActivity(): Boolean = false

    /**
     * The store's name in the purchase events.
     */
    open fun getDSType(): String = directStoreConfig?.trackingName.orEmpty()

    private val directStoreConfig: StoreConfigItem? by lazy {
        StoreConfigItem.getDirectStoreConfig(directStoreJsonConfig)
    }

    fun isTablet(): Boolean = resources.configuration.smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP

    fun openTermAndConditionsURL() {
        openUrlBrowser(TERM_AND_CONDITIONS, "Open Term And Conditions")
        vibrator()
    }

    fun openPolicyURL() {
        openUrlBrowser(PRIVACY_POLICY, "Open Privacy Policy")
        vibrator()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (isBottomUpActivity()) {
            overridePendingTransition(R.anim.slide_down, 0)
        }
        super.onCreate(savedInstanceState)
        setupDirectStore()
    }

    override fun finish() {
        super.finish()
        if (isBottomUpActivity()) {
            overridePendingTransition(0, R.anim.slide_up)
        }
    }

    private fun setupDirectStore() {
        val iapItems = IAPItem.getConfigList(iapItemJsonConfig)
        val isAtLaunch = intent.getBooleanExtra(KEY_AT_LAUNCH, false)
        val isAutoShow = intent.getBooleanExtra(KEY_AUTO_SHOW, false)
        val dsCondition = intent.getStringExtra(KEY_DS_CONDITION).orEmpty()

        val adapter = getDirectStoreAdapter()
        adapter.isTesting = getIsTestingDirectStore()
        adapter.onItemClick = { _, skuInfo ->
            billingManager.setupStoreTracking(
                javaClass.simpleName,
                getDSType(),
                dsCondition,
                isAtLaunch,
                isAutoShow
            )
            billingManager.buy(this, skuInfo.sku)
        }
        adapter.setRecycleView(getListView())

        billingManager.skusWithSkuDetails.observe(this) { details ->
            val (full, showing) = buildSkuInfoLists(details, directStoreConfig, iapItems)
            adapter.updateList(showing)
            handleOnSkuListUpdate(full, showing)
        }
        lifecycleScope.launch {
            billingManager.purchasesUpdated.collect { handleOnPurchaseUpdated(it) }
        }
    }

    companion object {
        private const val KEY_AT_LAUNCH = "KEY_AT_LAUNCH"
        private const val KEY_AUTO_SHOW = "KEY_AUTO_SHOW"
        private const val KEY_DS_CONDITION = "KEY_DS_CONDITION"
        private const val TABLET_MIN_WIDTH_DP = 600

        /**
         * Tells the store screen this intent opens where it was opened from.
         */
        fun Intent.setupTracking(isAtLaunch: Boolean, isAutoShow: Boolean, dsCondition: String) {
            putExtra(KEY_AT_LAUNCH, isAtLaunch)
            putExtra(KEY_AUTO_SHOW, isAutoShow)
            putExtra(KEY_DS_CONDITION, dsCondition)
        }
    }
}
