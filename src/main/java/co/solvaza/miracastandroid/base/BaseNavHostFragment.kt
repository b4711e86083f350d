/*
 * Nav host fragment whose factory creates an instance with a navigation graph id stored in its
 * arguments.
 */
package co.solvaza.miracastandroid.base

import android.os.Bundle

import co.solvaza.library.views.base.CommonBaseNavHostFragment

open class BaseNavHostFragment : CommonBaseNavHostFragment() {
    companion object {
        fun getInstance(navId: Int): BaseNavHostFragment {
            val navHostParentFragment = BaseNavHostFragment()
            val bundle = Bundle()
            // AndroidX Navigation's host reads its graph id from this argument key.
            bundle.putInt("android-support-nav:fragment:graphId", navId)
            navHostParentFragment.arguments = bundle
            return navHostParentFragment
        }
    }

}
