/*
 * Builds the navigation action that leads from onboarding screen three to screen four.
 */
package co.solvaza.miracastandroid.ui.onboarding.v2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import co.solvaza.miracastandroid.R

class OnboardThreeFragmentDirections private constructor() {
    companion object {
        /**
         * Carries no arguments, only the action ID.
         */
        fun actionOnboardThreeToFour(): NavDirections = ActionOnlyNavDirections(R.id.action_onboard_three_to_four)
    }
}
