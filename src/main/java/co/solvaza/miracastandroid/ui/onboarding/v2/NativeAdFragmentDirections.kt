/*
 * Offers one argument-free navigation action from the onboarding native-ad screen to the next
 * onboarding step.
 */
package co.solvaza.miracastandroid.ui.onboarding.v2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import co.solvaza.miracastandroid.R

class NativeAdFragmentDirections private constructor() {
  companion object {
    fun actionOnboardNativeToThree(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboard_native_to_three)
  }
}
