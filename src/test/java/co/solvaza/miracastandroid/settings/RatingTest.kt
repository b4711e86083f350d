/*
 * Tests the rating prompt that comes once a TV is connected, on the main screen and on the remote
 * screen. connect() hands a device to MainViewModel as a finished connection would, dialog() finds
 * a showing dialog fragment of a given type, and answer() taps a button in the review dialog.
 * Outcomes are read from MiraSharePreference.isAlreadyShowReview and from the recorded
 * FirebaseAnalytics events, which setUp clears so each test counts only its own.
 */
package co.solvaza.miracastandroid.settings

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.database.MiraSharePreference
import co.solvaza.miracastandroid.settings.SettingsScreen.app
import co.solvaza.miracastandroid.settings.SettingsScreen.events
import co.solvaza.miracastandroid.settings.SettingsScreen.idle
import co.solvaza.miracastandroid.settings.SettingsScreen.openMain
import co.solvaza.miracastandroid.settings.SettingsScreen.serve
import co.solvaza.miracastandroid.settings.SettingsScreen.unserve
import co.solvaza.miracastandroid.remote.RemoteScreen
import co.solvaza.remoteSDK.samsung.SamsungControlManager
import standin.tv.SamsungTv
import standin.tv.SsdpResponder
import co.solvaza.miracastandroid.ui.dialog.ApologizeDialogFragment
import co.solvaza.miracastandroid.ui.dialog.ReviewDialogFragment
import co.solvaza.miracastandroid.ui.main.MainActivity
import co.solvaza.miracastandroid.ui.main.MainViewModel
import com.connectsdk.device.ConnectableDevice
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 17: a connected TV on the main screen brings the rating prompt; its answers lead on. */
@RunWith(RobolectricTestRunner::class)
class RatingTest {
    /**
     * A getter, so each read builds a new MiraSharePreference over the app and sees the current
     * stored values.
     */
    private val pref get() = MiraSharePreference(app)

    @Before
    fun setUp() = FirebaseAnalytics.clearRecorded()

    /** As after a successful connection: the devices list hands the TV to the main screen's model. */
    private fun MainActivity.connect(name: String) {
        // Only the model is told about the device; idle() then lets the main screen react to it.
        ViewModelProvider(this)[MainViewModel::class.java].setCurrentDevice(ConnectableDevice("127.0.0.1", name, "", "M1"))
        idle()
    }

    private inline fun <reified T : DialogFragment> MainActivity.dialog(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.dialog?.isShowing == true }

    private fun MainActivity.answer(button: Int) {
        // If no review dialog is showing, the !! fails the test at once.
        dialog<ReviewDialogFragment>()!!.dialog!!.findViewById<View>(button).performClick()
        idle()
    }

    @Test
    fun noLeadsToTheApologyDialog() {
        val main = openMain()
        main.connect("Living room TV")
        main.answer(R.id.tvNo)
        assertNull(main.dialog<ReviewDialogFragment>())
        assertTrue(main.dialog<ApologizeDialogFragment>() != null)
        // Answering no still marks the review as done, so the prompt is not offered again.
        assertTrue(pref.isAlreadyShowReview)
        assertTrue(events().any { it.startsWith("popup_rating") && it.contains("rating_action=no") })
    }

    @Test
    fun yesStartsThePlayReviewFlow() {
        val main = openMain()
        main.connect("Living room TV")
        main.answer(R.id.tvYes)
        assertNull(main.dialog<ApologizeDialogFragment>())
        assertTrue(pref.isAlreadyShowReview)
        // The flow goes to Play's in-app review library; with no Play Store on this host it
        // reports that the review could not be requested.
        assertTrue(events().toString(), events().any { it.startsWith("result_system_rating") && it.contains("result=fail") })
    }

    @Test
    fun remoteScreenAsksOnceTheTvIsConnected() {
        val ssdp = SsdpResponder()
        // SamsungControlManager.port is set on the class and must point at this TV before the
        // remote screen opens.
        val tv = SamsungTv(ssdp, "Samsung Q60 TV").also { SamsungControlManager.port = it.port() }
        try {
            val device = RemoteScreen.samsungTv()
            val remote = RemoteScreen.open(device)
            RemoteScreen.await("the review prompt") {
                remote.supportFragmentManager.fragments.any { it is ReviewDialogFragment && it.dialog?.isShowing == true }
            }
        } finally {
            tv.close()
            ssdp.close()
        }
    }

    @Test
    fun configTurnsThePromptOff() {
        // The home prompt is turned off while the onboarding one stays on; unserve in finally puts
        // the config defaults back for later tests.
        serve("rating_config" to """{"enable_show_at_onboarding":true,"enable_show_at_home":false}""")
        try {
            val main = openMain()
            main.connect("Living room TV")
            assertNull(main.dialog<ReviewDialogFragment>())
        } finally {
            unserve()
        }
    }

    @Test
    fun promptComesOncePerRunAndNeverAfterAnAnswer() {
        // Written before the main screen opens, so the first connect already sees the prompt as
        // answered.
        pref.isAlreadyShowReview = true
        val main = openMain()
        main.connect("TV one")
        assertNull(main.dialog<ReviewDialogFragment>()) // answered before: never again

        pref.isAlreadyShowReview = false
        main.connect("TV two")
        main.answer(R.id.tvNotNow)
        // "Not now" leaves the flag false, yet TV three gets no prompt, and popup_rating is logged
        // only once in this run.
        assertFalse(pref.isAlreadyShowReview) // "not now" is no answer
        main.connect("TV three")
        assertNull(main.dialog<ReviewDialogFragment>()) // but it is asked once per run
        assertEquals(1, events().count { it.startsWith("popup_rating") })
    }
}
