/*
 * Supplies NavDirections for the navigation-graph action that leads from onboarding page one to
 * page two, carrying no arguments.
 */
package co.solvaza.miracastandroid.ui.onboarding.v2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import co.solvaza.miracastandroid.R

public class OnboardOneFragmentDirections private constructor() {
  public companion object {
    public fun actionOnboardOneToTwo(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboard_one_to_two)
  }
}
