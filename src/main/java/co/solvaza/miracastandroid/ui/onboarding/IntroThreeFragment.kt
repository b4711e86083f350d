/*
 * Sets page THREE as current in the onboarding view model shared through the activity, then logs a
 * screen-view event for this page during view setup.
 */
package co.solvaza.miracastandroid.ui.onboarding

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import co.solvaza.library.managers.logEventTracking
import co.solvaza.miracastandroid.base.BaseFragment
import co.solvaza.miracastandroid.databinding.FragmentIntroThreeBinding
import co.solvaza.miracastandroid.management.ScreenViewEvent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IntroThreeFragment : Hilt_IntroThreeFragment<FragmentIntroThreeBinding>(FragmentIntroThreeBinding::class.java) {

    /**
     * Shared with sibling intro pages through the host activity, so the last page set up becomes
     * the current one.
     */
    private val onboardViewModel: OnboardViewModel by activityViewModels()

    override fun setupView(savedInstanceState: Bundle?) {
        onboardViewModel.run {
            setCurrentPage(OnboardViewModel.OnBoard.THREE)
        }
        // The event name differs only in its page suffix from the other intro pages.
        logEventTracking(ScreenViewEvent("ver1_ob3"))
    }
}
