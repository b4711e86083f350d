package co.solvaza.library.views.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * Dialog whose content is the binding of [clazz], on a transparent window without a title; it
 * fills the screen when isFullScreen() is true. The binding exists from onCreateView to
 * onDestroyView; setupView runs in onViewCreated.
 */
abstract class CommonBaseDialogFragment<T : ViewBinding>(private val clazz: Class<T>) : DialogFragment() {

    private var binding: T? = null

    val viewbinding: T?
        @JvmName("viewbindingValue") get() = binding

    fun getViewbinding(): T? = binding

    open fun isFullScreen(): Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = inflateBinding(clazz, inflater, container)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        if (isFullScreen()) {
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    open fun setupView(savedInstanceState: Bundle?) {
    }
}
