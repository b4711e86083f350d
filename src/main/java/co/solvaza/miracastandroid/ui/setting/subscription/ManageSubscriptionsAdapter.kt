/*
 * Renders one card per purchased subscription: its name, a price sentence, the latest purchase
 * date and an estimated next payment date. The next payment date comes from getNextPayment. It
 * adds the free-trial period, or the billing period when there is no trial, to the time of the
 * last purchase.
 */
package co.solvaza.miracastandroid.ui.setting.subscription

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.utils.getFreeTrialPeriod
import co.solvaza.library.utils.getSubscriptionPeriod
import co.solvaza.library.views.base.BaseDirectStoreAdapter
import co.solvaza.miracastandroid.base.BaseRecycleViewHolder
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.utils.toddMMMMyyyy

class ManageSubscriptionsAdapter : BaseDirectStoreAdapter<ManageSubscriptionsAdapter.SubsViewHolder>() {
  init {
    // Set in init so the value is fixed from construction; rows here register no click listener.
    handleOnItemClick = false
  }

  override val layoutResourceId: Int
    get() = R.layout.item_subcription

  override fun onCreateViewHolder(view: View): SubsViewHolder {
    return SubsViewHolder(view)
  }

  override fun onBindView(
    holder: SubsViewHolder,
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
    holder.skuTextView.text = displayName
    // Appends "then" only for subscriptions with a trial, so the sentence reads as the trial
    // followed by the price.
    val subscriptionDescription = if (isSubscriptionSkuType && (trialDuration != null)) {
      "$description then"
    } else {
      description
    }
    holder.descriptionTextView.text = holder.itemView.context.getString(
      R.string.price_subscription,
      subscriptionDescription, price,
      displayName.lowercase()
    )

    // Only the last purchase in the list counts. With no purchase, the time falls back to -1, and
    // both date fields are still formatted from that value.
    val purchase = item.sku.purchases?.lastOrNull()
    val skuDetail = item.sku.skuDetails
    val purchaseTime = purchase?.purchaseTime ?: -1L
    // A non-empty trial period takes precedence, so the date shown is when the trial would end
    // rather than the first renewal.
    val peirod = skuDetail.getFreeTrialPeriod().ifEmpty {
      skuDetail.getSubscriptionPeriod()
    }
    val nextPTime = purchaseTime.getNextPayment(peirod)
    holder.nextPaymentView.text = nextPTime.toddMMMMyyyy()
    holder.subsSinceTimeView.text = purchaseTime.toddMMMMyyyy()
  }

  /**
   * Looks up each child view once, when the holder is created.
   */
  class SubsViewHolder(view: View) : BaseRecycleViewHolder(view) {
    val mainView = view.findViewById<View>(R.id.item_subs_view)
    val icon = view.findViewById<AppCompatImageView>(R.id.skuIcon)
    val skuTextView = view.findViewById<AppCompatTextView>(R.id.skuTextView)
    val descriptionTextView = view.findViewById<AppCompatTextView>(R.id.descriptionTextView)
    val nextPaymentView = view.findViewById<AppCompatTextView>(R.id.priceNextTextView)
    val subsSinceTimeView = view.findViewById<AppCompatTextView>(R.id.subsSinceTimeTextView)
  }
}
