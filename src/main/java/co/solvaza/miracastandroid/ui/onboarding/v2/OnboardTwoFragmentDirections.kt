/*
 * Wraps two navigation action ids into argument-free NavDirections, so callers leaving onboarding
 * step two need no Bundle.
 */
package co.solvaza.miracastandroid.ui.onboarding.v2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import co.solvaza.miracastandroid.R

/**
 * The private constructor leaves only the companion factories for use.
 */
class OnboardTwoFragmentDirections private constructor() {
  companion object {
    fun actionOnboardTwoToThree(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboard_two_to_three)

    fun actionOnboardTwoToNativeAdFullScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboard_two_to_native_ad_full_screen)
  }
}
