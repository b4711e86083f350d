/*
 * Turns any caught error into a VERIFY_SKIP_RETRY result emitted to this collector, without
 * inspecting the throwable.
 */
package co.solvaza.library.managers

import co.solvaza.library.objects.SubscriptionResult
import co.solvaza.library.objects.VerifyStatus
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<SubscriptionResult>.emitPurchasesUpdatedSkipRetry(
    e: Throwable
) {
    emit(SubscriptionResult(VerifyStatus.VERIFY_SKIP_RETRY))
}
