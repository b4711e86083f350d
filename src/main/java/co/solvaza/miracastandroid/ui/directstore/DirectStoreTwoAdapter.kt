/*
 * Binds each SKU row of the store list into DirectStoreTwoViewHolder using the item_ds_v2 layout.
 * From the values the base adapter passes in, it derives a trial flag and a background choice.
 * Taps on a row are forwarded to the base's onItemClick with that row's position and SKU.
 */
package co.solvaza.miracastandroid.ui.directstore

import android.view.View

import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.base.BaseDirectStoreAdapter
import co.solvaza.miracastandroid.R

class DirectStoreTwoAdapter : BaseDirectStoreAdapter<DirectStoreTwoViewHolder>() {
    override var handleOnItemClick: Boolean = false

    override fun onBindView(
        holder: DirectStoreTwoViewHolder,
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
    ) {
        // A trial needs both a subscription type and a trial duration; a one-time SKU with a trial
        // string does not count.
        val isTrial = isSubscriptionSkuType && trialDuration != null
        // The highlighted background is used when the list holds one item or the row is a trial.
        // With three non-trial SKUs, every row gets the normal background.
        holder.applyViewDsState(isTrial, isPromoted, description, displayName, price, itemCount == 1 || isTrial)
        holder.rpItemView?.setOnClickListener {
            onItemClick?.invoke(position, item)
        }
    }

    override val layoutResourceId: Int
        get() = R.layout.item_ds_v2

    override fun onCreateViewHolder(view: View): DirectStoreTwoViewHolder {
        return DirectStoreTwoViewHolder(view)
    }
}
