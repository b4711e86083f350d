package co.solvaza.miracastandroid

import android.app.Activity
import android.os.Looper
import co.solvaza.miracastandroid.database.MiraSharePreference
import co.solvaza.miracastandroid.ui.main.MainActivity
import co.solvaza.miracastandroid.ui.onboarding.OnboardV2Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 1: the host creates MyApplication, then the launcher activity picks the first screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val app get() = RuntimeEnvironment.getApplication() as MyApplication

    /** Starts the launcher activity as Android does and returns the screen it hands on to. */
    private fun firstScreen(): String? {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        return shadowOf(app).nextStartedActivity?.component?.className
    }

    @Test
    fun freshInstallGoesToOnboarding() {
        assertTrue(app.mDiscoveryManager != null)
        assertEquals(OnboardV2Activity::class.java.name, firstScreen())
    }

    @Test
    fun startAfterOnboardingGoesToMainScreen() {
        MiraSharePreference(app).stopShowOnboard = true
        assertEquals(MainActivity::class.java.name, firstScreen())
    }
}
