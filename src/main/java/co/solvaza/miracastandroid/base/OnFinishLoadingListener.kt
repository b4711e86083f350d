/*
 * Contract for registering a no-argument callback to run when loading finishes.
 */
package co.solvaza.miracastandroid.base

interface OnFinishLoadingListener {
    fun setOnFinishLoadingListener(listener: () -> Unit)
}
