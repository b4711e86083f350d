/*
 * Binds one store product row into a DirectStoreViewHolder inflated from item_ds_v1. The base
 * adapter hands onBindView the item together with its formatted price, name, trial and purchase
 * data. From these the method derives a trial flag, passes state to the holder, routes row clicks
 * to onItemClick, and then themes the text and tint of the holder's views.
 */
package co.solvaza.miracastandroid.ui.directstore

import android.view.View

import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.base.BaseDirectStoreAdapter
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.customViews.DirectStoreViewHolder

class DirectStoreOneAdapter : BaseDirectStoreAdapter<DirectStoreViewHolder>() {
    override var handleOnItemClick: Boolean = false

    override val layoutResourceId: Int = R.layout.item_ds_v1
    override fun onCreateViewHolder(view: View): DirectStoreViewHolder {
        return DirectStoreViewHolder(view)
    }

    override fun onBindView(
        holder: DirectStoreViewHolder,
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
        isTestingMode: Boolean,
    ) {
        // A row counts as a trial only when it is a subscription and trialDuration is non-null. A
        // one-time product that carries a trial string stays non-trial.
        val isTrial = isSubscriptionSkuType && trialDuration != null
        // A null purchase state becomes an empty string. The last argument is true when the
        // adapter holds exactly one item or the row is a trial.
        holder.applyViewDsState(
            isTrial,
            isPurchased,
            isPromoted,
            item.sku.purchaseState?.name ?: "",
            displayName,
            price,
            itemCount == 1 || isTrial,
        )

        // rpItemView may be absent. A click passes the bound position and item to onItemClick, and
        // does nothing when no handler is set.
        holder.rpItemView?.setOnClickListener {
            onItemClick?.invoke(position, item)
        }

        // Text colours and diamond tints are keyed on the same trial flag that applyViewDsState
        // received.
        holder.applyTextThemeColor(isTrial, holder.title, holder.priceTextView, holder.trialButton)
        holder.applyTintThemeColor(isTrial, holder.trialDiamondStart, holder.trialDiamondEnd)
    }
}
