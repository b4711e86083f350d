/*
 * Runs the onboarding flow as a chain of fragments in the onboardContainerV2 nav host. The
 * fragments emit actions on the shared AppNavigation view model, and the observer in setupView
 * maps each action to one navigation step. After the help-us-grow step, showDSOnboard either opens
 * the direct store screen or calls OnboardViewModel.doneOnboardFlow. That call's event then starts
 * MainActivity and closes the task. Back presses only move back inside the nav graph, and they are
 * gated by the page the view model holds.
 */
package co.solvaza.miracastandroid.ui.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.managers.logEventTracking
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.base.AppNavigation
import co.solvaza.miracastandroid.base.BaseActivity
import co.solvaza.miracastandroid.databinding.ActivityOnBoardingV2Binding
import co.solvaza.miracastandroid.management.BannerAdsHelper
import co.solvaza.miracastandroid.management.CustomClientRatingManager
import co.solvaza.miracastandroid.management.RemoteConfigValues
import co.solvaza.miracastandroid.management.ShowDSOBEvent
import co.solvaza.miracastandroid.ui.directstore.DirectStoreOneActivity
import co.solvaza.miracastandroid.ui.main.MainActivity
import co.solvaza.miracastandroid.ui.onboarding.v2.NativeAdFragment
import co.solvaza.miracastandroid.ui.onboarding.v2.NativeAdFragmentDirections
import co.solvaza.miracastandroid.ui.onboarding.v2.OnboardFourFragment
import co.solvaza.miracastandroid.ui.onboarding.v2.OnboardFourFragmentDirections
import co.solvaza.miracastandroid.ui.onboarding.v2.OnboardOneFragment
import co.solvaza.miracastandroid.ui.onboarding.v2.OnboardOneFragmentDirections
import co.solvaza.miracastandroid.ui.onboarding.v2.OnboardThreeFragment
import co.solvaza.miracastandroid.ui.onboarding.v2.OnboardThreeFragmentDirections
import co.solvaza.miracastandroid.ui.onboarding.v2.OnboardTwoFragment
import co.solvaza.miracastandroid.ui.onboarding.v2.OnboardTwoFragmentDirections
import co.solvaza.miracastandroid.utils.edgeToEdge
import co.solvaza.miracastandroid.utils.findNavControllerSafe
import co.solvaza.miracastandroid.utils.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OnboardV2Activity : Hilt_OnboardV2Activity<ActivityOnBoardingV2Binding>(ActivityOnBoardingV2Binding::class.java) {
    @Inject
    lateinit var bannerAdsHelper: BannerAdsHelper

    @Inject
    lateinit var clientRatingManager: CustomClientRatingManager

    private val onboardViewModel: OnboardViewModel by viewModels()
    private val appNavigation: AppNavigation by viewModels()

    override fun setupView(savedInstanceState: Bundle?) {
        edgeToEdge(viewbinding.motionLayout, false)

        // Fires after doneOnboardFlow. finishAffinity sits outside the try, so the onboarding task
        // is closed even when starting MainActivity throws.
        onboardViewModel.goToMainLiveData.observe(this) {
            try {
                startActivity(
                    Intent(
                        this,
                        MainActivity::class.java,
                    ),
                )
            } catch (e: Exception) {
                e.handleExecption()
            }
            finishAffinity()
        }
        // HelpUsGrow actions are matched by type with "is", while the fragment NextActions are
        // matched by equality. Any other value falls through and does nothing.
        appNavigation.mainNavigationLiveData.observe(this) { destination ->
            when (destination) {
                is HelpUsGrowFragment.NextAction -> {
                    // showDSOnboard runs only from the callback passed to startReview, so the
                    // store or main screen follows the rating step rather than opening alongside
                    // it.
                    clientRatingManager.startReview(this) {
                        showDSOnboard()
                    }
                }

                is HelpUsGrowFragment.CloseAction -> {
                    showDSOnboard()
                }

                // findNavControllerSafe can return null. The ?. then skips the step silently
                // instead of crashing, and the same holds in every branch below.
                OnboardOneFragment.NextAction -> {
                    this.findNavControllerSafe(R.id.onboardContainerV2)
                        ?.safeNavigate(OnboardOneFragmentDirections.actionOnboardOneToTwo())
                }

                OnboardTwoFragment.NextAction -> {
                    // Page two branches on two conditions. The full-screen native ad page is added
                    // only when remote config enables it and the user has not purchased. For
                    // example, a purchased user goes straight from two to three even when the flag
                    // is on.
                    if (RemoteConfigValues.getOnboardNativeAdFlowConfig()
                        .nativeAdFullScreen &&
                        !this.billingClientManager.isAppPurchased()
                    ) {
                        this.findNavControllerSafe(R.id.onboardContainerV2)
                            ?.safeNavigate(OnboardTwoFragmentDirections.actionOnboardTwoToNativeAdFullScreen())
                    } else {
                        this.findNavControllerSafe(R.id.onboardContainerV2)
                            ?.safeNavigate(OnboardTwoFragmentDirections.actionOnboardTwoToThree())
                    }
                }

                // The native ad page rejoins the main path at page three, so both branches from
                // page two converge.
                NativeAdFragment.NextAction -> {
                    this.findNavControllerSafe(R.id.onboardContainerV2)
                        ?.safeNavigate(NativeAdFragmentDirections.actionOnboardNativeToThree())
                }

                OnboardThreeFragment.NextAction -> {
                    this.findNavControllerSafe(R.id.onboardContainerV2)
                        ?.safeNavigate(OnboardThreeFragmentDirections.actionOnboardThreeToFour())
                }

                // Page four leads to help-us-grow. Its Next or Close action ends the fragment
                // chain through showDSOnboard.
                OnboardFourFragment.NextAction -> {
                    this.findNavControllerSafe(R.id.onboardContainerV2)
                        ?.safeNavigate(OnboardFourFragmentDirections.actionOnboardFourToHelpUsGrow())
                }
            }
        }
    }

    /**
     * Decides how onboarding ends. A purchased app finishes directly. An unpurchased app with an
     * empty dsDeepLink opens the direct store. An unpurchased app with a non-empty deep link also
     * finishes directly.
     */
    private fun showDSOnboard() {
        if (billingClientManager.isAppPurchased()) {
            onboardViewModel.doneOnboardFlow()
        } else if (appPref.dsDeepLink.isEmpty()) {
            openDirectStoreActivity(DirectStoreOneActivity::class.java)
        } else {
            onboardViewModel.doneOnboardFlow()
        }
    }

    /**
     * Logs the show event, then opens the given activity with IS_DIRECT_STORE_ONBOARD set. This
     * activity finishes afterwards, so back from the store screen does not return to onboarding.
     */
    private fun <T> openDirectStoreActivity(clazz: Class<T>) {
        logEventTracking(ShowDSOBEvent())
        val intent = Intent(this, clazz)
        intent.putExtra("IS_DIRECT_STORE_ONBOARD", true)
        startActivity(intent)
        // The transition override must follow startActivity to apply to that launch.
        overridePendingTransition(R.anim.slide_down, R.anim.slide_up)
        finish()
    }

    /**
     * super is never called, so back never closes this activity. On page ONE the press is ignored
     * entirely.
     */
    override fun onBackPressed() {
        if (onboardViewModel.isCanBack()) {
            this.findNavControllerSafe(R.id.onboardContainerV2)?.popBackStack()
        }
    }
}
