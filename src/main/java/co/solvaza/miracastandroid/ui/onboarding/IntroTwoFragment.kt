/*
 * Marks page TWO as current in the activity-scoped onboarding view model and logs this page's
 * screen-view event each time setupView runs.
 */
package co.solvaza.miracastandroid.ui.onboarding

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import co.solvaza.library.managers.logEventTracking
import co.solvaza.miracastandroid.base.BaseFragment
import co.solvaza.miracastandroid.databinding.FragmentIntroTwoBinding
import co.solvaza.miracastandroid.management.ScreenViewEvent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IntroTwoFragment : Hilt_IntroTwoFragment<FragmentIntroTwoBinding>(FragmentIntroTwoBinding::class.java) {

    /**
     * Obtained from the host activity, not the fragment, so the page state outlives this fragment.
     */
    private val onboardViewModel: OnboardViewModel by activityViewModels()

    override fun setupView(savedInstanceState: Bundle?) {
        // Sets the page before logging, matching the order used on the other intro pages.
        onboardViewModel.run {
            setCurrentPage(OnboardViewModel.OnBoard.TWO)
        }
        logEventTracking(ScreenViewEvent("ver1_ob2"))
    }
}
