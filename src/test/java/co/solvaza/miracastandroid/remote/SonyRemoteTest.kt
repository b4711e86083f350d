/*
 * Drives the Sony remote screen end to end: the screen reconnects the device, the test answers the
 * PIN dialog, then taps keys, swipes, types and starts YouTube, and checks the lists the tv object
 * recorded. The SsdpResponder and tv are built fresh for each test instance and closed in
 * tearDown. SonyService.port is pointed at tv's port in the field initializer, before any
 * SonyService is built.
 */
package co.solvaza.miracastandroid.remote

import android.view.View
import android.widget.EditText
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.remote.RemoteScreen.await
import co.solvaza.miracastandroid.remote.RemoteScreen.idle
import co.solvaza.remoteSDK.sony.SonyService
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.config.ServiceDescription
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.tv.SonyIrccStandIn
import standin.tv.SsdpResponder

/** Job 8, Sony: the remote screen pairs with the TV's PIN, sends keys (menu as Options) as IRCC codes, text to the TV's form and starts YouTube. */
@RunWith(RobolectricTestRunner::class)
class SonyRemoteTest {
    private val ssdp = SsdpResponder()
    /**
     * SonyService.port is set on the class, not on one service, so it carries over to later code
     * in the same JVM; it must be set before the SonyService below is constructed.
     */
    private val tv = SonyIrccStandIn(ssdp, "Sony Bravia", "1234").also { SonyService.port = it.port() }

    @After
    fun tearDown() {
        tv.close()
        ssdp.close()
    }

    @Test
    fun pinPairingThenKeyMenuSwipeTextAndYoutubeReachTheTv() {
        val description = ServiceDescription(SonyService.ID, "sony-bravia", "127.0.0.1").apply {
            serviceID = SonyService.ID
            friendlyName = "Sony Bravia"
        }
        val device = ConnectableDevice(description).apply { addService(SonyService(description)) }
        val remote = RemoteScreen.open(device)

        // The session device is not connected: the screen reconnects it and the TV asks for its PIN.
        await("the PIN dialog") { remote.supportFragmentManager.findFragmentByTag("RequiredPairingCode")?.view != null }
        // The PIN typed here matches the "1234" tv was built with, and the test later expects it
        // as the only PIN tried.
        val pairing = remote.supportFragmentManager.findFragmentByTag("RequiredPairingCode")!!.requireView()
        pairing.findViewById<EditText>(R.id.edPairingCode).setText("1234")
        pairing.findViewById<View>(R.id.btnPairOK).performClick()
        // Waits for both the connection and the removal of the dialog before any key is sent.
        await("the device to be ready") { device.isConnected && remote.supportFragmentManager.findFragmentByTag("RequiredPairingCode") == null }

        remote.findViewById<View>(R.id.homeBtn).performClick()
        remote.findViewById<View>(R.id.menuBtn).performClick()
        RemoteScreen.press(remote.findViewById(R.id.volumeDown))
        RemoteScreen.swipe(remote.findViewById(R.id.touchDragLayout), 300f)
        // await only ensures at least four keys; idle() runs before the exact comparison, so an
        // extra key would also fail it.
        await("four keys") { tv.keys.size >= 4 }
        idle()
        // The menu button reaches the TV as Options, and the 300f swipe as Right.
        assertEquals(listOf("Home", "Options", "VolumeDown", "Right"), tv.keys)
        assertEquals(listOf("1234"), tv.pinsTried)

        RemoteScreen.type(remote, "ok")
        remote.findViewById<View>(R.id.youtubeBtn).performClick()
        await("the text and the launch") { tv.texts.size >= 2 && tv.launched.isNotEmpty() }
        // Typing "ok" sends the field's whole text after each character, so the TV gets "o" and
        // then "ok".
        assertEquals(listOf("o", "ok"), tv.texts)
        assertEquals(listOf("com.sony.dtv.youtube"), tv.launched)
    }
}
