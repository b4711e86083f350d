/*
 * Holds the one navigation action for the fourth intro page, built as argument-free directions
 * that a NavController can follow.
 */
package co.solvaza.miracastandroid.ui.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import co.solvaza.miracastandroid.R

/**
 * The private constructor means callers only use the companion factory.
 */
public class IntroFourFragmentDirections private constructor() {
  public companion object {
    /**
     * Builds a new directions object on each call.
     */
    public fun actionIntroPermissionToHelpUsGrow(): NavDirections =
        ActionOnlyNavDirections(R.id.action_intro_permission_to_help_us_grow)
  }
}
