package co.solvaza.library.objects

/**
 * Which check produced a verification result, as reported in the verify-fail event.
 */
enum class TypeVerify {
    VERIFY_BY_API
}
