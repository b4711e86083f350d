package co.solvaza.miracastandroid.remote

import android.view.View
import android.widget.EditText
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.remote.RemoteScreen.await
import co.solvaza.miracastandroid.remote.RemoteScreen.idle
import co.solvaza.miracastandroid.utils.isRokuTV
import com.connectsdk.discovery.DiscoveryManager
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
    companion object {
        private val props = listOf("connectsdk.ssdp.address", "connectsdk.ssdp.port", "connectsdk.ssdp.interval")
        private lateinit var ssdp: SsdpResponder
        private lateinit var tv: RokuTv

        @JvmStatic
        @BeforeClass
        fun lan() {
            ssdp = SsdpResponder()
            tv = RokuTv(ssdp, "Roku Living Room")
            props.zip(listOf("127.0.0.1", ssdp.port().toString(), "400")).forEach { (k, v) -> System.setProperty(k, v) }
        }

        @JvmStatic
        @AfterClass
        fun leave() {
            tv.close()
            ssdp.close()
            // The TV goes silent; the discovery drops it (the manager outlives this class) before others use 127.0.0.1.
            val end = System.currentTimeMillis() + 8000
            while (rokuDevice() != null && System.currentTimeMillis() < end) Thread.sleep(100)
            runCatching { DiscoveryManager.getInstance().allDevices.values.forEach { it.disconnect() } }
            props.forEach { System.clearProperty(it) }
        }

        private fun rokuDevice() = runCatching {
            DiscoveryManager.getInstance().allDevices.values.firstOrNull { it.getServiceByName(RokuService.ID) != null }
        }.getOrNull()
    }

    private fun posts() = tv.requests.filter { it.startsWith("POST ") }.map { it.removePrefix("POST /") }

    @Test
    fun foundRokuGetsKeySwipeTextAndYoutubeAsEcp() {
        // The app has started, and with it its discovery: the TV answers its SSDP search.
        val end = System.currentTimeMillis() + 15_000 // a search round already under way may run on the 10 s default
        while (rokuDevice() == null && System.currentTimeMillis() < end) {
            Thread.sleep(50); idle()
        }
        val device = rokuDevice() ?: throw AssertionError("the Roku was not discovered")
        assertEquals("Roku Living Room", device.friendlyName)

        val remote = RemoteScreen.open(device)
        await("the Roku to be connected") { device.isConnected && device.isRokuTV() }

        remote.findViewById<View>(R.id.homeBtn).performClick()
        RemoteScreen.swipe(remote.findViewById(R.id.touchDragLayout), 300f)
        remote.findViewById<View>(R.id.inputBtn).performClick()
        idle()
        val edit = remote.supportFragmentManager.findFragmentByTag("input")!!.requireView()
            .findViewById<EditText>(R.id.inputEditText)
        edit.append("o")
        edit.append("k")
        idle()
        remote.findViewById<View>(R.id.youtubeBtn).performClick()
        await("five ECP requests") { posts().size >= 5 }
        idle()
        assertEquals(listOf("keypress/Home", "keypress/Right", "keypress/Lit_o", "keypress/Lit_k", "launch/837"), posts())
        assertTrue(tv.requests.contains("GET /"))
    }
}
