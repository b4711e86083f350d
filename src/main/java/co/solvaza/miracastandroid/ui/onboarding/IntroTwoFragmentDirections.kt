/*
 * Supplies the navigation direction that moves the onboarding graph from the second intro screen
 * to the third; the action carries no arguments.
 */
package co.solvaza.miracastandroid.ui.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import co.solvaza.miracastandroid.R

class IntroTwoFragmentDirections private constructor() {
    companion object {
        fun actionIntroTwoToThree(): NavDirections =
            ActionOnlyNavDirections(R.id.action_intro_two_to_three)
    }
}
