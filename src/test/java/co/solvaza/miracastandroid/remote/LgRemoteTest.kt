/*
 * Runs one test against an LgTv registered with a local SsdpResponder. The class setup points the
 * app's discovery at the responder before any app starts. Teardown closes both and then waits for
 * the discovery to drop the device. The test gives WebOSTVService the TV's port, waits for
 * discovery and opens the remote screen for the device it found. It then checks the TV's pairing
 * prompts, the buttons sent over the pointer socket and the SSAP commands, in the order they were
 * sent.
 */
package co.solvaza.miracastandroid.remote

import android.view.View
import android.widget.EditText
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.remote.RemoteScreen.await
import co.solvaza.miracastandroid.remote.RemoteScreen.idle
import co.solvaza.miracastandroid.utils.isLGTV
import com.connectsdk.service.WebOSTVService
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.tv.LgTv
import standin.tv.SsdpResponder

/** Jobs 6 and 8, LG: the app's SSDP discovery finds the webOS TV, the TV's user allows the app, and the remote screen drives it over SSAP. */
@RunWith(RobolectricTestRunner::class)
class LgRemoteTest {
    /**
     * Kept for the whole class, because discovery lives for the process and the TV and responder
     * are shut down once.
     */
    companion object {
        private lateinit var ssdp: SsdpResponder
        private lateinit var tv: LgTv

        @JvmStatic
        @BeforeClass
        fun lan() {
            ssdp = SsdpResponder()
            tv = LgTv(ssdp, "LG OLED Lounge")
            // Must come before the first app start, so the discovery that start begins searches
            // this responder.
            RemoteScreen.enterLan(ssdp)
        }

        @JvmStatic
        @AfterClass
        fun leave() {
            tv.close()
            ssdp.close()
            // Runs after the TV closes, so it can wait for the discovery to drop the device.
            RemoteScreen.leaveLan(WebOSTVService.ID)
        }
    }

    @Test
    fun foundLgIsAllowedOnTheTvThenGetsKeySwipeOkTextYoutubeAndMute() {
        // Set before the device connects, so the service dials this TV's port.
        WebOSTVService.port = tv.port()
        val device = RemoteScreen.awaitDiscovered(WebOSTVService.ID)
        assertEquals("LG OLED Lounge", device.friendlyName)

        val remote = RemoteScreen.open(device)
        await("the LG to be connected") { device.isConnected && device.isLGTV() }
        // Exactly one request to allow the app reached the TV.
        assertEquals(1, tv.prompts.size)

        remote.findViewById<View>(R.id.homeBtn).performClick()
        RemoteScreen.swipe(remote.findViewById(R.id.touchDragLayout), 300f)
        RemoteScreen.press(remote.findViewById(R.id.arrowOkBtn))
        // Buttons arrive over the pointer socket and are kept in pointer, apart from commands.
        await("three buttons") { tv.pointer.size >= 3 }
        RemoteScreen.type(remote, "ok")
        remote.findViewById<View>(R.id.youtubeBtn).performClick()
        // Four commands: the pointer socket request, one insertText for each typed character, and
        // the launch.
        await("text and launch") { tv.commands.size >= 4 }
        idle()
        assertEquals(listOf("type:button name:HOME", "type:button name:RIGHT", "type:button name:ENTER"), tv.pointer) // one OK, one ENTER
        assertEquals(listOf(
            "ssap://com.webos.service.networkinput/getPointerInputSocket",
            "ssap://com.webos.service.ime/insertText {\"text\":\"o\",\"replace\":0}",
            "ssap://com.webos.service.ime/insertText {\"text\":\"k\",\"replace\":0}",
            "ssap://system.launcher/launch {\"id\":\"youtube.leanback.v4\"}"), tv.commands)

        // Mute reads the TV's state and turns it over; a character typed before the text is the one sent.
        remote.findViewById<View>(R.id.muteBtn).performClick()
        await("muted") { tv.mute }
        remote.findViewById<View>(R.id.muteBtn).performClick()
        await("unmuted") { tv.commands.count { it.contains("setMute") } == 2 }
        assertFalse(tv.mute)
        // The keyboard dialog from type() is still open, so its EditText is found by the "input"
        // tag.
        remote.supportFragmentManager.findFragmentByTag("input")!!.requireView()
            .findViewById<EditText>(R.id.inputEditText).text.insert(0, "s")
        await("the inserted character") { tv.commands.count { it.contains("insertText") } == 3 }
        assertEquals("ssap://com.webos.service.ime/insertText {\"text\":\"s\",\"replace\":0}", tv.commands.last())
    }
}
