/*
 * Casts through a WebOSTVService device connected to the LgTv fake, which is built on
 * SsdpResponder. Results come from the fake's recorded SSAP commands: media.viewer/open carries
 * the phone's URL as target, and the photo test fetches that URL over loopback to compare bytes.
 * The video test also checks that progress takes its length from the phone's file and its position
 * from the TV, and that pause and next reach the TV. tearDown stops the gallery's server and
 * closes the TV before the responder.
 */
package co.solvaza.miracastandroid.gallery

import android.media.MediaMetadataRetriever.METADATA_KEY_DURATION
import android.net.Uri
import android.widget.SeekBar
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
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.WebOSTVService
import com.connectsdk.service.config.ServiceDescription
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import standin.tv.LgTv
import standin.tv.SsdpResponder
import java.net.URL

/** Jobs 11 and 12 with an LG webOS TV connected: the media viewer opens the phone's URL, and the video's controls and progress run over SSAP. */
@RunWith(RobolectricTestRunner::class)
class LgCastTest {
    private val ssdp = SsdpResponder()
    /**
     * The TV fake is built on the responder and named LG Kitchen, which becomes the device's
     * friendly name.
     */
    private val tv = LgTv(ssdp, "LG Kitchen")
    private var gallery: GalleryActivity? = null

    @After
    fun tearDown() {
        gallery?.galleryViewModel?.localHTTPD?.stop()
        tv.close()
        ssdp.close()
    }

    private fun connectLg() {
        // Points the service's global port at the fake before connecting.
        WebOSTVService.port = tv.port()
        // Uses the service ID, the fake's uuid and the loopback address.
        val description = ServiceDescription(WebOSTVService.ID, tv.uuid, "127.0.0.1").apply {
            serviceID = WebOSTVService.ID; friendlyName = tv.name
        }
        val device = ConnectableDevice(description).apply { addService(WebOSTVService(description)) }
        device.connect()
        // The device is stored and remembered only once the connection reports connected.
        waitFor("LG connected") { device.isConnected }
        app.mDiscoveryManager.connectableDeviceStore.addDevice(device)
        MiraSharePreference(app).recentDeviceID = device.id
    }

    /**
     * Keeps the media viewer open commands in order and parses the JSON that follows the first
     * space.
     */
    private fun opened() = tv.commands.filter { it.startsWith("ssap://media.viewer/open ") }
        .map { JSONObject(it.substringAfter(' ')) }

    @Test
    fun photoOpensInTheTvsViewerFromThePhonesUrl() {
        grantMedia()
        val photo = addMedia(true, "DCIM/Camera/beach.jpg").single()
        connectLg()
        val g = openGallery(isPhoto = true).get().also { gallery = it }
        waitFor("photos listed") { grid(g).adapter!!.itemCount == 1 }
        tapItem(g, 0)
        waitFor("photo opened on the TV") { opened().isNotEmpty() }
        // single fails if the viewer was opened more than once.
        val url = opened().single().getString("target")
        assertTrue(url, url.endsWith(":7788/mediabeach.jpg"))
        assertArrayEquals(photo.readBytes(), URL("http://127.0.0.1" + url.substring(url.lastIndexOf(':'))).readBytes())
    }

    @Test
    fun videoPlaysPausesMovesToNextAndShowsProgress() {
        grantMedia()
        val first = addMedia(false, "Movies/Trip/first.mp4", "Movies/Trip/second.mp4")[0]
        // The seekbar's length is the phone's own file's duration (60 s); the position comes from the TV (4 s).
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.fromFile(first)), METADATA_KEY_DURATION, "60000")
        connectLg()
        val g = openGallery(isPhoto = false).get().also { gallery = it }
        waitFor("videos listed") { grid(g).adapter!!.itemCount == 2 }
        tapItem(g, 0)
        waitFor("video opened on the TV") { opened().size == 1 }
        assertTrue(opened()[0].getString("target").endsWith("/mediafirst.mp4"))

        val seekBar = g.findViewById<SeekBar>(R.id.seekBar)
        waitFor("progress polled") { seekBar.max == 60 && seekBar.progress == 4 }

        g.findViewById<android.view.View>(R.id.imgPlay).performClick()
        // The pause click must reach the TV as a media.controls/pause command.
        waitFor("paused on the TV") { tv.commands.contains("ssap://media.controls/pause") }

        g.findViewById<android.view.View>(R.id.btnNext).performClick()
        // Next opens the viewer a second time, with second.mp4's URL as target.
        waitFor("next video opened") { opened().size == 2 }
        assertTrue(opened()[1].getString("target").endsWith("/mediasecond.mp4"))
    }
}
