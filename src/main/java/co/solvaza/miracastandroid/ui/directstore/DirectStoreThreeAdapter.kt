/*
 * Binds store product rows into DirectStoreThreeViewHolder using item_ds_v3. onBindView turns the
 * base adapter's per-item data into a trial flag and hands it to the holder along with the
 * description, name, price and subscription period. It also routes row clicks to onItemClick.
 */
package co.solvaza.miracastandroid.ui.directstore

import android.view.View

import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.base.BaseDirectStoreAdapter
import co.solvaza.miracastandroid.R

class DirectStoreThreeAdapter : BaseDirectStoreAdapter<DirectStoreThreeViewHolder>() {
    override var handleOnItemClick: Boolean = false

    override val layoutResourceId: Int = R.layout.item_ds_v3
    override fun onCreateViewHolder(view: View): DirectStoreThreeViewHolder {
        return DirectStoreThreeViewHolder(view)
    }

    override fun onBindView(
        holder: DirectStoreThreeViewHolder,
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
        // Despite its name, this is true only for a subscription that has a trial duration. It is
        // passed as the holder's isTrial.
        val isSubscription = isSubscriptionSkuType && trialDuration != null
        // The arguments follow the holder's parameter order. The promoted background is used when
        // the list has exactly one item or the row is a trial.
        holder.applyViewDsState(
            isSubscription,
            isPromoted,
            description,
            displayName,
            price,
            itemCount == 1 || isSubscription,
            subscriptionPeriod
        )

        // Clicks pass the bound position and item to onItemClick. Nothing happens when the handler
        // or rpItemView is null.
        holder.rpItemView?.setOnClickListener {
            onItemClick?.invoke(position, item)
        }
    }
}
