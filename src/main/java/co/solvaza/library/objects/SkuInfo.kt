package co.solvaza.library.objects

import co.solvaza.library.utils.getFreeTrialPeriod
import co.solvaza.library.utils.getSubscriptionPeriod
import co.solvaza.library.utils.isTrial

import org.joda.time.Period

/**
 * A store product as a store screen shows it: the product with its purchases, and its entry of the
 * iap item config (null when the config does not list it).
 */
class SkuInfo(val sku: AugmentedSkuDetails, val iapItem: IAPItem?) {

    val isTrial: Boolean
        get() = sku.skuDetails.isTrial()

    /**
     * ISO 8601 length of the free trial, e.g. "P3D"; empty without a trial.
     */
    val trialPeriod: String
        get() = sku.skuDetails.getFreeTrialPeriod()

    /**
     * The billing period in words, e.g. "Week", "Month", "3 Months"; empty for a one-time product.
     */
    val subscriptionPeriod: String
        get() = periodName(sku.skuDetails.getSubscriptionPeriod())

    val displayName: String
        get() = iapItem?.title?.takeIf { it.isNotEmpty() } ?: sku.skuDetails.productId

    val description: String
        get() = iapItem?.format ?: ""

    val isPromoted: Boolean
        get() = iapItem?.isPromoted ?: false

    private fun periodName(isoPeriod: String): String {
        if (isoPeriod.isEmpty()) {
            return ""
        }
        return try {
            val period = Period.parse(isoPeriod)
            when {
                period.years != 0 -> unit(period.years, "Year")
                period.months != 0 -> unit(period.months, "Month")
                period.weeks != 0 -> unit(period.weeks, "Week")
                period.days != 0 -> unit(period.days, "Day")
                else -> isoPeriod
            }
        } catch (e: Exception) {
            isoPeriod
        }
    }

    private fun unit(count: Int, name: String): String =
        if (count == 1) name else "$count ${name}s"
}
