/*
 * Progress of the remote config fetch; TIMEOUT marks a first launch wait that took too long.
 */
package co.solvaza.library.objects

enum class RemoteConfigStatus {
    START,
    SUCCESS,
    FAIL,
    TIMEOUT;

    fun isSuccess(): Boolean = this == SUCCESS

    fun isTimeout(): Boolean = this == TIMEOUT
}
