/*
 * Connects a fragment's store list to BillingClientManager. start parses the store and IAP
 * configs, makes a row click record this store's tracking fields and then buy, and rebuilds the
 * rows whenever the loaded products change. The product observer and the purchase collector are
 * tied to the fragment's view lifecycle, so start must be called while that view exists.
 */
package co.solvaza.library.managers

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import co.solvaza.library.objects.AugmentedSkuDetails
import co.solvaza.library.objects.IAPItem
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.objects.StoreConfigItem
import co.solvaza.library.views.base.BaseDirectStoreAdapter

import com.android.billingclient.api.Purchase

import kotlinx.coroutines.launch

/**
 * Runs a store list inside a fragment: shows the products of the paywall config in [listView],
 * buys the product of a clicked row, and reports product and purchase updates.
 */
abstract class DirectStoreManager(
    private val fragment: Fragment,
    private val billingManager: BillingClientManager,
    private val adapter: BaseDirectStoreAdapter<*>,
    private val isTesting: Boolean,
    private val isAutoShow: Boolean,
    private val listView: RecyclerView,
    private val pageName: String,
    private val dsName: String,
    private val isAtLaunch: Boolean,
    private val dsCondition: String,
) {
    abstract fun onPurchaseUpdated(purchaseList: List<Purchase>)

    abstract fun onSkuListUpdate(fullSkuDetails: List<SkuInfo>, showingSkuDetails: List<SkuInfo>)

    fun start(storeJsonConfig: String, iapJsonConfig: String) {
        val storeConfig = StoreConfigItem.getDirectStoreConfig(storeJsonConfig)
        val iapItems = IAPItem.getConfigList(iapJsonConfig)
        adapter.isTesting = isTesting
        // A click while the fragment has no activity does nothing. Tracking is set before buy so
        // the purchase events name this store.
        adapter.onItemClick = { _, skuInfo ->
            fragment.activity?.let { activity ->
                billingManager.setupStoreTracking(pageName, dsName, dsCondition, isAtLaunch, isAutoShow)
                billingManager.buy(activity, skuInfo.sku)
            }
        }
        adapter.setRecycleView(listView)

        val owner = fragment.viewLifecycleOwner
        // Observing with the view's owner stops updates once the view is destroyed.
        billingManager.skusWithSkuDetails.observe(owner) { details ->
            val (full, showing) = buildSkuInfoLists(details, storeConfig, iapItems)
            adapter.updateList(showing)
            onSkuListUpdate(full, showing)
        }
        owner.lifecycleScope.launch {
            // purchasesUpdated has no replay, so purchases emitted before this collector starts
            // are not received here.
            billingManager.purchasesUpdated.collect { onPurchaseUpdated(it) }
        }
    }
}

/**
 * All loaded products as SkuInfo, and those the store config lists, in its order.
 */
internal fun buildSkuInfoLists(
    details: List<AugmentedSkuDetails>,
    storeConfig: StoreConfigItem?,
    iapItems: List<IAPItem>
): Pair<List<SkuInfo>, List<SkuInfo>> {
    // A product with no IAPItem of the same id gets null as its config item.
    val full = details.map { detail ->
        SkuInfo(detail, iapItems.firstOrNull { it.item == detail.skuDetails.productId })
    }
    // Follows the config's order and drops ids that were not loaded: config [a, b, c] with b and a
    // loaded gives [a, b]. A null config shows nothing.
    val showing = storeConfig?.items.orEmpty().mapNotNull { productId ->
        full.firstOrNull { it.sku.skuDetails.productId == productId }
    }
    return Pair(full, showing)
}

/**
 * Records where the store that is about to sell was opened, for the purchase events.
 */
internal fun BillingClientManager.setupStoreTracking(
    pageName: String,
    dsName: String,
    dsCondition: String,
    isAtLaunch: Boolean,
    isAutoShow: Boolean
) {
    this.pageName = pageName
    this.dsName = dsName
    this.dsCondition = dsCondition
    // The whole map is replaced, so entries from an earlier store are dropped.
    extraInfo = mapOf(
        "is_at_launch" to isAtLaunch.toString(),
        "is_auto_show" to isAutoShow.toString()
    )
}
