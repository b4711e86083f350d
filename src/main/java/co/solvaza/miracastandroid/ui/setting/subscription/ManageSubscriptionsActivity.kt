/*
 * Lists the user's purchased subscriptions from the billing manager's cached product details and
 * offers ways to cancel them. setupView calls setupSubsAdapter first, which fills iapList and
 * subscriptionItems. The cancel button and the term text read those fields afterwards, so the
 * order matters. updateUI switches the screen between an empty placeholder and the list. It
 * enables or greys out the cancel controls, arrow icon and term and policy texts to match. The
 * term and policy links open the browser and then vibrate.
 */
package co.solvaza.miracastandroid.ui.setting.subscription

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import co.solvaza.library.PRIVACY_POLICY
import co.solvaza.library.TERM_AND_CONDITIONS
import co.solvaza.library.extension.getColorRessource
import co.solvaza.library.extension.openUrlBrowser
import co.solvaza.library.extension.toJsonArray
import co.solvaza.library.extension.vibrator
import co.solvaza.library.managers.AdsManager
import co.solvaza.library.managers.QuotaManager
import co.solvaza.library.objects.IAPItem
import co.solvaza.library.objects.SkuInfo
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.databinding.ActivitySubscriptionBinding
import co.solvaza.miracastandroid.management.RemoteConfigValues
import co.solvaza.miracastandroid.utils.edgeToEdge

