/*
 * Holds the navigation action that moves from the first intro page to the second, as argument-free
 * directions.
 */
package co.solvaza.miracastandroid.ui.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import co.solvaza.miracastandroid.R

public class IntroOneFragmentDirections private constructor() {
  public companion object {
    /**
     * Wraps only the action id, so the destination takes no arguments.
     */
    public fun actionIntroOneToTwo(): NavDirections =
        ActionOnlyNavDirections(R.id.action_intro_one_to_two)
  }
}
