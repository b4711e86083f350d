package co.solvaza.library.objects

/**
 * Progress of loading the owned purchases from the store.
 */
enum class BillingStatus {
    LOAD_PURCHASE_START,
    LOAD_PURCHASE_SUCCESS,
    LOAD_PURCHASE_FAIL
}

/**
 * State of the billing service as BillingClientManager publishes it.
 */
class BillingServiceStatus(var purchase: BillingStatus = BillingStatus.LOAD_PURCHASE_START)
