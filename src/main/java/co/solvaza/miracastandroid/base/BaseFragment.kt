/*
 * Fragment base that adds nothing to CommonBaseFragment beyond fixing the binding type.
 */
package co.solvaza.miracastandroid.base

import androidx.viewbinding.ViewBinding

import co.solvaza.library.views.base.CommonBaseFragment

abstract class BaseFragment<T : ViewBinding>(clazz: Class<T>) : CommonBaseFragment<T>(clazz) {
}
