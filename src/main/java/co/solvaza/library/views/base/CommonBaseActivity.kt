package co.solvaza.library.views.base

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import co.solvaza.library.managers.BillingClientManager

/**
 * Activity whose content is the binding of [clazz], inflated in onCreate. setupView runs once the
 * content is set.
 */
abstract class CommonBaseActivity<T : ViewBinding>(private val clazz: Class<T>) : AppCompatActivity() {

    abstract val billingManager: BillingClientManager

    private var binding: T? = null

    /**
     * Available from onCreate on.
     */
    val viewbinding: T
        @JvmName("viewbindingValue") get() = checkNotNull(binding) { "${clazz.simpleName} is not inflated yet" }

    fun getViewbinding(): T = viewbinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding(clazz, layoutInflater)
        setContentView(viewbinding.root)
        setupView(savedInstanceState)
    }

    open fun setupView(savedInstanceState: Bundle?) {
    }
}
