/*
 * Shows a small dialog that has a single close button. Touches outside the dialog also cancel it.
 * onStart sets up the window and allows cancelling from outside before it calls super. setupView
 * then wires up the close button.
 */
package co.solvaza.miracastandroid.ui.dialog

import android.os.Bundle
import co.solvaza.miracastandroid.base.BaseDialogFragment
import co.solvaza.miracastandroid.databinding.FragmentApologzieDialogBinding
import co.solvaza.miracastandroid.utils.applyWidthAndWrapContentHeight
import co.solvaza.miracastandroid.utils.onDebounceClickListener

class ApologizeDialogFragment :
    BaseDialogFragment<FragmentApologzieDialogBinding>(
        fullScreen = false,
        clazz = FragmentApologzieDialogBinding::class.java
    ) {

    companion object {
        @JvmStatic
        fun newInstance(): ApologizeDialogFragment {
            return ApologizeDialogFragment()
        }
    }

    override fun onStart() {
        context?.let {
            dialog?.applyWidthAndWrapContentHeight(it)
            dialog?.setCanceledOnTouchOutside(true)
        }
        super.onStart()
    }

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.let { binding ->
            binding.tvClose.onDebounceClickListener {
                // Dismissing while allowing state loss means a tap that comes after the host has
                // saved its state closes the dialog without throwing.
                dismissAllowingStateLoss()
            }
        }
    }
}
