package co.solvaza.library.views.base

import androidx.recyclerview.widget.RecyclerView

import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.utils.getFormattedPrice

import com.android.billingclient.api.BillingClient.ProductType

/**
 * Adapter of a store's product rows. It works out what a row shows from the product and passes it
 * to the thirteen-argument onBindView. isTesting marks a store opened in purchase-testing mode.
 */
abstract class BaseDirectStoreAdapter<VH : RecyclerView.ViewHolder>(
    items: MutableList<SkuInfo> = mutableListOf(),
    var isTesting: Boolean = false
) : BaseRecycleAdapter<SkuInfo, VH>(items) {

    final override fun onBindView(holder: VH, position: Int, item: SkuInfo) {
        val productDetails = item.sku.skuDetails
        val isPurchased = !item.sku.purchases.isNullOrEmpty()
        onBindView(
            holder,
            position,
            item,
            productDetails.getFormattedPrice(),
            item.subscriptionPeriod,
            item.displayName,
            item.description,
            item.isPromoted,
            item.trialPeriod.takeIf { item.isTrial && it.isNotEmpty() },
            isPurchased,
            productDetails.productType == ProductType.SUBS,
            isPurchased,
            isTesting
        )
    }

    /**
     * trialDuration is the ISO 8601 length of the free trial, null without one. A purchased row is
     * also disabled: it cannot be bought again.
     */
    abstract fun onBindView(
        holder: VH,
        position: Int,
        item: SkuInfo,
        price: String,
        subscriptionPeriod: String,
        displayName: String,
        description: String,
        isPromoted: Boolean,
        trialDuration: String?,
        isPurchased: Boolean,
        isSubscriptionSkuType: Boolean,
        isDisabled: Boolean,
        isTestingMode: Boolean
    )
}
