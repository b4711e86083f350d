package co.solvaza.library.objects

/**
 * Outcome of a purchase verification. SUCCESS and IGNORE (verification off) accept the purchase;
 * FAIL (rejected by the server) and SKIP_RETRY (could not be checked now) do not.
 */
enum class VerifyStatus {
    VERIFY_SUCCESS,
    VERIFY_FAIL,
    VERIFY_SKIP_RETRY,
    VERIFY_IGNORE
}
