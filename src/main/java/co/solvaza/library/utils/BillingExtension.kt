/*
 * Reads price, currency, trial and period values out of Play Billing ProductDetails, merges
 * purchase lists by purchaseToken, and keeps BillingClientManager's premium state in step with
 * verification results. One-time products are read from oneTimePurchaseOfferDetails. Subscriptions
 * are read from the pricing phases of the first offer, where the last phase is taken as the
 * regular price and a zero-priced phase as the trial. Purchases are attached to
 * AugmentedSkuDetails through findPurchase or findPurchaseExtra, chosen by idSubExtraList, and
 * setupPremium then writes isAppPurchased to sharePreference and LiveData. Verification runs as
 * cold flows that emit one SubscriptionResult each, and checkPurchaseWhenErrorQuery re-verifies
 * the cached purchaseData on an IO coroutine and updates premium from the result.
 */
package co.solvaza.library.utils

import android.content.Context
import android.util.Log

import co.solvaza.library.STRING_VERIFY_SUCCESS_ORDER_ID
import co.solvaza.library.common.R
import co.solvaza.library.extension.checkNull
import co.solvaza.library.extension.convert
import co.solvaza.library.extension.showLog
import co.solvaza.library.extension.sharePref
import co.solvaza.library.managers.BaseSharePreference
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.objects.AugmentedSkuDetails
import co.solvaza.library.objects.BillingStatus
import co.solvaza.library.objects.DataPurchase
import co.solvaza.library.objects.PaymentState
import co.solvaza.library.objects.PurchaseState
import co.solvaza.library.objects.PurchaseType
import co.solvaza.library.objects.SubscriptionResult
import co.solvaza.library.objects.VerifyStatus
import co.solvaza.library.objects.map

import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.api.client.googleapis.json.GoogleJsonResponseException
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.jackson2.JacksonFactory
import com.google.api.services.androidpublisher.AndroidPublisher
import com.google.api.services.androidpublisher.model.ProductPurchase
import com.google.api.services.androidpublisher.model.SubscriptionPurchase
import com.google.auth.http.HttpCredentialsAdapter
import com.google.auth.oauth2.GoogleCredentials
import com.solvaza.library.vypurchase.model.VerifyErrorException

import java.io.InputStream
import java.text.NumberFormat
import java.util.Calendar
import java.util.Currency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

import org.joda.time.Period

/**
 * A product counts as a trial when its price is zero: for INAPP this is the one-time price, and
 * for subscriptions it is the first pricing phase of the first offer. A subscription with no
 * offers or phases falls through to false, as does an INAPP product without one-time details.
 */
fun ProductDetails.isTrial(): Boolean {
    if (productType == ProductType.INAPP) {
        if (oneTimePurchaseOfferDetails?.priceAmountMicros == 0L) {
            return true
        }
    } else {
        subscriptionOfferDetails
            ?.firstOrNull()
            ?.pricingPhases
            ?.pricingPhaseList
            ?.firstOrNull()
            ?.let {
                return it.priceAmountMicros == 0L
            }
    }
    return false
}

/**
 * For subscriptions the last pricing phase of the first offer is used, so phases [free trial,
 * intro 0.99, 4.99] yield the 4.99 string. Missing details give an empty string rather than null.
 */
fun ProductDetails.getFormattedPrice(): String {
    var price = ""
    if (productType == ProductType.INAPP) {
        price = oneTimePurchaseOfferDetails?.formattedPrice ?: return ""
    } else {
        subscriptionOfferDetails
            ?.firstOrNull()
            ?.pricingPhases
            ?.pricingPhaseList
            ?.lastOrNull()
            ?.let {
                price = it.formattedPrice
            } ?: run {
            // Reached only when the chain before let is null; the let block ends in an assignment
            // and so returns Unit, which is non-null and never triggers the elvis.
            return ""
        }
    }
    return price
}

/**
 * Reads the currency code from the same offer and phase as getFormattedPrice, so the two always
 * describe one price. The result feeds Currency.getInstance elsewhere in this file, which throws
 * on an empty or unknown code.
 */
