/*
 * Opens the remote screen for a local SamsungTv, whose port is set on SamsungControlManager as the
 * test class is created. It checks that each kind of input reaches the TV as a message over the
 * remote-control channel: a pressed volume key, a swipe, a touchpad tap, typed text and the app
 * button. sent searches every message received so far, so each await only needs its marker to
 * appear.
 */
package co.solvaza.miracastandroid.remote

import android.view.View
import android.widget.EditText
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.remote.RemoteScreen.await
import co.solvaza.miracastandroid.remote.RemoteScreen.idle
import co.solvaza.remoteSDK.samsung.SamsungControlManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.tv.SamsungTv
import standin.tv.SsdpResponder

/** Job 8, Samsung: the remote screen drives the TV over its ms.remote.control WebSocket channel. */
@RunWith(RobolectricTestRunner::class)
class SamsungRemoteTest {
    private val ssdp = SsdpResponder()
    private val tv = SamsungTv(ssdp, "Samsung Q60 TV").also { SamsungControlManager.port = it.port() }

    @After
    fun tearDown() {
        tv.close()
        ssdp.close()
    }

    private fun sent(what: String) = tv.messages.any { it.contains(what) }

    @Test
    fun keySwipeTapTextAndAppLaunchReachTheTv() {
        val device = RemoteScreen.samsungTv()
        val remote = RemoteScreen.open(device)
        await("the TV to allow the app") { device.featuresReady }
        // The connection used the samsung.remote.control channel path, with a name in the query.
        assertTrue(tv.requests.any { it.contains("/api/v2/channels/samsung.remote.control?name=") })

        // press sends a down and an up event with idles between them, so the key handler's touch
        // path runs.
        RemoteScreen.press(remote.findViewById(R.id.volumeUp))
        await("KEY_VOLUP") { sent("\"DataOfCmd\":\"KEY_VOLUP\"") }

        RemoteScreen.swipe(remote.findViewById(R.id.touchDragLayout), 300f)
        await("KEY_RIGHT") { sent("\"DataOfCmd\":\"KEY_RIGHT\"") }
        // A press without movement on the touchpad is a tap, which sends KEY_ENTER.
        RemoteScreen.press(remote.findViewById(R.id.touchDragLayout))
        await("KEY_ENTER from a tap") { sent("\"DataOfCmd\":\"KEY_ENTER\"") }

        remote.findViewById<View>(R.id.inputBtn).performClick()
        idle()
        val input = remote.supportFragmentManager.findFragmentByTag("input")!!.requireView()
        // setText delivers "hi" at once; the await looks for the Cmd value the test expects for
        // it, inside a SendInputString message.
        input.findViewById<EditText>(R.id.inputEditText).setText("hi")
        await("the typed text") { sent("\"Cmd\":\"aGk=\"") && sent("SendInputString") }

        remote.findViewById<View>(R.id.youtubeBtn).performClick()
        // The launch must carry the ed.apps.launch event together with the id string the test
        // expects.
        await("the YouTube launch") { sent("ed.apps.launch") && sent("111299001912") }
    }
}
