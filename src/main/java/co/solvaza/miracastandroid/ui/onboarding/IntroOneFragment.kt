/*
 * Records page ONE as current in the activity-shared onboarding view model and sends a screen-view
 * analytics event whenever the view is set up.
 */
package co.solvaza.miracastandroid.ui.onboarding

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import co.solvaza.library.managers.logEventTracking
import co.solvaza.miracastandroid.base.BaseFragment
import co.solvaza.miracastandroid.databinding.FragmentIntroOneBinding
import co.solvaza.miracastandroid.management.ScreenViewEvent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IntroOneFragment : Hilt_IntroOneFragment<FragmentIntroOneBinding>(FragmentIntroOneBinding::class.java) {

    /**
     * Lazily fetched from the activity's store, so the current page survives switching between
     * sibling intro fragments.
     */
    private val onboardViewModel: OnboardViewModel by activityViewModels()

    override fun setupView(savedInstanceState: Bundle?) {
        onboardViewModel.run {
            setCurrentPage(OnboardViewModel.OnBoard.ONE)
        }
        // Logs again on each setupView call, including after view recreation.
        logEventTracking(ScreenViewEvent("ver1_ob1"))
    }
}
