/*
 * Gives the navigation direction out of the help-us-grow screen: an action-only direction with no
 * arguments, from a non-instantiable holder.
 */
package co.solvaza.miracastandroid.ui.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import co.solvaza.miracastandroid.R

class HelpUsGrowFragmentDirections private constructor() {
  companion object {
    fun actionHelpUsGrowToOnboardDsV1(): NavDirections = ActionOnlyNavDirections(R.id.action_help_us_grow_to_onboard_ds_v1)
  }
}