import com.android.billingclient.api.BillingClient

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class ManageSubscriptionsActivity : Hilt_ManageSubscriptionsActivity<ActivitySubscriptionBinding>(
  ActivitySubscriptionBinding::class.java
) {
  @Inject
  lateinit var localAdsManager: AdsManager

  @Inject
  lateinit var localQuotaManager: QuotaManager

  /**
   * Parsed from the remote IAP config. Each SKU is paired with the first entry whose item equals
   * its productId, or with null when none matches.
   */
  private var iapList: List<IAPItem> = emptyList()
  /**
   * Products that are not in-app and have at least one purchase. The cancel button reads this
   * later to decide which product id to pass.
   */
  private var subscriptionItems: List<SkuInfo> = emptyList()

  private fun setupSubsAdapter() {
    val adapter = ManageSubscriptionsAdapter()
    val iapItemConfig = RemoteConfigValues.IAP_ITEM_CONFIG.second.toString()
    iapList = IAPItem.getConfigList(iapItemConfig.toJsonArray().toString())
    // Keeps every product whose type is not INAPP, attaches its config entry and drops those with
    // a null or empty purchase list. It then keeps one product per identical purchases list. If
    // nothing is cached yet, the result is an empty list and the placeholder is shown.
    subscriptionItems = billingClientManager.skusWithSkuDetails.value
      ?.filter { it.skuDetails.productType != BillingClient.SkuType.INAPP }
      ?.map { skuItem ->
        SkuInfo(skuItem, iapList.firstOrNull { it.item == skuItem.skuDetails.productId })
      }
      ?.filter { it.sku.purchases.isNullOrEmpty().not() }
      ?.distinctBy { it.sku.purchases }
      ?: emptyList()
    // Called with true when nothing survived the filters, which disables the cancel controls
    // before the list is attached.
    updateUI(subscriptionItems.isEmpty())
    adapter.updateList(subscriptionItems.toMutableList())
    viewbinding.listView.layoutManager =
      LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    viewbinding.listView.adapter = adapter
  }

  override fun setupView(savedInstanceState: Bundle?) {

    edgeToEdge(viewbinding.root, false)
    setupSubsAdapter()
    viewbinding.btnCancelSubscription.setOnClickListener {
      // With exactly one subscription, its productId is passed. With zero or several, null is
      // passed instead.
      this@ManageSubscriptionsActivity.openPlaystoreAccount(
        if (subscriptionItems.size == 1) subscriptionItems.first().sku.skuDetails.productId else null
      )
    }
    viewbinding.btnHowToCancel.setOnClickListener {
      this@ManageSubscriptionsActivity.openUrlBrowser(
        GUILD_CANCEL_SUBS_URL,
        getString(R.string.how_to_remove_subscription)
      )
    }
    viewbinding.imgBack.setOnClickListener {
      this@ManageSubscriptionsActivity.finish()
    }
    viewbinding.layoutTermPolicy.termAndConditionsTextView.setOnRippleCompleteListener {
      this@ManageSubscriptionsActivity.openUrlBrowser(TERM_AND_CONDITIONS, "Open Term And Conditions")
      this@ManageSubscriptionsActivity.vibrator()
    }
    viewbinding.layoutTermPolicy.privacyPolicyTextView.setOnRippleCompleteListener {
      this@ManageSubscriptionsActivity.openUrlBrowser(PRIVACY_POLICY, "Open Privacy Policy")
      this@ManageSubscriptionsActivity.vibrator()
    }

    // Unlike subscriptionItems, this keeps products without purchases. The term text therefore
    // gets every SUBS product held by the billing manager and the first INAPP one. It relies on
    // iapList already being filled by setupSubsAdapter above.
    val allSubs = billingClientManager.skusWithSkuDetails.value?.map { skuItem ->
      SkuInfo(skuItem, iapList.firstOrNull { it.item == skuItem.skuDetails.productId })
    }
    val subs = allSubs?.filter { it.sku.skuDetails.productType == BillingClient.SkuType.SUBS } ?: emptyList()
    val iap = allSubs?.firstOrNull { it.sku.skuDetails.productType == BillingClient.SkuType.INAPP }
    viewbinding.layoutTermPolicy.termTextView.apply {
      text = RemoteConfigValues.getTermText(
        context,
        subs,
        iap
      )
    }
  }

  /**
   * isNotSubscription true means no purchased subscription was found. Each paired view then
   * switches to its disabled state: colour, drawable or enabled flag.
   */
  private fun updateUI(isNotSubscription: Boolean) {
    viewbinding.txtNoManageSubscription.isVisible = isNotSubscription
    viewbinding.listView.isVisible = isNotSubscription.not()

    viewbinding.btnCancelSubscription.isEnabled = isNotSubscription.not()
    viewbinding.btnCancelSubscriptionView.isEnabled = isNotSubscription.not()
    //update text color
    val subsDescriptionColor =
      if (isNotSubscription) R.color.manage_subs_disabled else R.color.manage_subs_enabled
    val subsDescriptionColorRes = this.getColorRessource(subsDescriptionColor)
    viewbinding.layoutTermPolicy.subscriptionTermsTextView.setTextColor(subsDescriptionColorRes)
    viewbinding.layoutTermPolicy.privacyPolicyView.setTextColor(subsDescriptionColorRes)
    viewbinding.layoutTermPolicy.termAndConditionsView.setTextColor(subsDescriptionColorRes)

    //update how to cancel
    //update img left
    val imgIdRes =
      if (isNotSubscription) R.drawable.ic_arrow_right_disable else R.drawable.ic_arrow_right
    val imgDrawable = ContextCompat.getDrawable(this, imgIdRes)
    // The drawable goes in the left slot at its intrinsic size; the other three slots are cleared.
    viewbinding.btnHowToCancelView.setCompoundDrawablesWithIntrinsicBounds(imgDrawable, null, null, null)

    //update text color
    val textHowToCanel =
      if (isNotSubscription) R.color.manage_subs_disabled else R.color.text_how_to_cancel
    val textHowToCanelRes = this.getColorRessource(textHowToCanel)
    viewbinding.btnHowToCancelView.setTextColor(textHowToCanelRes)

    //terms
    val termsColor =
      if (isNotSubscription) R.color.manage_subs_disabled else R.color.item_term_policy_term
    val termColorRes = this.getColorRessource(termsColor)
    viewbinding.layoutTermPolicy.termTextView.setTextColor(termColorRes)
  }

  companion object {
    private const val GUILD_CANCEL_SUBS_URL =
      "https://support.google.com/googleplay/answer/7018481?hl=en&co=GENIE.Platform%3DAndroid"
  }
}
