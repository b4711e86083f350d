/*
 * Each test builds a fresh SsdpResponder and SamsungTv, writes the TV's port into
 * SamsungControlManager, and opens the remote screen through RemoteScreen.open. connectedRemote
 * then waits until the device reports featuresReady. Assertions count the TV's messages by their
 * DataOfCmd key. Quota state goes straight into the quota_manager preferences under today's day
 * code. The limits are served through remote config and cleared after each test.
 */
package co.solvaza.miracastandroid.remote

import android.os.VibratorManager
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.database.MiraSharePreference
import co.solvaza.miracastandroid.remote.RemoteScreen.app
import co.solvaza.miracastandroid.remote.RemoteScreen.await
import co.solvaza.miracastandroid.remote.RemoteScreen.idle
import co.solvaza.miracastandroid.ui.RemoteControlActivity
import co.solvaza.remoteSDK.samsung.SamsungControlManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.StandIn as RemoteConfig
import standin.tv.SamsungTv
import standin.tv.SsdpResponder
import java.util.Calendar

/** The rules the remote screen rests on: daily quota, hold-to-repeat, haptics, keyboard, a refusing TV. */
@RunWith(RobolectricTestRunner::class)
class RemoteRulesTest {
    private val ssdp = SsdpResponder()
    /**
     * A field initializer, so the port is set before any test opens the remote and the control
     * manager dials this TV.
     */
    private val tv = SamsungTv(ssdp, "Samsung Q60 TV").also { SamsungControlManager.port = it.port() }

    @After
    fun tearDown() {
        RemoteConfig.setRemoteValue("daily_quota_limit", null)
        tv.close()
        ssdp.close()
    }

    /**
     * Counts the TV's messages whose DataOfCmd is key, so the result is the number of presses of
     * that key that arrived.
     */
    private fun count(key: String) = tv.messages.count { it.contains("\"DataOfCmd\":\"$key\"") }

    private fun connectedRemote(): RemoteControlActivity {
        val device = RemoteScreen.samsungTv()
        return RemoteScreen.open(device).also { await("the TV to allow the app") { device.featuresReady } }
    }

    /** Today's uses of a quota, as QuotaManager keeps them. */
    private fun usedToday(key: String, uses: Int) {
        // quota_day is year × 1000 + day of year: for a year Y and day 45 it is Y × 1000 + 45,
        // matching the roll-back in PaywallTest.
        val now = Calendar.getInstance()
        app.getSharedPreferences("quota_manager", 0).edit()
            .putInt("quota_day", now.get(Calendar.YEAR) * 1000 + now.get(Calendar.DAY_OF_YEAR))
            .putInt("count_$key", uses).commit()
    }

    @Test
    fun freeUserStopsAtTheDailyLimitAndGetsThePaywall() {
        // The limits come from remote config (here its default values, served so that no earlier test's values remain).
        RemoteConfig.setRemoteValue("daily_quota_limit", """{"quota_mira_cast":3,"quota_remote_control_tap":200,"quota_remote_control_touch":2000}""")
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        // 199 of 200 taps are used, so one free tap remains.
        usedToday("quota_remote_control_tap", 199)
        // The touch quota is already full at 2000 of 2000, so swipes are blocked from the start.
        usedToday("quota_remote_control_touch", 2000)
        val remote = connectedRemote()
        // Empties the started-intent queue, so later checks see only paywalls opened after this
        // point.
        RemoteScreen.paywallOpened()

        remote.findViewById<View>(R.id.backBtn).performClick()
        await("the last free tap") { count("KEY_RETURN") == 1 }
        assertFalse(RemoteScreen.paywallOpened())

        remote.findViewById<View>(R.id.backBtn).performClick()
        // A fixed idle, since nothing should reach the TV for await to wait on.
        idle(300)
        assertTrue(RemoteScreen.paywallOpened())
        RemoteScreen.swipe(remote.findViewById(R.id.touchDragLayout), 300f)
        // A swipe with the touch quota spent also opens the paywall.
        assertTrue(RemoteScreen.paywallOpened())
        // Real time for any message sent off the main thread to arrive before counting.
        Thread.sleep(200)
        assertEquals(1, count("KEY_RETURN"))
        assertEquals(0, count("KEY_RIGHT"))
    }

