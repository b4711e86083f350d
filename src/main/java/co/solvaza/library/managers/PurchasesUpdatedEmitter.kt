/*
 * Collects the verification result for purchases reported by a billing update. When the status is
 * fail or skip-retry and purchaseLast exists, it logs a verify-fail event, records an exception
 * with the purchase as JSON, posts VERIFY_FAIL and stops. Otherwise it posts VERIFY_SUCCESS, then
 * for every product of every purchase logs a payment event, optionally adds the order id to
 * extraInfo, logs a VulcanInAppPurchase event and records a custom key. Finally it hands the list
 * to processAddPurchases. Unlike ProcessPurchasesEmitter it has no catch, so exceptions reach the
 * caller.
 */
package co.solvaza.library.managers

import android.util.Log
import co.solvaza.library.STRING_ORDERID
import co.solvaza.library.extension.handleCustomKey
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.objects.PurchaseTracking
import co.solvaza.library.objects.SubscriptionResult
import co.solvaza.library.objects.TypeVerify
import co.solvaza.library.objects.VerifyStatus
import co.solvaza.library.objects.VulcanInAppPurchase
import co.solvaza.library.objects.VulcanVerifyPurchaseFail
import co.solvaza.library.utils.getPrice
import co.solvaza.library.utils.getPriceCurrencyCode
import co.solvaza.library.utils.verifyPurchaseV3
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

internal class PurchasesUpdatedEmitter(
    private val purchaseLast: Purchase?,
    private val billingClientManager: BillingClientManager,
    private val purchaseLists: List<Purchase>?
) : FlowCollector<SubscriptionResult> {
    override suspend fun emit(value: SubscriptionResult) {
        // The failure branch checks purchaseLast, not purchaseLists, so a failed status with a
        // null purchaseLast still falls through to the success path.
        if ((value.verifyStatus == VerifyStatus.VERIFY_FAIL ||
                    value.verifyStatus == VerifyStatus.VERIFY_SKIP_RETRY) && purchaseLast != null
        ) {

            Log.d(billingClientManager.TAG, "verifyPurchase2: false")
            val builder = VulcanVerifyPurchaseFail(
                typeVerify = TypeVerify.VERIFY_BY_API,
                status = verifyPurchaseV3(purchaseLast!!.orderId)
            )

            logEventTracking(builder)
            handleExecption(
                RuntimeException(
                    "VerifyPurchaseV2 failed, just ignore! " + Gson().toJson(
                        purchaseLast
                    )
                )
            )
            billingClientManager.resultPurchaseProcess.postValue(
                SubscriptionResult(
                    VerifyStatus.VERIFY_FAIL,
                    billingClientManager.context.getString(co.solvaza.library.common.R.string.string_payment_failed)
                )
            )

            return
        }
        billingClientManager.resultPurchaseProcess.postValue(
            SubscriptionResult(
                VerifyStatus.VERIFY_SUCCESS
            )
        )

        purchaseLists?.forEach { purchase ->
            purchase.products.forEach { skuName ->
                val price = billingClientManager.userClickedSku?.skuDetails?.getPrice()
                val currency = billingClientManager.userClickedSku?.skuDetails?.getPriceCurrencyCode()
                // Dotted product ids are reported with only their last segment as sku, e.g.
                // "pro.monthly" becomes "monthly", while eventName and the isLifetime check keep
                // the full id.
                if (skuName.contains(".")) {
                    skuName.split(".").takeIf { it.isNotEmpty() }?.last()?.let { fixedSkuName ->
                        logEventTrackingPayment(
                            PurchaseTracking(
                                sku = fixedSkuName,
                                orderId = purchase.orderId,
                                signature = purchase.signature,
                                purchaseToken = purchase.purchaseToken,
                                price = price,
                                currency = currency,
                                eventName = skuName,
                                purchaseTime = purchase.purchaseTime,
                                paymentState = value.paymentState.name,
                                purchaseType = value.purchaseType.name,
                                dsCondition = billingClientManager.dsCondition
                            ), isLifetime = billingClientManager.isLifetime(skuName)
                        )
                    }
                } else {
                    logEventTrackingPayment(
                        PurchaseTracking(
                            sku = skuName,
                            orderId = purchase.orderId,
                            signature = purchase.signature,
                            purchaseToken = purchase.purchaseToken,
                            price = price,
                            currency = currency,
                            eventName = skuName,
                            purchaseTime = purchase.purchaseTime,
                            paymentState = value.paymentState.name,
                            purchaseType = value.purchaseType.name,
                            dsCondition = billingClientManager.dsCondition
                        ),
                        isLifetime = billingClientManager.isLifetime(skuName)
                    )
                }
                // Sub type is "android." plus the last dotted segment of the product id
                val skuSubType =
                    if (skuName.contains(".")) "android." + skuName.split(".").last() else ""

                // extraInfo is replaced by a merged map, so the order id stays on
                // billingClientManager after this loop. With several purchases, each later order
                // id overwrites the earlier STRING_ORDERID entry, because the right-hand map wins.
                if (billingClientManager.trackingOrderID) {
                    billingClientManager.extraInfo = billingClientManager.extraInfo + mapOf(
                        Pair(
                            STRING_ORDERID,
                            purchase.orderId ?: ""
                        )
                    )
                }

                // pageName, dsName and dsCondition fall back to empty strings here, while
                // PurchaseTracking above receives dsCondition unchanged.
                val builder = VulcanInAppPurchase(
                    switchType = billingClientManager.pageName ?: "",
                    switchFlow = billingClientManager.dsName ?: "",
                    productId = skuName,
                    productGroup = billingClientManager.dsCondition ?: "",
                    addParam = billingClientManager.extraInfo,
                    skusubtype = skuSubType,
                    paymentState = value.paymentState.name,
                    purchaseType = value.purchaseType.name
                )


                logEventTracking(builder)
                handleCustomKey(
                    name = "purchase_${skuName}!",
                    value = "purchase_${skuName}!,orderID = ${purchase.orderId} || ${
                        Gson().toJson(
                            purchase
                        )
                    }"
                )
            }
        }

        // Called with one argument, whereas ProcessPurchasesEmitter also passes true. This call
        // also runs when purchaseLists is null.
        billingClientManager.processAddPurchases(purchaseLists)
    }
}
