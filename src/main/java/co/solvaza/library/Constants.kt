package co.solvaza.library

const val PRIVACY_POLICY = "https://policy.example/privacy-policy/"
const val TERM_AND_CONDITIONS = "https://policy.example/terms-and-conditions/"

/**
 * Length in milliseconds of one haptic pulse.
 */
const val VIBRATION_DURATION = 50L

/**
 * Event parameter that carries a purchase's order id.
 */
const val STRING_ORDERID = "order_id"

/**
 * Preference key of the last order id (or purchase token) the server verified.
 */
const val STRING_VERIFY_SUCCESS_ORDER_ID = "STRING_VERIFY_SUCCESS_ORDER_ID"
