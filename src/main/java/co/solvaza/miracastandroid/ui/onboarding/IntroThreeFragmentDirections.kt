/*
 * Holds the navigation action that moves from the third intro page to the fourth, wrapping only
 * the action id.
 */
package co.solvaza.miracastandroid.ui.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import co.solvaza.miracastandroid.R

public class IntroThreeFragmentDirections private constructor() {
  public companion object {
    /**
     * Returns fresh argument-free directions for the NavController.
     */
    public fun actionIntroThreeToFour(): NavDirections =
        ActionOnlyNavDirections(R.id.action_intro_three_to_four)
  }
}
