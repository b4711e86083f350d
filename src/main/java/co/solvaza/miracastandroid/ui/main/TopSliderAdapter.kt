/*
 * Supplies the pages of a ViewPager2 slider as fragments whose state FragmentStateAdapter keeps;
 * it reports one page, a DevicesFragment.
 */
package co.solvaza.miracastandroid.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class TopSliderAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return 1
    }

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            DevicesFragment()
        } else {
            DevicesFragment()
        }
    }
}
