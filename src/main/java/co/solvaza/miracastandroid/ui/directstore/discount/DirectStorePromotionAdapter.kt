/*
 * Binds each product row of the store list. It derives one promotion flag from the product type
 * and trial duration. It then hands that flag, the purchase state, the texts and a background
 * choice to the view holder. The holder sets visibility, text, background and colours from them.
 */
package co.solvaza.miracastandroid.ui.directstore.discount

import android.view.View
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.base.BaseDirectStoreAdapter
import co.solvaza.miracastandroid.R

class DirectStorePromotionAdapter(private val isDayOne: Boolean) :
    BaseDirectStoreAdapter<DirectStorePromotionViewHolder>() {

    /**
     * Set to false here, while onBindView attaches its own click listener to rpItemView for each
     * row.
     */
    override var handleOnItemClick: Boolean = false

    override val layoutResourceId: Int = R.layout.item_ds_v1

    override fun onCreateViewHolder(view: View): DirectStorePromotionViewHolder =
        DirectStorePromotionViewHolder(view)

    override fun onBindView(
        holder: DirectStorePromotionViewHolder,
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
        // if sku has free trial -> activate trial background
        val isPromotion = isSubscriptionSkuType && trialDuration != null

        // The highlighted background applies when the list holds exactly one item or the row is a
        // promotion; for example, two rows without a trial both get the normal background.
        holder.applyViewDsState(
            isTrial = isPromotion,
            isPurchased = isPurchased,
            purchaseName = item.sku.purchaseState?.name.orEmpty(),
            displayName = displayName,
            price = price,
            isBackgroundEnabled = itemCount == 1 || isPromotion,
            isDayOne = isDayOne
        )

        // position is captured at bind time, so the callback reports the index the row had when it
        // was last bound; if rpItemView is absent, no listener is set.
        holder.rpItemView?.setOnClickListener {
            onItemClick?.invoke(position, item)
        }

        // Both colour helpers choose their colour from the same isPromotion flag, so the texts and
        // diamond icons switch together.
        holder.applyTextThemeColor(
            isPromotion,
            holder.title, holder.priceTextView, holder.trialButton
        )
        holder.applyTintThemeColor(
            isPromotion,
            holder.trialDiamondStart, holder.trialDiamondEnd
        )
    }
}
