/*
 * Collects the verification result of a purchase-processing flow and turns it into output on
 * BillingClientManager. A fail or skip-retry status with a non-empty purchase list logs a
 * VulcanVerifyPurchaseFail event, reports a RuntimeException carrying purchaseLast as JSON, and
 * posts VERIFY_FAIL with a localized message. Any other status posts VERIFY_SUCCESS and passes the
 * list to processAddPurchases with true. A failed status also takes this success path when the
 * list is null or empty.
 */
package co.solvaza.library.managers

import android.util.Log
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.objects.SubscriptionResult
import co.solvaza.library.objects.TypeVerify
import co.solvaza.library.objects.VerifyStatus
import co.solvaza.library.objects.VulcanVerifyPurchaseFail
import co.solvaza.library.utils.verifyPurchaseV3
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

internal class ProcessPurchasesEmitter(
    private val purchasesList: List<Purchase>?,
    private val billingClientManager: BillingClientManager,
    private val purchaseLast: Purchase?
) : FlowCollector<SubscriptionResult> {
    override suspend fun emit(value: SubscriptionResult) {
        try {
            if ((value.verifyStatus == VerifyStatus.VERIFY_FAIL ||
                        value.verifyStatus == VerifyStatus.VERIFY_SKIP_RETRY) && purchasesList.orEmpty()
                    .isNotEmpty()
            ) {

                Log.d(billingClientManager.TAG, "verifyPurchase2: false")
                val builder = VulcanVerifyPurchaseFail(
                    TypeVerify.VERIFY_BY_API,
                    verifyPurchaseV3(purchaseLast?.orderId)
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

                // Returning here keeps unverified purchases out of processAddPurchases.
                return
            }
            billingClientManager.resultPurchaseProcess.postValue(
                SubscriptionResult(
                    VerifyStatus.VERIFY_SUCCESS,
                )
            )

            billingClientManager.processAddPurchases(purchasesList, true)
        } catch (e: Exception) {
            // Any exception from logging, posting or processing is printed and swallowed, so it
            // does not propagate out of emit.
            e.printStackTrace()
        }
    }
}
