/*
 * Contract for screens that inflate a data-binding layout into a view and show or hide a loading
 * indicator.
 */
package co.solvaza.miracastandroid.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding

interface IView {
    val layoutResourceId: Int

    fun setupView(binding: ViewDataBinding, savedInstanceState: Bundle?)

    fun showLoading(loadingInfo: String? = null, onDismissClicked: (() -> Unit)? = null)

    fun hideLoading()
}
