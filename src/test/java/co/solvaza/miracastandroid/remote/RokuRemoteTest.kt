/*
 * Runs one test with a RokuTv on a local SsdpResponder that the whole class shares, using
 * RemoteScreen's discovery helpers. It checks that a key, a swipe, typed text and the app button
 * reach the TV as ECP POST requests in the order sent.
 */
package co.solvaza.miracastandroid.remote

import android.view.View
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.remote.RemoteScreen.await
import co.solvaza.miracastandroid.remote.RemoteScreen.idle
import co.solvaza.miracastandroid.utils.isRokuTV
import com.connectsdk.service.RokuService
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.tv.RokuTv
import standin.tv.SsdpResponder

/** Job 8, Roku: the app's SSDP discovery finds the TV, and the remote screen drives it over ECP. */
@RunWith(RobolectricTestRunner::class)
class RokuRemoteTest {
    /**
     * Shared by the class, because discovery outlives each test.
     */
    companion object {
        private lateinit var ssdp: SsdpResponder
        private lateinit var tv: RokuTv

        @JvmStatic
        @BeforeClass
        fun lan() {
            ssdp = SsdpResponder()
            tv = RokuTv(ssdp, "Roku Living Room")
            RemoteScreen.enterLan(ssdp)
        }

        @JvmStatic
        @AfterClass
        fun leave() {
            tv.close()
            ssdp.close()
            RemoteScreen.leaveLan(RokuService.ID)
        }
    }

    /**
     * The TV's POST paths without the "POST /" prefix, in the order they arrived; GET requests are
     * left out.
     */
    private fun posts() = tv.requests.filter { it.startsWith("POST ") }.map { it.removePrefix("POST /") }

    @Test
    fun foundRokuGetsKeySwipeTextAndYoutubeAsEcp() {
        // The app has started, and with it its discovery: the TV answers its SSDP search.
        val device = RemoteScreen.awaitDiscovered(RokuService.ID)
        assertEquals("Roku Living Room", device.friendlyName)

        val remote = RemoteScreen.open(device)
        await("the Roku to be connected") { device.isConnected && device.isRokuTV() }

        remote.findViewById<View>(R.id.homeBtn).performClick()
        RemoteScreen.swipe(remote.findViewById(R.id.touchDragLayout), 300f)
        RemoteScreen.type(remote, "ok")
        remote.findViewById<View>(R.id.youtubeBtn).performClick()
        // Five posts: Home, Right from the swipe, one Lit_ for each typed character, then the
        // launch.
        await("five ECP requests") { posts().size >= 5 }
        idle()
        assertEquals(listOf("keypress/Home", "keypress/Right", "keypress/Lit_o", "keypress/Lit_k", "launch/837"), posts())
        // Apart from the POSTs, a GET / also reached the TV.
        assertTrue(tv.requests.contains("GET /"))
    }
}