fun ProductDetails.getPriceCurrencyCode(): String {
    var price = ""
    if (productType == ProductType.INAPP) {
        price = oneTimePurchaseOfferDetails?.priceCurrencyCode ?: return ""
    } else {
        subscriptionOfferDetails
            ?.firstOrNull()
            ?.pricingPhases
            ?.pricingPhaseList
            ?.lastOrNull()
            ?.let {
                price = it.priceCurrencyCode
            } ?: run {
            return ""
        }
    }
    return price
}

/**
 * Formats the raw amount without a currency symbol and appends the ISO code, capping decimals at
 * the currency's default. For example, 4990000 micros in USD gives 4.99 followed by USD, using the
 * default locale's separators.
 */
fun ProductDetails.getFormattedPriceCustom(): String {
    val nu: NumberFormat = NumberFormat.getInstance()
    val currencyInstance: Currency = Currency.getInstance(this.getPriceCurrencyCode())
    nu.maximumFractionDigits = currencyInstance.defaultFractionDigits
    nu.currency = currencyInstance

    return nu.format(this.getPriceAmountMicros()/1e6f)+currencyInstance.currencyCode
}

/**
 * Returns the ISO 8601 billing period, such as P7D, of the first zero-priced phase in the first
 * offer. Products without subscription offers, and offers with no free phase, get an empty string.
 */
fun ProductDetails.getFreeTrialPeriod(): String {
    subscriptionOfferDetails
        ?.firstOrNull()
        ?.pricingPhases
        ?.pricingPhaseList
        ?.find { pricePhase ->
            pricePhase.priceAmountMicros == 0L
        }?.let {
            return it.billingPeriod
        } ?: return ""
}

/**
 * Picks the last paid phase, so a trailing free phase is skipped, and a product whose phases are
 * all free returns an empty string.
 */
fun ProductDetails.getSubscriptionPeriod(): String {
    subscriptionOfferDetails
        ?.firstOrNull()
        ?.pricingPhases
        ?.pricingPhaseList
        ?.lastOrNull {
            it.priceAmountMicros != 0L
        }?.let { pricingPhase ->
            return pricingPhase.billingPeriod
        } ?: return ""
}

/**
 * Returns 0 when no price is found, which getPrice turns into 0.0.
 */
fun ProductDetails.getPriceAmountMicros(): Long {
    var price: Long = 0L
    if (productType == ProductType.INAPP) {
        price = oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L
    } else {
        subscriptionOfferDetails
            ?.firstOrNull()
            ?.pricingPhases
            ?.pricingPhaseList
            ?.lastOrNull()
            ?.let {
                price = it.priceAmountMicros
            }
    }
    return price
}

/**
 * Converts micros to major units, so 4990000 becomes 4.99. Currency.getInstance runs first, so an
 * empty currency code throws IllegalArgumentException before any value is returned.
 */
fun ProductDetails.getPrice() : Double {
    val nu: NumberFormat = NumberFormat.getInstance()
    val currencyInstance: Currency = Currency.getInstance(this.getPriceCurrencyCode())
    nu.maximumFractionDigits = currencyInstance.defaultFractionDigits
    nu.currency = currencyInstance

    return this.getPriceAmountMicros() / 1e6
}

/**
 * Adds one unit of the ISO 8601 period to the purchase time and returns true once the current time
 * is past it. Only the largest non-zero field among years, months, weeks and days is applied, so
 * P1Y6M adds just one year. A parse error is caught and yields false.
 */
