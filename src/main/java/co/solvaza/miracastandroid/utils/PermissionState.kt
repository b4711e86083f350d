package co.solvaza.miracastandroid.utils

/**
 *
 * Enum for permission state. This wraps the state that can be expected
 *
 */
enum class PermissionState {
    FULL_ACCESS,
    PARTIAL_ACCESS,
    /**
     * The denied states differ in whether a new request is still possible.
     */
    DENIED_CAN_REQUEST,
    DENIED_CANT_REQUEST,
}
