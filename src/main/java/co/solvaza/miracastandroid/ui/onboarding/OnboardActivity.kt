/*
 * Runs the onboarding flow, with the view model's currentPage as the shared state that drives both
 * the display and navigation. Each page value sets the title, subtitle and MotionLayout state. The
 * continue button and the help-us-grow fragment's actions move forward through the nav host in
 * onboardContainer, picking the direction from the current page. At the end, showDSOnboard either
 * opens the direct store screen or asks the view model to finish. The view model's
 * goToMainLiveData then opens MainActivity and clears this task.
 */
package co.solvaza.miracastandroid.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.managers.logEventTracking
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.base.AppNavigation
import co.solvaza.miracastandroid.base.BaseActivity
import co.solvaza.miracastandroid.databinding.ActivityOnBoardingBinding
import co.solvaza.miracastandroid.management.BannerAdsHelper
import co.solvaza.miracastandroid.management.CustomClientRatingManager
import co.solvaza.miracastandroid.management.ShowDSOBEvent
import co.solvaza.miracastandroid.ui.directstore.DirectStoreOneActivity
import co.solvaza.miracastandroid.ui.main.MainActivity
import co.solvaza.miracastandroid.utils.edgeToEdge
import co.solvaza.miracastandroid.utils.findNavControllerSafe
import co.solvaza.miracastandroid.utils.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OnboardActivity : Hilt_OnboardActivity<ActivityOnBoardingBinding>(ActivityOnBoardingBinding::class.java) {
    //region injection
    private val onboardViewModel: OnboardViewModel by viewModels()

    /**
     * This is obtained as a view model scoped to this activity, so a fragment that requests
     * AppNavigation with activity scope gets this same instance and can send actions through
     * mainNavigationLiveData.
     */
    private val appNavigation: AppNavigation by viewModels()

    @Inject
    lateinit var bannerAdsHelper: BannerAdsHelper

    @Inject
    lateinit var clientRatingManager: CustomClientRatingManager

    //endregion

    override fun setupView(savedInstanceState: Bundle?) {
        edgeToEdge(viewbinding.motionLayout, canPaddingBottom = false)

        // finishAffinity runs even when startActivity throws, so onboarding always closes once the
        // view model signals completion.
        onboardViewModel.goToMainLiveData.observe(this) {
            try {
                startActivity(Intent(this, MainActivity::class.java))
            } catch (ex: Exception) {
                ex.handleExecption()
            }
            finishAffinity()
        }

        // NextAction advances exactly as the continue button does. CloseAction skips the review
        // step and goes straight to the purchase or direct store decision.
        appNavigation.mainNavigationLiveData.observe(this) { action ->
            when (action) {
                is HelpUsGrowFragment.NextAction -> goToNextPage()
                is HelpUsGrowFragment.CloseAction -> showDSOnboard()
            }
        }

        // Each page sets its own texts and MotionLayout constraint set. HELP_US_GROW changes only
        // the layout state and keeps the previous texts. Null and any other value, such as
        // ONBOARD_DS, leave the screen unchanged.
        onboardViewModel.currentPage.observe(this) { currentOnboard ->
            when (currentOnboard) {
                OnboardViewModel.OnBoard.ONE -> {
                    viewbinding.txtOnBoardingTitle.text = getString(R.string.ob_1_title)
                    viewbinding.txtOnBoardingSubTitle.text = getString(R.string.ob_1_sub_title)
                    viewbinding.motionLayout.transitionToState(R.id.One)
                }

                OnboardViewModel.OnBoard.TWO -> {
                    viewbinding.txtOnBoardingTitle.text = getString(R.string.ob_2_title)
                    viewbinding.txtOnBoardingSubTitle.text = getString(R.string.ob_2_sub_title)
                    viewbinding.motionLayout.transitionToState(R.id.Two)
                }

                OnboardViewModel.OnBoard.THREE -> {
                    viewbinding.txtOnBoardingTitle.text = getString(R.string.ob_3_title)
                    viewbinding.txtOnBoardingSubTitle.text = getString(R.string.ob_3_sub_title)
                    viewbinding.motionLayout.transitionToState(R.id.Three)
                }

                OnboardViewModel.OnBoard.FOUR -> {
                    viewbinding.txtOnBoardingTitle.text = getString(R.string.ob_4_title)
                    viewbinding.txtOnBoardingSubTitle.text = getString(R.string.ob_4_sub_title)
                    viewbinding.motionLayout.transitionToState(R.id.Four)
                }

                OnboardViewModel.OnBoard.HELP_US_GROW -> {
                    viewbinding.motionLayout.transitionToState(R.id.HELP)
                }

                null -> {}
                else -> {

                }
            }
        }

        viewbinding.txtOnBoardingContinue.setOnClickListener {
            goToNextPage()
        }

        // The banner is shown only to users who have not purchased. The packageName argument
        // receives the binding's class name, ActivityOnBoardingBinding.
        if (!billingClientManager.isAppPurchased()) {
            bannerAdsHelper.showRefreshBannerAds(
                packageName = viewbinding.javaClass.simpleName,
                viewGroup = viewbinding.adsContainer,
                "onboard"
            )
        }
    }

    //region private methods
    private fun goToNextPage() {
        // The action is chosen from the view model's page, not from the back stack. For example, a
        // value of TWO navigates from intro two to three. If no nav controller is found, the safe
        // call skips navigation and nothing happens.
        when (onboardViewModel.currentPage.value) {
            OnboardViewModel.OnBoard.ONE -> findNavControllerSafe(R.id.onboardContainer)?.safeNavigate(
                IntroOneFragmentDirections.actionIntroOneToTwo()
            )
            OnboardViewModel.OnBoard.TWO -> findNavControllerSafe(R.id.onboardContainer)?.safeNavigate(
                IntroTwoFragmentDirections.actionIntroTwoToThree()
            )
            OnboardViewModel.OnBoard.THREE -> findNavControllerSafe(R.id.onboardContainer)?.safeNavigate(
                IntroThreeFragmentDirections.actionIntroThreeToFour()
            )
            OnboardViewModel.OnBoard.FOUR -> findNavControllerSafe(R.id.onboardContainer)?.safeNavigate(
                IntroFourFragmentDirections.actionIntroPermissionToHelpUsGrow()
            )
            // When the review flow reports back, the user moves on to the purchase or direct store
            // decision.
            OnboardViewModel.OnBoard.HELP_US_GROW -> clientRatingManager.startReview(this) {
                showDSOnboard()
            }

            OnboardViewModel.OnBoard.ONBOARD_DS -> {
                onboardViewModel.continueWithPurchase()
            }
            null -> {

            }

            else -> {

            }
        }
    }

    private fun showDSOnboard() {
        // A purchased user finishes onboarding at once. Otherwise the ad banner is hidden, and the
        // direct store opens only when dsDeepLink is empty; a non-empty deep link ends onboarding
        // instead.
        if (billingClientManager.isAppPurchased()) {
            onboardViewModel.doneOnboardFlow()
        } else {
            viewbinding.adsContainer.visibility = View.GONE
            if (appPref.dsDeepLink.isEmpty()) {
                openDirectStoreActivity(DirectStoreOneActivity::class.java)
            } else {
                onboardViewModel.doneOnboardFlow()
            }

        }
    }

    /**
     * This logs the show event and starts the screen flagged as the onboarding direct store. The
     * transition is overridden right after startActivity so the slide animation applies. It then
     * finishes, so Back cannot return to onboarding.
     */
    private fun <T> openDirectStoreActivity(clazz: Class<T>) {
        logEventTracking(ShowDSOBEvent())
        Intent(this, clazz).apply {
            putExtra("IS_DIRECT_STORE_ONBOARD", true)
            this@OnboardActivity.startActivity(this)
            overridePendingTransition(R.anim.slide_down, R.anim.slide_up)
        }
        finish()
    }
    //endregion

    override fun onBackPressed() {
        // The super call is never made, so Back never closes the activity. It only pops the nav
        // stack when the view model allows it, and is otherwise ignored.
        if (onboardViewModel.isCanBack()) {
            findNavControllerSafe(R.id.onboardContainer)?.popBackStack()
        }
    }
}
