package co.solvaza.library.managers

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData

import co.solvaza.library.objects.AugmentedSkuDetails
import co.solvaza.library.objects.BillingServiceStatus
import co.solvaza.library.objects.BillingStatus
import co.solvaza.library.objects.SubscriptionResult
import co.solvaza.library.utils.addAugmentedSkuDetailList
import co.solvaza.library.utils.addPurchaseList
import co.solvaza.library.utils.checkPurchaseWhenErrorQuery
import co.solvaza.library.utils.checkPurchasedStatusUpdatedFirst
import co.solvaza.library.utils.leastPricedOfferToken
import co.solvaza.library.utils.savePurchaseWhenSuccess
import co.solvaza.library.utils.setupPremium
import co.solvaza.library.utils.verifyPurchaseByBE

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.solvaza.library.vypurchase.VulcanPurchaseManager
import com.solvaza.library.vypurchase.model.PurchaseVerifierConfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Talks to Play Billing: loads the products [skuIds], keeps the owned purchases, buys, and decides
 * the premium state. A purchase only counts once the store reports it bought and the verification
 * server (when enabled by setupVerifyPurchase) has accepted it.
 */
class BillingClientManager(
    app: Application,
    skuIds: List<String>
) : PurchasesUpdatedListener, BillingClientStateListener {

    val TAG = "BillingClientManager"

    val context: Context = app

    val sharePreference = BaseSharePreference(app)

    /**
     * Result of the last verification of a bought or restored purchase.
     */
    val resultPurchaseProcess = MutableLiveData<SubscriptionResult>()

    private var appPurchased = false
    private val appPurchasedLiveData = MutableLiveData<Boolean>()

    val serviceBillingStatus = MutableLiveData(BillingServiceStatus())

    /**
     * The loaded products with their purchases.
     */
    val skusWithSkuDetails = MutableLiveData<List<AugmentedSkuDetails>>()

    /**
     * Purchases newly bought and accepted, for the store screens to react to.
     */
    val purchasesUpdated: SharedFlow<List<Purchase>>
        get() = _purchasesUpdated
    private val _purchasesUpdated = MutableSharedFlow<List<Purchase>>(extraBufferCapacity = 1)

    /**
     * The product the user last chose to buy; its price goes into the payment events.
     */
    var userClickedSku: AugmentedSkuDetails? = null

    // Where the store that sells was opened, for the purchase events.
    var dsCondition: String? = null
    var dsName: String? = null
    var pageName: String? = null
    var extraInfo: Map<String, String> = mapOf()
    var trackingOrderID: Boolean = true

    /**
     * Subscription ids that stand for one another: owning any of them shows each of them as owned.
     */
    val idSubExtraList = mutableListOf<String>()

    var vulcanVerifyPurchase: VulcanPurchaseManager? = null
        private set
    private var isVerifyPurchase = false

    private var skuIds: List<String> = skuIds
    private val skuDetailsList = mutableListOf<AugmentedSkuDetails>()
    private val purchaseList = mutableListOf<Purchase>()
    private var isPurchasesLoaded = false
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val billingClient: BillingClient = BillingClient.newBuilder(app)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    init {
        checkPurchasedStatusUpdatedFirst()
        billingClient.startConnection(this)
    }

    fun isAppPurchased(): Boolean = appPurchased

    fun setAppPurchased(isAppPurchased: Boolean) {
        appPurchased = isAppPurchased
    }

    /**
     * The premium state, posted whenever it is worked out again.
     */
    fun isAppPurchasedLiveData(): MutableLiveData<Boolean> = appPurchasedLiveData

    /**
     * Turns server verification on or off; url is the verification server's base URL.
     */
    fun setupVerifyPurchase(isEnable: Boolean, url: String) {
        isVerifyPurchase = isEnable && url.isNotEmpty()
        vulcanVerifyPurchase = if (isVerifyPurchase) {
            VulcanPurchaseManager(context, PurchaseVerifierConfig(baseUrl = url))
        } else {
            null
        }
    }

    /**
     * Replaces the products to load, and loads them when the store is connected.
     */
    fun updateSkuList(skuIds: List<String>) {
        this.skuIds = skuIds
        if (billingClient.isReady) {
            queryProductDetails()
        }
    }

    fun buy(activity: Activity, augmentedSkuDetails: AugmentedSkuDetails) {
        userClickedSku = augmentedSkuDetails
        val productDetails = augmentedSkuDetails.skuDetails
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
        if (productDetails.productType == ProductType.SUBS) {
            productParams.setOfferToken(leastPricedOfferToken(productDetails.subscriptionOfferDetails))
        }
        val result = billingClient.launchBillingFlow(
            activity,
            BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(productParams.build()))
                .build()
        )
        if (result.responseCode == BillingResponseCode.SERVICE_DISCONNECTED) {
            billingClient.startConnection(this)
        }
        Log.d(TAG, "buy ${productDetails.productId}: ${result.responseCode} ${result.debugMessage}")
    }

    fun findPurchase(productId: String): List<Purchase> =
        purchaseList.filter { it.products.contains(productId) }

    fun findPurchaseExtra(productId: String): List<Purchase> =
        purchaseList.filter { purchase ->
            purchase.products.any { it == productId || idSubExtraList.contains(it) }
        }

    /**
     * Whether the product is a one-time (lifetime) product rather than a subscription.
     */
    fun isLifetime(productId: String): Boolean =
        skuDetailsList.firstOrNull { it.skuDetails.productId == productId }
            ?.skuDetails?.productType == ProductType.INAPP

    /**
     * Records accepted purchases and updates the premium state. isQueryPurchases: the list is
     * everything the account owns (restore), so it replaces the known purchases; otherwise the
     * purchases were just bought and are announced to the store screens.
     */
    fun processAddPurchases(purchases: List<Purchase>?, isQueryPurchases: Boolean = false) {
        val bought = purchases.orEmpty().filter {
            it.purchaseState == Purchase.PurchaseState.PURCHASED
        }
        if (isQueryPurchases) {
            purchaseList.clear()
        }
        addPurchaseList(purchaseList, bought)
        bought.filter { !it.isAcknowledged }.forEach { acknowledge(it) }
        appPurchased = purchaseList.isNotEmpty()
        isPurchasesLoaded = true
        updatePremium()
        if (!isQueryPurchases) {
            _purchasesUpdated.tryEmit(bought)
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Log.d(TAG, "onBillingSetupFinished: ${billingResult.responseCode}")
        if (billingResult.responseCode == BillingResponseCode.OK) {
            queryProductDetails()
            queryPurchases()
        } else {
            restoreWithoutStore()
        }
    }

    override fun onBillingServiceDisconnected() {
        Log.d(TAG, "onBillingServiceDisconnected")
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        Log.d(TAG, "onPurchasesUpdated: ${billingResult.responseCode} ${billingResult.debugMessage}")
        when (billingResult.responseCode) {
            BillingResponseCode.OK -> {
                if (!purchases.isNullOrEmpty()) {
                    val purchaseLast = purchases.last()
                    scope.launch {
                        verifyPurchaseByBE(
                            purchaseLast.orderId,
                            purchaseLast.purchaseToken,
                            purchaseLast.products.firstOrNull(),
                            isVerifyPurchase
                        ).catch {
                            emitPurchasesUpdatedSkipRetry(it)
                        }.collect(PurchasesUpdatedEmitter(purchaseLast, this@BillingClientManager, purchases))
                    }
                }
            }

            BillingResponseCode.ITEM_ALREADY_OWNED -> queryPurchases()
        }
    }

    private fun queryProductDetails() {
        if (skuIds.isEmpty()) {
            return
        }
        listOf(ProductType.SUBS, ProductType.INAPP).forEach { productType ->
            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(skuIds.map {
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it)
                        .setProductType(productType)
                        .build()
                })
                .build()
            billingClient.queryProductDetailsAsync(params) { billingResult, productDetails ->
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    addProductDetails(productDetails)
                } else {
                    Log.d(TAG, "queryProductDetails $productType: ${billingResult.debugMessage}")
                }
            }
        }
    }

    private fun addProductDetails(productDetails: List<ProductDetails>) {
        addAugmentedSkuDetailList(skuDetailsList, productDetails)
        // Keep the configured order of the products.
        skuDetailsList.sortBy { detail ->
            skuIds.indexOf(detail.skuDetails.productId).let { if (it < 0) Int.MAX_VALUE else it }
        }
        updatePremium()
    }

    private fun queryPurchases() {
        serviceBillingStatus.value?.purchase = BillingStatus.LOAD_PURCHASE_START
        val owned = mutableListOf<Purchase>()
        var pending = 2
        var failed = false
        listOf(ProductType.SUBS, ProductType.INAPP).forEach { productType ->
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(productType).build()
            ) { billingResult, purchases ->
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    owned.addAll(purchases)
                } else {
                    failed = true
                }
                pending--
                if (pending == 0) {
                    if (failed) {
                        serviceBillingStatus.value?.purchase = BillingStatus.LOAD_PURCHASE_FAIL
                        restoreWithoutStore()
                    } else {
                        verifyOwnedPurchases(owned)
                    }
                }
            }
        }
    }

    private fun verifyOwnedPurchases(owned: List<Purchase>) {
        val purchaseLast = owned.lastOrNull()
        scope.launch {
            verifyPurchaseByBE(
                purchaseLast?.orderId,
                purchaseLast?.purchaseToken,
                purchaseLast?.products?.firstOrNull(),
                isVerifyPurchase
            ).catch {
                emitProcessPurchasesSkipRetry(it)
            }.collect(ProcessPurchasesEmitter(owned, this@BillingClientManager, purchaseLast))
        }
    }

    /**
     * The store could not be asked: verify the saved purchase with the server instead, or fall
     * back to the saved premium flag.
     */
    private fun restoreWithoutStore() {
        if (sharePreference.purchaseData.purchaseToken.isNullOrEmpty()) {
            checkPurchasedStatusUpdatedFirst()
        } else {
            checkPurchaseWhenErrorQuery(skuDetailsList.toList(), sharePreference)
        }
    }

    private fun acknowledge(purchase: Purchase) {
        billingClient.acknowledgePurchase(
            AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
        ) { billingResult ->
            Log.d(TAG, "acknowledge ${purchase.orderId}: ${billingResult.responseCode}")
        }
    }

    /**
     * Marks the owned products, stores the premium state and the purchase it comes from, and
     * publishes the products.
     */
    private fun updatePremium() {
        val premiumPurchase = purchaseList.lastOrNull()
        setupPremium(skuDetailsList, premiumPurchase?.products?.firstOrNull())
        val premiumSku = skuDetailsList.firstOrNull { it.localPremium }
        // Before the purchases are known, or without the product's details yet, the saved purchase
        // is left as it is.
        if (isPurchasesLoaded && (premiumPurchase == null || premiumSku != null)) {
            savePurchaseWhenSuccess(premiumSku, sharePreference)
        }
        skusWithSkuDetails.postValue(skuDetailsList.toList())
    }
}
