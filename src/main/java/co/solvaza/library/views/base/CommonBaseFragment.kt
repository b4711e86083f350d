package co.solvaza.library.views.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Fragment whose view is the binding of [clazz]. The binding exists from onCreateView to
 * onDestroyView and is null outside; setupView runs in onViewCreated.
 */
abstract class CommonBaseFragment<T : ViewBinding>(private val clazz: Class<T>) : Fragment() {

    private var binding: T? = null

    val viewbinding: T?
        @JvmName("viewbindingValue") get() = binding

    fun getViewbinding(): T? = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = inflateBinding(clazz, inflater, container)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    open fun setupView(savedInstanceState: Bundle?) {
    }
}
