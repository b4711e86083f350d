/*
 * Marks page FOUR as the current onboarding page in the shared view model and logs a screen-view
 * event once the fragment's view is being set up.
 */
package co.solvaza.miracastandroid.ui.onboarding

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import co.solvaza.library.managers.logEventTracking
import co.solvaza.miracastandroid.base.BaseFragment
import co.solvaza.miracastandroid.databinding.FragmentIntroFourBinding
import co.solvaza.miracastandroid.management.ScreenViewEvent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IntroFourFragment : Hilt_IntroFourFragment<FragmentIntroFourBinding>(FragmentIntroFourBinding::class.java) {

    /**
     * Scoped to the host activity, so every intro page hosted by that activity reads and writes
     * the same view model instance.
     */
    private val onboardViewModel: OnboardViewModel by activityViewModels()

    override fun setupView(savedInstanceState: Bundle?) {
        onboardViewModel.run {
            setCurrentPage(OnboardViewModel.OnBoard.FOUR)
        }
        // Logged after the page is set, on every call to setupView.
        logEventTracking(ScreenViewEvent("ver1_ob4"))
    }
}
