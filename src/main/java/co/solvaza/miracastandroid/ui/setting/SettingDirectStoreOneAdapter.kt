/*
 * Binds each store row in the settings list. It fills name, price and description through the view
 * holder and forwards taps on rpItemView to onItemClick with the row's position and item. It shows
 * either a purchased check mark or the price, and tints the diamond icon by the row's position.
 */
package co.solvaza.miracastandroid.ui.setting

import android.view.View

import androidx.core.content.ContextCompat

import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.base.BaseDirectStoreAdapter
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.customViews.DirectStoreViewHolder

class SettingDirectStoreOneAdapter : BaseDirectStoreAdapter<DirectStoreViewHolder>() {
  /**
   * Left false here because this adapter wires its own row taps to rpItemView in onBindView.
   */
  override var handleOnItemClick: Boolean = false

  override val layoutResourceId: Int
    get() = R.layout.item_ds_setting

  override fun onCreateViewHolder(view: View): DirectStoreViewHolder {
    return DirectStoreViewHolder(view)
  }

  override fun onBindView(holder: DirectStoreViewHolder, position: Int, item: SkuInfo, price: String, subscriptionPeriod: String, displayName: String, description: String, isPromoted: Boolean, trialDuration: String?, isPurchased: Boolean, isSubscriptionSkuType: Boolean, isDisabled: Boolean, isTestingMode: Boolean) {
    holder.applyViewDsSettingState(displayName, price, description)
    holder.rpItemView?.setOnClickListener {
      onItemClick?.invoke(position, item)
    }

    // Exactly one of the check mark and the price is visible for any row.
    holder.purchasedCheckedView?.visibility = if (isPurchased) View.VISIBLE else View.GONE
    holder.priceTextView?.visibility = if (isPurchased) View.GONE else View.VISIBLE

    // The tint follows list order, not the product. Positions 0, 1 and 2 have their own colours,
    // and any later row reuses the position 2 colour.
    val colorRessource = when (position) {
      0 -> R.color.dimond_weeky_ds_setting
      1 -> R.color.dimond_monthly_ds_setting
      2 -> R.color.dimond_lifetime_ds_setting
      else -> R.color.dimond_lifetime_ds_setting
    }

    holder.diamondIcon?.setColorFilter(ContextCompat.getColor(holder.itemView.context, colorRessource))
  }

}
