/*
 * Casts one photo to DlnaRendererTv through the app's UPnP discovery. The control point is aimed
 * at SsdpResponder on loopback, and binding UPnpDiscoveryService returns the service this test
 * created. The test connects a stored device, opens the gallery, waits for the cast manager's
 * media player manager and taps the photo. It then checks the transport actions in order, fetches
 * the set URI over loopback and checks that position polls stop once the manager is re-created.
 * tearDown clears the global SSDP address and closes the service, TV and responder.
 */
package co.solvaza.miracastandroid.gallery

import android.content.ComponentName
import android.content.Intent
import android.view.View
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.database.MiraSharePreference
import co.solvaza.miracastandroid.gallery.GalleryKit.addMedia
import co.solvaza.miracastandroid.gallery.GalleryKit.app
import co.solvaza.miracastandroid.gallery.GalleryKit.grantMedia
import co.solvaza.miracastandroid.gallery.GalleryKit.grid
import co.solvaza.miracastandroid.gallery.GalleryKit.openGallery
import co.solvaza.miracastandroid.gallery.GalleryKit.tapItem
import co.solvaza.miracastandroid.gallery.GalleryKit.waitFor
import co.solvaza.miracastandroid.ui.gallery.GalleryActivity
import co.solvaza.remoteSDK.samsung.discovery.UPnpDiscoveryService
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.DeviceService
import com.connectsdk.service.config.ServiceDescription
import org.fourthline.cling.controlpoint.ControlPointImpl
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.tv.DlnaRendererTv
import standin.tv.SsdpResponder
import java.net.URL

/** Job: a photo cast to a Samsung TV over DLNA (its MediaRenderer stand-in found by the app's UPnP search). */
@RunWith(RobolectricTestRunner::class)
class SamsungDlnaCastTest {
    private val ssdp = SsdpResponder()
    /**
     * The renderer is built on the responder, and its name doubles as the device's friendly name.
     */
    private val tv = DlnaRendererTv(ssdp, "[TV] Samsung Q60")
    // Android binds the app's UPnP service; Robolectric leaves that to the host, so the test hands over its binder.
    private val service by lazy { Robolectric.buildService(UPnpDiscoveryService::class.java).create() }
    private var gallery: GalleryActivity? = null

    @After
    fun tearDown() {
        gallery?.galleryViewModel?.localHTTPD?.stop()
        // Destroys the created service; if the test never touched the lazy field, it is created
        // here first.
        service.destroy()
        // Clears the SSDP address set at the test's start, since it is global state.
        ControlPointImpl.setSsdpAddress(null, -1)
        tv.close()
        ssdp.close()
    }

    @Test
    fun tappedPhotoIsSetOnTheRendererAndServedFromThePhone() {
        // Sends the control point's search to the responder's loopback port.
        ControlPointImpl.setSsdpAddress("127.0.0.1", ssdp.port())
        // Binding UPnpDiscoveryService returns the binder of the service created by this test.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, UPnpDiscoveryService::class.java),
            service.get().onBind(Intent(app, UPnpDiscoveryService::class.java)))
        grantMedia()
        val photo = addMedia(true, "DCIM/Camera/beach.jpg").single()
        val description = ServiceDescription().apply { serviceID = "Samsung"; ipAddress = "127.0.0.1"; friendlyName = tv.name }
        val device = ConnectableDevice(description)
        // Reports connected at once, without any network step.
        device.addService(object : DeviceService(description) { override fun connect() = reportConnected() })
        device.connect()
        app.mDiscoveryManager.connectableDeviceStore.addDevice(device)
        MiraSharePreference(app).recentDeviceID = device.id

        val g = openGallery(isPhoto = true).get().also { gallery = it }
        // The tap is made only after discovery has found the renderer and the cast manager holds a
        // player manager.
        waitFor("renderer found") { g.castManager.mediaPlayerManager != null }
        waitFor("photos listed") { grid(g).adapter!!.itemCount == 1 }
        tapItem(g, 0)
        waitFor("playing on the TV") { tv.state == "PLAYING" }
        // With position polls filtered out, the first three actions must be Stop, then
        // SetAVTransportURI, then Play.
        assertEquals(listOf("Stop", "SetAVTransportURI", "Play"), tv.actions.filter { it != "GetPositionInfo" }.take(3))
        val url = tv.uris.single()
        assertTrue(url, url.endsWith(":7788/mediabeach.jpg"))
        // The TV pulls the URL from the phone's LocalHTTPD (the phone's own address is reached on loopback here).
        assertArrayEquals(photo.readBytes(), URL("http://127.0.0.1" + url.substring(url.lastIndexOf(':'))).readBytes())
        assertEquals(View.VISIBLE, g.findViewById<View>(R.id.controllerView).visibility)

        // The renderer found again gets a new player manager: the old one stops asking for the position.
        waitFor("position polled") { "GetPositionInfo" in tv.actions }
        g.castManager.createMediaPlayerManagerInstance()
        // Lets any poll already under way land before the count is taken.
        Thread.sleep(300)
        val polls = tv.actions.count { it == "GetPositionInfo" }
        Thread.sleep(2_500)
        // No further GetPositionInfo may arrive during the next 2.5 s.
        assertEquals(polls, tv.actions.count { it == "GetPositionInfo" })
    }
}
