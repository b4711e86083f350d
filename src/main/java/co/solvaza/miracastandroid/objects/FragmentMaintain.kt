/*
 * Pairs a possibly null Fragment with a lambda that can create one; both fields are reassignable.
 */
package co.solvaza.miracastandroid.objects

import androidx.fragment.app.Fragment

class FragmentMaintain(
    var fragment: Fragment?,
    var creator: () -> Fragment
)
