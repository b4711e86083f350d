package co.solvaza.miracastandroid.base

import androidx.viewbinding.ViewBinding

import co.solvaza.library.views.base.CommonBaseDialogFragment

abstract class BaseDialogFragment<T : ViewBinding>(
    private val fullScreen: Boolean,
    clazz: Class<T>
) : CommonBaseDialogFragment<T>(clazz) {
    /**
     * Full-screen mode is fixed by the constructor argument.
     */
    override fun isFullScreen(): Boolean {
        return fullScreen
    }
}
