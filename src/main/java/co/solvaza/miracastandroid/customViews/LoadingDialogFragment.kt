/*
 * Shows a loading dialog with an optional caption that cannot be cancelled the normal way. The
 * Back key instead closes it and then calls the onDismissPressed callback.
 */
package co.solvaza.miracastandroid.customViews

import android.os.Bundle
import android.view.KeyEvent
import co.solvaza.miracastandroid.databinding.LoadingViewBinding
import co.solvaza.miracastandroid.base.BaseDialogFragment

class LoadingDialogFragment: BaseDialogFragment<LoadingViewBinding>(
    cancelOnTouchOutside = true,
    clazz = LoadingViewBinding::class.java
) {

    /**
     * Read only in setupView, so it must be set before the view is built; null shows an empty
     * caption.
     */
    var loadingInfo: String? = null
    var onDismissPressed: (() -> Unit)? = null

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.let { binding ->
            setCancelable(false)
            if (loadingInfo != null) {
                binding.loadingTitleTextView.text = loadingInfo
            }else {
                binding.loadingTitleTextView.text = ""
            }
        }
    }

    override fun onResume() {
        super.onResume()
        dialog?.let { dialog ->
            dialog.setOnKeyListener { _, keyCode, _ ->
                return@setOnKeyListener keyCode == KeyEvent.KEYCODE_BACK && run {
                    dismiss()
                    onDismissPressed?.invoke()
                    true
                }
            }
        }
    }
}
