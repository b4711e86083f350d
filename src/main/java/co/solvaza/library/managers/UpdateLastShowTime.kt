/*
 * A callable that asks the manager to update its last show time, but only when isShowTrigger is
 * true.
 */
package co.solvaza.library.managers

private class UpdateLastShowTime(
    private val isShowTrigger: Boolean,
    private val manager: AdsMaxManager,
) : () -> Unit {
    override fun invoke() {
        if (isShowTrigger) {
            manager.updateLastShowTime()
        }
    }
}
