/*
 * Dialog fragment base that turns its constructor flags into the dialog's cancel and full-screen
 * behaviour.
 */
package co.solvaza.miracastandroid.base

import android.app.Dialog
import android.os.Bundle

import androidx.viewbinding.ViewBinding

import co.solvaza.library.views.base.CommonBaseDialogFragment

abstract class BaseDialogFragment<T : ViewBinding> @JvmOverloads constructor(
    private val fullScreen: Boolean = false,
    clazz: Class<T>,
    private val isBackAllow: Boolean = true,
    private val cancelOnTouchOutside: Boolean = true
) : CommonBaseDialogFragment<T>(clazz) {
    /**
     * With isBackAllow false neither Back nor a touch outside closes the dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = isBackAllow
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Set on the dialog that the common base builds; it only matters while isBackAllow
            // keeps the dialog cancelable.
            setCanceledOnTouchOutside(cancelOnTouchOutside)
        }
    }

    override fun isFullScreen(): Boolean {
        // Fixed at construction, so an instance never switches between full-screen and normal.
        return fullScreen
    }
}
