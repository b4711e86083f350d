/*
 * Base purchase screen that reads its store and item settings from remote config and closes as
 * soon as a purchase arrives. Subclasses supply the close, terms, version and benefit views, and
 * any left null is skipped. On creation it draws edge to edge, starts the connectivity watch that
 * opens NoNetworkActivity on loss, and fills the benefit list. When the SKUs change, the terms
 * text is rebuilt from the subscription SKUs and the first one-time product.
 */
package co.solvaza.miracastandroid.base

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import co.solvaza.library.extension.convert
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.directStore.CommonDirectStoreActivity
import co.solvaza.miracastandroid.management.RemoteConfigValues
import co.solvaza.miracastandroid.ui.StringListAdapter
import co.solvaza.miracastandroid.ui.nonetwork.NoNetworkActivity
import co.solvaza.miracastandroid.utils.NetworkConnectivityObserver
import co.solvaza.miracastandroid.utils.edgeToEdge

import com.andexert.library.RippleView
import com.android.billingclient.api.Purchase

import kotlinx.coroutines.launch

import unnamed.BuildOption

abstract class BaseDirectStore<T : ViewBinding>(clazz: Class<T>) : CommonDirectStoreActivity<T>(clazz) {

    abstract val closeButtonView: RippleView?

    abstract val termTextView: AppCompatTextView?
    abstract val continueVersionTextView: AppCompatTextView?

    abstract val benefitListView: RecyclerView?
    abstract val benefitAdapter: StringListAdapter?

    var isDirectStoreOnBoard: Boolean = false

    /**
     * Both JSON configs come from converting the second element of a remote-config pair.
     */
    override val directStoreJsonConfig: String
        get() = RemoteConfigValues.STORE_CONFIG.second.convert()
    override val iapItemJsonConfig: String
        get() = RemoteConfigValues.IAP_ITEM_CONFIG.second.convert()

    override fun getIsTestingDirectStore(): Boolean {
        // Follows the build's purchase-testing flag.
        return BuildOption.TESTING_PURCHASE
    }

    override fun handleOnPurchaseUpdated(purchaseList: List<Purchase>) {
        // Any non-empty update closes the store, whatever products were bought; an empty list
        // leaves it open.
        if (purchaseList.isNotEmpty()) {
            this.finish()
        }
    }

    override fun handleOnSkuListUpdate(
        fullSkuDetail: List<SkuInfo>,
        showingSkuDetail: List<SkuInfo>
    ) {
        // Only the SKUs being shown count: every subscription is kept, but only the first one-time
        // product, or null if there is none.
        val subscriptionSkuList =
            showingSkuDetail.filter { it.sku.skuDetails.productType == "subs" }
        val oneTimePurchaseSku =
            showingSkuDetail.firstOrNull { it.sku.skuDetails.productType == "inapp" }


        termTextView?.let {
            it.text =
                RemoteConfigValues.getTermText(
                    it.context,
                    subscriptionSkuList,
                    oneTimePurchaseSku
                )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate, using the platform content frame rather than the binding
        // root.
        edgeToEdge(findViewById<View>(android.R.id.content)!!, false)
        super.onCreate(savedInstanceState)
        handleNetworkChanges()
        benefitAdapter?.let {
            // Without a layout manager, the adapter's setRecycleView attaches it; otherwise the
            // adapter is assigned directly. The list is filled even when no list view exists.
            benefitListView?.let { listView ->
                if (listView.layoutManager == null) {
                    it.setRecycleView(listView)
                } else {
                    listView.adapter = it
                }
            }
            it.updateList(RemoteConfigValues.getDSBenefitList())
        }
    }

    override fun isBottomUpActivity(): Boolean {
        return true
    }

    fun handleNetworkChanges() {
        // Unlike BaseActivity, this observer gets the activity itself as its context; the
        // collector ends with lifecycleScope.
        val connectivityObserver = NetworkConnectivityObserver(this)
        lifecycleScope.launch {
            connectivityObserver.observe().collect {
                when (it) {
                    ConnectivityObserver.Status.Lost -> {
                        try {
                            startActivity(
                                Intent(
                                    this@BaseDirectStore,
                                    NoNetworkActivity::class.java
                                )
                            )
                        } catch (ex: Exception) {
                            ex.handleExecption()
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }
}
