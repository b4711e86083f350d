/*
 * Checks under Robolectric that Remote Config values set before the lazily created MyApplication
 * is first read decide which onboarding screen the splash opens and the daily quota limit, and
 * that a failed fetch leaves the defaults in use.
 */
package co.solvaza.miracastandroid.start

import co.solvaza.miracastandroid.management.RemoteConfigValues
import co.solvaza.miracastandroid.ui.onboarding.OnboardActivity
import co.solvaza.miracastandroid.ui.onboarding.OnboardV2Activity
import com.google.firebase.remoteconfig.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Job 1: what MyApplication fetches from Remote Config at start is what the app then runs on. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class StartConfigTest {
    @get:Rule
    val host = StartHost()

    @Test
    fun serverConfigWithoutNativeAdFlowStartsOnboardingV1() {
        // With the native-ad flow switched off on the server, the splash hands on to
        // OnboardActivity and not to the default OnboardV2Activity.
        host.serverValue(RemoteConfigValues.ONBOARD_NATIVE_AD_FLOW, """{"enable":false,"native_ad_full_screen":false}""")
        assertTrue(host.launch() is OnboardActivity)
    }

    @Test
    fun serverQuotaLimitIsAppliedAtStart() {
        host.serverValue(RemoteConfigValues.DAILY_QUOTA_LIMIT, """{"quota_mira_cast":1}""")
        // Reading app here first creates the application; idle then runs the main looper for 5
        // seconds so the start-up fetch finishes before the quota is used.
        val quota = host.app.quotaManager
        host.idle()
        assertTrue(quota.onEvent("quota_mira_cast"))
        assertFalse(quota.onEvent("quota_mira_cast"))
        assertTrue(quota.checkQuotaReach("quota_mira_cast"))
    }

    @Test
    fun failedFetchKeepsDefaults() {
        host.serverValue(RemoteConfigValues.ONBOARD_NATIVE_AD_FLOW, """{"enable":false}""")
        // With the fetch failing, the enable:false set above never arrives, so the default config,
        // whose enable is true, still leads to OnboardV2Activity.
        StandIn.setFetchSucceeds(false)
        assertTrue(host.launch() is OnboardV2Activity)
        assertEquals(true, RemoteConfigValues.getOnboardNativeAdFlowConfig().enable)
    }
}