    @Test
    fun heldArrowRepeatsUntilReleasedOrCancelled() {
        val remote = connectedRemote()
        val up = remote.findViewById<View>(R.id.arrowUpBtn)
        // A hold ends when the finger lifts, or when the system cancels the gesture.
        for (end in listOf(MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL)) {
            val before = count("KEY_UP")
            // Pressing down starts the repeat, and the await needs three more KEY_UP than before
            // this round.
            up.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
            await("repeats while held") { count("KEY_UP") >= before + 3 }
            up.dispatchTouchEvent(MotionEvent.obtain(0, 0, end, 10f, 10f, 0))
            // After the end event, a pause lets a message already under way arrive; the count must
            // then stay the same over a further 400 ms.
            Thread.sleep(300)
            idle()
            val sent = count("KEY_UP")
            Thread.sleep(400)
            idle()
            assertEquals(sent, count("KEY_UP"))
        }
    }

    @Test
    fun hapticToggleDecidesWhetherKeysVibrate() {
        MiraSharePreference(app).isHapticOn = false
        val remote = connectedRemote()
        // milliseconds stays 0 until a vibration is requested.
        val vibrator = shadowOf(app.getSystemService(VibratorManager::class.java).defaultVibrator)
        remote.findViewById<View>(R.id.homeBtn).performClick()
        assertEquals(0L, vibrator.milliseconds)

        // The toggle stores isHapticOn as true and makes the next key vibrate for 200 ms.
        remote.findViewById<View>(R.id.toggleHapticBtn).performClick()
        remote.findViewById<View>(R.id.homeBtn).performClick()
        assertTrue(MiraSharePreference(app).isHapticOn)
        assertEquals(200L, vibrator.milliseconds)
        // Haptics do not change sending: both HOME presses reach the TV.
        await("both presses") { count("KEY_HOME") == 2 }
    }

    @Test
    fun keyboardDeleteKeyRemovesOneCharacterAndDoneSendsEnter() {
        val remote = connectedRemote()
        remote.findViewById<View>(R.id.inputBtn).performClick()
        idle()
        val edit = remote.supportFragmentManager.findFragmentByTag("input")!!.requireView()
            .findViewById<EditText>(R.id.inputEditText)
        // setText sends "tv" as one input string.
        edit.setText("tv")
        // DEL is sent as a down and an up event, like a hardware key; the field loses its last
        // character and sends "t".
        edit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        edit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
        idle()
        assertEquals("t", edit.text.toString())
        // Done ends input, which reaches the TV as SendInputEnd.
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        await("the end of input") { tv.messages.any { it.contains("SendInputEnd") } }
        // "tv" then "t" (base64 "dHY=", "dA=="), each replacing the TV's input field.
        assertEquals(listOf("dHY=", "dA=="), tv.messages.filter { it.contains("SendInputString") }
            .map { Regex("\"Cmd\":\"([^\"]*)\"").find(it)!!.groupValues[1] })
    }

    @Test
    fun tvThatRefusesTheAppShowsPairingFailed() {
        // Refused before the screen opens, so pairing fails.
        tv.allow = false
        val remote = RemoteScreen.open(RemoteScreen.samsungTv())
        // Waits until the fragment tagged RequiredPairingCode is a RequiredPairingFailedFragment.
        await("the failure dialog") { remote.supportFragmentManager.findFragmentByTag("RequiredPairingCode")?.javaClass?.simpleName == "RequiredPairingFailedFragment" }
        // A key pressed after the refusal must not reach the TV, although the TV did get the
        // connection request.
        remote.findViewById<View>(R.id.homeBtn).performClick()
        Thread.sleep(200)
        assertNotNull(tv.requests.firstOrNull())
        assertEquals(0, count("KEY_HOME"))
    }
}
