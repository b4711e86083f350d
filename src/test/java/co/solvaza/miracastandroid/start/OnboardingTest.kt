/*
 * Walks both onboarding flows from the activity the launcher opens. startV1 serves
 * ONBOARD_NATIVE_AD_FLOW disabled so the launch lands on OnboardActivity; without it the launch
 * gives OnboardV2Activity. The list from pagesShown is read after the clicks, so it holds every
 * page shown in the container, in order. Each test then checks where the flow ends: the
 * DirectStoreOneActivity paywall marked with IS_DIRECT_STORE_ONBOARD, or MainActivity once
 * stopShowOnboard is set. FontWeightStyle is installed as a shadow for every test in this class.
 */
package co.solvaza.miracastandroid.start

import androidx.navigation.fragment.NavHostFragment
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.database.MiraSharePreference
import co.solvaza.miracastandroid.management.RemoteConfigValues
import co.solvaza.miracastandroid.ui.directstore.DirectStoreOneActivity
import co.solvaza.miracastandroid.ui.main.MainActivity
import co.solvaza.miracastandroid.ui.onboarding.HelpUsGrowFragment
import co.solvaza.miracastandroid.ui.onboarding.HelpUsGrowFragmentDirections
import co.solvaza.miracastandroid.ui.onboarding.IntroFourFragment
import co.solvaza.miracastandroid.ui.onboarding.IntroOneFragment
import co.solvaza.miracastandroid.ui.onboarding.IntroThreeFragment
import co.solvaza.miracastandroid.ui.onboarding.IntroTwoFragment
import co.solvaza.miracastandroid.ui.onboarding.OnboardActivity
import co.solvaza.miracastandroid.ui.onboarding.OnboardV2Activity
import co.solvaza.miracastandroid.ui.onboarding.direct.OnboardDirectStoreV1Fragment
import co.solvaza.miracastandroid.ui.onboarding.v2.NativeAdFragment
import co.solvaza.miracastandroid.ui.onboarding.v2.OnboardFourFragment
import co.solvaza.miracastandroid.ui.onboarding.v2.OnboardOneFragment
import co.solvaza.miracastandroid.ui.onboarding.v2.OnboardThreeFragment
import co.solvaza.miracastandroid.ui.onboarding.v2.OnboardTwoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Jobs 2 and 3: both onboardings, from the screen the splash opens to the paywall or main. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [FontWeightStyle::class])
class OnboardingTest {
    @get:Rule
    val host = StartHost()

    private fun startV1(): OnboardActivity {
        // The value must be served before launch() so the app picks the first onboarding when it
        // starts.
        host.serverValue(RemoteConfigValues.ONBOARD_NATIVE_AD_FLOW, """{"enable":false,"native_ad_full_screen":false}""")
        return host.launch() as OnboardActivity
    }

    @Test
    fun onboardingV1GoesThroughIntroAndReviewToPaywall() {
        val activity = startV1()
        val pages = host.pagesShown(activity, R.id.onboardContainer)
        // Four Continue clicks pass the four intro pages and end on HelpUsGrowFragment.
        repeat(4) { host.click(activity, R.id.txtOnBoardingContinue) }
        assertEquals(
            listOf(IntroOneFragment::class.java, IntroTwoFragment::class.java, IntroThreeFragment::class.java,
                IntroFourFragment::class.java, HelpUsGrowFragment::class.java),
            pages
        )
        // Continue on the last page opens the paywall and finishes the onboarding activity.
        host.click(host.page(activity, R.id.onboardContainer), R.id.txtContinue)
        host.idle(10)
        val paywall = host.next()!!
        assertEquals(DirectStoreOneActivity::class.java.name, paywall.component!!.className)
        assertTrue(paywall.getBooleanExtra("IS_DIRECT_STORE_ONBOARD", false))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun onboardingV2ShowsNativeAdPageThenPaywall() {
        val activity = host.launch() as OnboardV2Activity
        val pages = host.pagesShown(activity, R.id.onboardContainerV2)
        repeat(4) { host.click(host.page(activity, R.id.onboardContainerV2), R.id.txtNext) }
        assertEquals(
            listOf(OnboardOneFragment::class.java, OnboardTwoFragment::class.java, NativeAdFragment::class.java,
                OnboardThreeFragment::class.java, OnboardFourFragment::class.java, HelpUsGrowFragment::class.java),
            pages
        )
        // Closing the last page also opens the paywall marked as coming from onboarding.
        host.click(host.page(activity, R.id.onboardContainerV2), R.id.imgClose)
        val paywall = host.next()!!
        assertEquals(DirectStoreOneActivity::class.java.name, paywall.component!!.className)
        assertTrue(paywall.getBooleanExtra("IS_DIRECT_STORE_ONBOARD", false))
    }

    @Test
    fun inGraphPaywallLimitedVersionEndsOnboardingForGood() {
        val activity = host.launch() as OnboardV2Activity
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.onboardContainerV2) as NavHostFragment
        // Navigates the graph directly to HelpUsGrowFragment, skipping the intro pages, to reach
        // the in-graph paywall.
        navHost.navController.navigate(R.id.helpUsGrowFragment)
        host.idle()
        navHost.navController.navigate(HelpUsGrowFragmentDirections.actionHelpUsGrowToOnboardDsV1())
        host.idle()
        val store = host.page(activity, R.id.onboardContainerV2)
        assertTrue(store is OnboardDirectStoreV1Fragment)
        // The limited-version link opens MainActivity and sets stopShowOnboard, so the next launch
        // goes straight to main.
        host.click(store, R.id.continueVersionTxt)
        assertEquals(MainActivity::class.java.name, host.next()!!.component!!.className)
        assertTrue(MiraSharePreference(host.app).stopShowOnboard)
        assertTrue(host.launch() is MainActivity)
    }

    @Test
    fun deepLinkOfferSkipsOnboardingPaywall() {
        val activity = startV1()
        // The deep-link code is set part way through the flow, and the close on the last page then
        // goes to main, not to the paywall.
        MiraSharePreference(host.app).dsDeepLink = "dsd1"
        repeat(4) { host.click(activity, R.id.txtOnBoardingContinue) }
        host.click(host.page(activity, R.id.onboardContainer), R.id.imgClose)
        assertEquals(MainActivity::class.java.name, host.next()!!.component!!.className)
        assertTrue(MiraSharePreference(host.app).stopShowOnboard)
    }
}