fun checkPurchaseExpiredTime(timePurchase: Long, period: String): Boolean {
    try {
        val calendar = Calendar.getInstance()
        val calendarCurrent = Calendar.getInstance()

        calendar.timeInMillis = timePurchase

        val periodTime = Period.parse(period)
        if (periodTime != null) {
            if (periodTime.years != 0) {
                calendar.add(Calendar.YEAR, periodTime.years)
            } else if (periodTime.months != 0) {
                calendar.add(Calendar.MONTH, periodTime.months)
            } else if (periodTime.weeks != 0) {
                calendar.add(Calendar.WEEK_OF_YEAR, periodTime.weeks)
            } else if (periodTime.days != 0) {
                calendar.add(Calendar.DAY_OF_YEAR, periodTime.days)
            }
            if (calendarCurrent.timeInMillis > calendar.timeInMillis) {
                return true
            }
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
    return false
}

/**
 * Appends only those children whose purchaseToken differs from every existing parent entry, and a
 * null child list adds nothing. When checkNull reports a null on either side, that pair counts as
 * different, so such items are kept. Children are not compared with each other.
 */
fun addPurchaseList(parent: MutableList<Purchase>, child: List<Purchase>?) {
    val newArray = child?.filter { newItem ->
        parent.all { parentItem ->
            if (checkNull(parentItem) || checkNull(newItem)) true
            else (newItem.purchaseToken != parentItem.purchaseToken)
        }
    } ?: listOf()
    parent.addAll(newArray)
}

/**
 * Adds child unless an existing entry has the same purchaseToken, so calling this twice with one
 * purchase leaves one copy.
 */
fun addPurchaseItem(parent: MutableList<Purchase>, child: Purchase) {
    if (parent.all { parentItem ->
            if (checkNull(parentItem)) true
            else !(child.purchaseToken == parentItem.purchaseToken)
        }) {
        parent.add(child)
    }
}

/**
 * Wraps each new ProductDetails in an AugmentedSkuDetails with its matching purchases, skipping
 * products whose productId is already present in skuDetails. Products listed in idSubExtraList
 * take their purchases from findPurchaseExtra, and all others from findPurchase. An empty list
 * returns before any filtering.
 */
fun BillingClientManager.addAugmentedSkuDetailList(
    skuDetails: MutableList<AugmentedSkuDetails>,
    products: List<ProductDetails>
) {
    if (checkNull(products) || products.isEmpty()) {
        return
    }

    products.filter { newItem ->
        skuDetails.all { parentItem ->
            if (checkNull(newItem) || checkNull(parentItem) || checkNull(parentItem.skuDetails)) true
            else (parentItem.skuDetails.productId != newItem.productId)
        }
    }.map { skuDetail ->
        if (!idSubExtraList.contains(skuDetail.productId)) {
            AugmentedSkuDetails(
                skuDetail,
                findPurchase(skuDetail.productId).toMutableList()
            )
        } else {
            AugmentedSkuDetails(
                skuDetail,
                findPurchaseExtra(skuDetail.productId).toMutableList()
            )
        }
    }.also {
        skuDetails.addAll(it)
    }
}

/**
 * Refreshes purchases on existing entries in place instead of adding new ones. It sets
 * localPremium only on entries whose productId equals productPremium, so a null productPremium
 * clears the flag on every entry.
 */
fun BillingClientManager.mapAugmentedSkuDetailList(
    skuDetails: List<AugmentedSkuDetails>,
    productPremium: String? = null
){
    Log.d("BillingClientManager", "productPremium $productPremium")
    skuDetails.filter { detail ->
        if (checkNull(detail) || checkNull(detail.skuDetails)) {
            false
        } else {
            true
        }
    }.forEach { detail ->
        if (!idSubExtraList.contains(detail.skuDetails.productId)) {
            detail.purchases = findPurchase(detail.skuDetails.productId).toMutableList()
        } else {
            detail.purchases = findPurchaseExtra(detail.skuDetails.productId).toMutableList()
        }
        detail.localPremium = detail.skuDetails.productId == productPremium
    }
}

/**
 * Returns whether [orderId] starts with the "GPA" prefix of a Google Play order id.
 */
fun verifyPurchaseV3(orderId: String?): Boolean {
    return orderId?.startsWith("GPA") ?: false
}

/**
 * Returns the offer token of the offer that holds the cheapest pricing phase,
 * or an empty string when there are no offers.
 */
fun leastPricedOfferToken(
    offerDetails: List<ProductDetails.SubscriptionOfferDetails>?
): String {
    var offerToken = ""
    if (offerDetails.isNullOrEmpty()) {
        return offerToken
    }
    var leastPricedOffer: ProductDetails.SubscriptionOfferDetails
    var lowestPrice = Int.MAX_VALUE

    // A free-trial phase is priced 0, so any offer containing one wins: with offers [trial 0,
    // 4.99] and [2.99], the first offer's token is returned. The comparison is strict, so on a tie
    // the earlier offer is kept.
    for (offer in offerDetails) {
        for (price in offer.pricingPhases.pricingPhaseList) {
            // Micros are divided by 1000 before comparing, so 4990000 micros becomes 4990.
            if ((price.priceAmountMicros / 1000).toInt() < lowestPrice) {
                lowestPrice = (price.priceAmountMicros / 1000).toInt()
                leastPricedOffer = offer
                offerToken = leastPricedOffer.offerToken
            }
        }
    }
    return offerToken
}

/**
 * Verifies the purchase with the Google Play Developer API, using the service account
 * credentials stored in the raw resource [secretID].
 */
fun verifyPurchaseV4(
    context: Context,
    secretID: Int,
    productId: String?,
    purchaseToken: String?,
    isLifetime: Boolean
) = flow<SubscriptionResult> {
    // A zero secretID is answered with VERIFY_IGNORE before any resource is opened, whereas a
    // missing token is reported as VERIFY_FAIL.
    if (secretID == 0) {
        emit(SubscriptionResult(VerifyStatus.VERIFY_IGNORE))
        return@flow
    }
    if (purchaseToken.isNullOrEmpty()) {
        emit(SubscriptionResult(VerifyStatus.VERIFY_FAIL))
        return@flow
    }
    try {
        val httpTransport: NetHttpTransport = NetHttpTransport()
        val jsonFactory: JacksonFactory = JacksonFactory.getDefaultInstance()
        val stram: InputStream = (context.resources.openRawResource(secretID))
        val credentials: GoogleCredentials =
            GoogleCredentials.fromStream(stram).createScoped(mutableListOf("https://www.googleapis.com/auth/androidpublisher"))
        val androidPublisher: AndroidPublisher =
            AndroidPublisher.Builder(httpTransport, jsonFactory, HttpCredentialsAdapter(credentials))
                .build()
        // Both requests are built, but only one is executed, chosen by isLifetime: products().get
        // for one-time purchases and subscriptions().get otherwise.
        val request1: AndroidPublisher.Purchases.Products.Get =
            androidPublisher.purchases().products().get(context.packageName, productId, purchaseToken)
        val request2: AndroidPublisher.Purchases.Subscriptions.Get =
            androidPublisher.purchases().subscriptions().get(context.packageName, productId, purchaseToken)
        val lifetimePurchase: ProductPurchase? = if (isLifetime) request1.execute() else null
        val isSubs: SubscriptionPurchase? = if (!isLifetime) request2.execute() else null
        // The comparison with false is true both for a null response and for an empty one, so the
        // check fails only when neither response has content.
        if (isSubs?.isEmpty() != false && lifetimePurchase?.isEmpty() != false) {
            emit(SubscriptionResult(VerifyStatus.VERIFY_FAIL))
            return@flow
        }
        // Missing fields default to -1 so they cannot pass the success test below. In the Android
        // Publisher API, paymentState 1 means payment received and 2 means free trial, while
        // purchaseState 0 means purchased. The -1 defaults are still passed on to the enum valueOf
        // helpers.
        val paymentState = isSubs?.paymentState ?: -1
        val purchaseState = lifetimePurchase?.purchaseState ?: -1
        val purchaseType = isSubs?.purchaseType ?: lifetimePurchase?.purchaseType ?: -1

        if (paymentState == 1 || paymentState == 2 || purchaseState == 0) {
            emit(
                SubscriptionResult(
                    VerifyStatus.VERIFY_SUCCESS,
                    PaymentState.valueOf(paymentState),
                    PurchaseState.valueOf(purchaseState),
                    PurchaseType.valueOf(purchaseType)
                )
            )
        } else {
            emit(SubscriptionResult(VerifyStatus.VERIFY_FAIL))
        }
    } catch (e: Exception) {
        e.message?.showLog()
        // API error responses count as VERIFY_FAIL, while any other exception, such as an IO
        // failure reading the resource or reaching the server, gives VERIFY_IGNORE.
        if (e is GoogleJsonResponseException) {
            emit(SubscriptionResult(VerifyStatus.VERIFY_FAIL))
        } else {
            emit(SubscriptionResult(VerifyStatus.VERIFY_IGNORE))
        }
    }
}

/**
 * Emits one result: VERIFY_IGNORE when verification is off or there is no verifier, and
 * VERIFY_SKIP_RETRY when the token or product id is missing or the call fails with a non-API
 * error. A VerifyErrorException gives VERIFY_FAIL with a localized message, and success gives
 * VERIFY_SUCCESS.
 */
fun BillingClientManager.verifyPurchaseByBE(
    orderId: String?,
    purchaseToken: String?,
    productId: String?,
    isVerifyPurchase: Boolean = false
) = flow<SubscriptionResult> {
    if(!isVerifyPurchase){
        emit(SubscriptionResult(VerifyStatus.VERIFY_IGNORE))
        return@flow
    }

    if (purchaseToken.isNullOrEmpty()) {
        emit(SubscriptionResult(VerifyStatus.VERIFY_SKIP_RETRY))
        return@flow
    }

    if (productId.isNullOrEmpty()) {
        emit(SubscriptionResult(VerifyStatus.VERIFY_SKIP_RETRY))
        return@flow
    }
    // The stored value is the last verified order id, or the token when orderId was null. A match
    // on either value short-circuits to VERIFY_SUCCESS without a network call, and an empty stored
    // value never matches.
    val verifySuccessId = sharePreference.context.sharePref.getString(STRING_VERIFY_SUCCESS_ORDER_ID, "")?.convert<String>() ?: ""

    //Check to avoid double verify error
    if(verifySuccessId.isNotEmpty() && (verifySuccessId == orderId || verifySuccessId == purchaseToken)){
        emit(SubscriptionResult(VerifyStatus.VERIFY_SUCCESS))
        return@flow
    }

    val packageName = context.packageName
    // apply returns its receiver, so the elvis branch at the end runs only when
    // vulcanVerifyPurchase is null.
    vulcanVerifyPurchase?.apply {
        val result = verifyPurchase(
            packageName = packageName,
            token = purchaseToken,
            subscriptionId = productId
        )

        result.onSuccess { response ->
            Log.d("Verify", "✅ Verified: $response")
            // Stores orderId when present and the token otherwise, which is the value the cache
            // check above compares against on later calls.
            sharePreference.storeData(STRING_VERIFY_SUCCESS_ORDER_ID, orderId ?: purchaseToken)
            emit(SubscriptionResult(VerifyStatus.VERIFY_SUCCESS))
        }.onFailure { error ->
            when (error) {
                is VerifyErrorException -> {
                    Log.e("VulcanVerify", "❌ API error: ${error.errorResponse?.reason}")
                    emit(
                        SubscriptionResult(
                            VerifyStatus.VERIFY_FAIL,
                            context.getString(R.string.string_payment_failed)
                        )
                    )
                }

                else -> {
                    Log.e("VulcanVerify", "Unknown error: ${error.message}")
                    emit(
                        SubscriptionResult(VerifyStatus.VERIFY_SKIP_RETRY)
                    )
                }
            }
        }
    } ?: emit(SubscriptionResult(VerifyStatus.VERIFY_IGNORE))
}

/**
 * Restores the purchased flag from the cached sharePreference value, or forces it to false when
 * isError is set. It then posts isAppPurchased() to the LiveData.
 */
fun BillingClientManager.checkPurchasedStatusUpdatedFirst(isError: Boolean = false) {
    setAppPurchased(if (isError) {
        false
    } else {
        sharePreference.isAppPurchased
    })
    isAppPurchasedLiveData().postValue(isAppPurchased())
}

/**
 * Mapping runs first, so isAppPurchased() is read after purchases are refreshed. The current
 * BillingStatus object is then mutated and posted again so observers are notified. If
 * serviceBillingStatus holds no value, null is posted, and any exception is swallowed.
 */
fun BillingClientManager.setupPremium(skuDetails: List<AugmentedSkuDetails>, productPremium: String? = null) {
    try {
        mapAugmentedSkuDetailList(skuDetails, productPremium)
        sharePreference.isAppPurchased = isAppPurchased()
        isAppPurchasedLiveData().postValue(isAppPurchased())
        serviceBillingStatus.also { serviceBillingStatus ->
            serviceBillingStatus.value?.apply {
                purchase = BillingStatus.LOAD_PURCHASE_SUCCESS
            }
            serviceBillingStatus.postValue(serviceBillingStatus.value)
        }
    } catch (e: Exception) {
        e.fillInStackTrace()
    }
}

/**
 * Caches the last purchase of the entry, mapped together with its ProductDetails, as purchaseData.
 * A null entry resets purchaseData to an empty DataPurchase.
 */
fun savePurchaseWhenSuccess(augmentedSkuDetails: AugmentedSkuDetails?, sharePreference: BaseSharePreference) {
    augmentedSkuDetails?.apply {
        val lastPurchase = purchases?.lastOrNull()
        sharePreference.purchaseData = lastPurchase.map(this.skuDetails)
    } ?: sharePreference.apply {
        purchaseData = DataPurchase()
    }
}

/**
 * When a non-empty cached token exists, it is re-verified with verification forced on.
 * VERIFY_SUCCESS marks the app purchased and flags the cached product as premium. VERIFY_FAIL
 * clears the flag and purchaseData, and other statuses change nothing. The coroutine runs in a
 * fresh CoroutineScope, so no caller's cancellation reaches it.
 */
fun BillingClientManager.checkPurchaseWhenErrorQuery(
    skuDetailList: List<AugmentedSkuDetails>,
    sharePreference: BaseSharePreference
) {
    val purchaseData = sharePreference.purchaseData
    purchaseData.purchaseToken?.takeIf {
        it.isNotEmpty()
    }?.let { purchaseToken ->
        CoroutineScope(Dispatchers.IO).launch {
            val verifyFlow = verifyPurchaseByBE(
                orderId = purchaseData.orderId,
                purchaseToken = purchaseToken,
                productId = purchaseData.products?.lastOrNull(),
                isVerifyPurchase = true
            ).catch { error ->
                error.printStackTrace()
            }

            verifyFlow.collect { result ->
                if (result.verifyStatus == VerifyStatus.VERIFY_SUCCESS) {
                    this@checkPurchaseWhenErrorQuery.setAppPurchased(true)
                    this@checkPurchaseWhenErrorQuery.setupPremium(skuDetailList, purchaseData.products?.lastOrNull())
                } else if (result.verifyStatus == VerifyStatus.VERIFY_FAIL) {
                    this@checkPurchaseWhenErrorQuery.setAppPurchased(false)
                    sharePreference.purchaseData = DataPurchase()
                    this@checkPurchaseWhenErrorQuery.setupPremium(skuDetailList)
                }
            }
        }
    }
}

/**
 * Multiplies the major-unit price by discount and formats it as currency with no decimals. For
 * example, 4.99 USD with discount 0.5 gives 2.495, which is shown as $2 in a US locale.
 */
fun ProductDetails.newPriceFormat(discount: Float): String {
    val numberFormat = NumberFormat.getCurrencyInstance()
    numberFormat.maximumFractionDigits = 0
    numberFormat.setCurrency(Currency.getInstance(this.getPriceCurrencyCode()))
    return numberFormat.format(this.getPrice()*discount)
}

const val PERIOD_CHAR_SIZE = 3
