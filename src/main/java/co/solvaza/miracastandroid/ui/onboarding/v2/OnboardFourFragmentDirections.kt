/*
 * Supplies NavDirections for the navigation-graph action that leads from onboarding page four to
 * the help-us-grow screen, carrying no arguments.
 */
package co.solvaza.miracastandroid.ui.onboarding.v2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import co.solvaza.miracastandroid.R

public class OnboardFourFragmentDirections private constructor() {
  public companion object {
    public fun actionOnboardFourToHelpUsGrow(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboard_four_to_help_us_grow)
  }
}
