/*
 * Drives the gallery end to end under Robolectric. Each test grants media access, indexes files
 * through GalleryKit.addMedia, connects either the RokuTv fake or a Cast receiver, and opens
 * GalleryActivity through the real launch path before tapping rows. The tests then read what
 * reached the TV: request lines, media URLs and player state on the fake, or the loaded media and
 * position on the RemoteMediaClient. Each URL is fetched back over loopback and its bytes compared
 * with the file on disk. The shared tv and gallery fields let tearDown stop the gallery's
 * LocalHTTPD and close the fake after every test, whether it passes or fails.
 */
package co.solvaza.miracastandroid.gallery

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.media.MediaMetadataRetriever.METADATA_KEY_DURATION
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.database.MiraSharePreference
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.CastService
import com.connectsdk.service.config.ServiceDescription
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import co.solvaza.miracastandroid.gallery.GalleryKit.addMedia
import co.solvaza.miracastandroid.gallery.GalleryKit.connectRoku
import co.solvaza.miracastandroid.gallery.GalleryKit.grantMedia
import co.solvaza.miracastandroid.gallery.GalleryKit.grid
import co.solvaza.miracastandroid.gallery.GalleryKit.idle
import co.solvaza.miracastandroid.gallery.GalleryKit.openGallery
import co.solvaza.miracastandroid.gallery.GalleryKit.tapItem
import co.solvaza.miracastandroid.gallery.GalleryKit.waitFor
import co.solvaza.miracastandroid.ui.gallery.GalleryActivity
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import standin.tv.RokuTv
import java.net.HttpURLConnection
import java.net.URL

/** Jobs 10-12 from the app's start, with a Roku TV (ECP stand-in) or a Cast receiver connected. */
@RunWith(RobolectricTestRunner::class)
class GalleryCastTest {
    /**
     * JUnit builds a new instance per test, so each test gets its own fake. tearDown closes it
     * even in the tests that connect a Cast receiver instead.
     */
    private val tv = RokuTv()
    /**
     * Set as soon as a test opens the gallery. It stays null if the test fails earlier, which the
     * safe calls in tearDown allow for.
     */
    private var gallery: GalleryActivity? = null

    @After
    fun tearDown() {
        // Stops the HTTP server the gallery started, so it does not keep serving after the test.
        gallery?.galleryViewModel?.localHTTPD?.stop()
        tv.close()
    }

    /**
     * Reads each tab's label from its custom TextView. A tab without a custom view fails the cast,
     * so this expects every tab to have one.
     */
    private fun tabTitles(tabs: TabLayout) = (0 until tabs.tabCount).map { (tabs.getTabAt(it)!!.customView as TextView).text.toString() }

    @Test
    fun photoAlbumsListAndTappedPhotoIsServedToTheTv() {
        grantMedia()
        // Dates added rise with argument order (1000, 1001, 1002) and sizes are 3000, 3001 and
        // 3002 bytes, so shot.png is photos[2] and the largest.
        val photos = addMedia(true, "DCIM/Camera/beach.jpg", "DCIM/Camera/dog.jpg", "Pictures/Screenshots/shot.png")
        connectRoku(tv)
        val g = openGallery(isPhoto = true).get().also { gallery = it }
        val tabs = g.findViewById<TabLayout>(R.id.tl)
        // Three tabs are expected: the all-photos tab, then one per folder holding a photo, Camera
        // and Screenshots, in that order.
        waitFor("albums listed") { tabs.tabCount == 3 }
        assertEquals(listOf(g.getString(R.string.msg_all_photos), "Camera", "Screenshots"), tabTitles(tabs))
        assertEquals(3, grid(g).adapter!!.itemCount)

        // Tab 2 is Screenshots, which holds only shot.png, so the list drops to one row and
        // position 0 below is that file.
        tabs.getTabAt(2)!!.select()
        idle()
        assertEquals(1, grid(g).adapter!!.itemCount)

        tapItem(g, 0)
        waitFor("photo URL at the TV") { tv.mediaUrls.isNotEmpty() }
        // The input request's query must start with t=p here; the video test checks t=v.
        assertTrue(tv.requests.any { it.startsWith("POST /input/15985?t=p") })
        // The TV pulls the URL from the phone's LocalHTTPD (the phone's own address is reached on loopback here).
        val url = tv.mediaUrls.single()
        assertTrue(url, url.endsWith(":7788/mediashot.png"))
        val served = URL("http://127.0.0.1" + url.substring(url.lastIndexOf(':'))).readBytes()
        assertArrayEquals(photos[2].readBytes(), served)
        // A player's range that runs past the file's end gets the bytes up to the end.
        val ranged = URL("http://127.0.0.1" + url.substring(url.lastIndexOf(':'))).openConnection() as HttpURLConnection
        ranged.setRequestProperty("Range", "bytes=100-99999")
        ranged.readTimeout = 5000
        // shot.png is 3002 bytes, so its last byte is at 3001. Asking for 100-99999 must come back
        // capped as 100-3001 out of 3002, which is 2902 bytes; reading the header sends the
        // request.
        assertEquals("bytes 100-3001/3002", ranged.getHeaderField("Content-Range"))
        assertArrayEquals(photos[2].readBytes().copyOfRange(100, 3002), ranged.inputStream.readBytes())
        // Once the photo is cast, the player controller must show with the file's display name.
        assertEquals(View.VISIBLE, g.findViewById<View>(R.id.controllerView).visibility)
        assertEquals("shot.png", g.findViewById<TextView>(R.id.txtName).text.toString())
    }

    /** A Cast TV the phone is connected to, picked as Cast receiver (Cast host stand-in), on a phone with Play services. */
    private fun connectCastReceiver(): RemoteMediaClient {
        // A Chromecast service ID on loopback; the friendly name is only a label.
        val description = ServiceDescription().apply { serviceID = "Chromecast"; ipAddress = "127.0.0.1"; friendlyName = "Living room" }
        val device = ConnectableDevice(description)
        device.addService(CastService(description))
        device.connect()
        // Storing the device and remembering it as the recent device are the same two steps
        // connectRoku takes for the TV fake.
        GalleryKit.app.mDiscoveryManager.connectableDeviceStore.addDevice(device)
        MiraSharePreference(GalleryKit.app).recentDeviceID = device.id
        // Marks the Play services package as installed and enabled in the shadow package manager.
        shadowOf(GalleryKit.app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.google.android.gms"; applicationInfo = ApplicationInfo().apply { packageName = "com.google.android.gms"; enabled = true }
        })
        // Starts a session on the shared CastContext and returns its media client, which the tests
        // read for loaded media and position. The double bang fails the test if the session has no
        // client.
        return CastContext.getSharedInstance(GalleryKit.app).sessionManager.startCastSession().remoteMediaClient!!
    }

    @Test
    fun photoToCastReceiverIsServedFromThePhone() {
        grantMedia()
        val photo = addMedia(true, "DCIM/Camera/beach.jpg").single()
        val receiver = connectCastReceiver()

        val g = openGallery(isPhoto = true).get().also { gallery = it }
        waitFor("photos listed") { grid(g).adapter!!.itemCount == 1 }
        tapItem(g, 0)
        waitFor("photo loaded on the receiver") { receiver.mediaInfo != null }
        val url = receiver.mediaInfo!!.contentId
        // The receiver gets the phone's URL, and the bytes served there must equal the photo on
        // disk.
        assertTrue(url, url.endsWith(":7788/mediabeach.jpg"))
        assertArrayEquals(photo.readBytes(), URL("http://127.0.0.1" + url.substring(url.lastIndexOf(':'))).readBytes())
    }

    @Test
    fun videoPlaysPausesMovesToNextAndShowsProgress() {
        grantMedia()
        // addMedia indexes both videos with a 60 s duration.
        addMedia(false, "Movies/Trip/first.mp4", "Movies/Trip/second.mp4")
        connectRoku(tv)
        val g = openGallery(isPhoto = false).get().also { gallery = it }
        waitFor("videos listed") { grid(g).adapter!!.itemCount == 2 }

        tapItem(g, 0)
        waitFor("video sent to the TV") { tv.mediaUrls.size == 1 }
        // The first tap must send first.mp4's served URL.
        assertTrue(tv.mediaUrls[0].endsWith("/mediafirst.mp4"))
        assertTrue(tv.requests.any { it.startsWith("POST /input/15985?t=v") })

        // Progress: the player screen polls the TV's media-player state (12 s of 60 s).
        val seekBar = g.findViewById<SeekBar>(R.id.seekBar)
        waitFor("progress shown") { seekBar.max == 60 && seekBar.progress == 12 }

        g.findViewById<View>(R.id.imgPlay).performClick()
        // The test expects the pause click to reach the TV as a play keypress, after which the
        // fake reports pause.
        waitFor("paused on the TV") { tv.state == "pause" }
        assertTrue(tv.requests.contains("POST /keypress/play"))

        g.findViewById<View>(R.id.btnNext).performClick()
        // Next sends a second URL, and it must be second.mp4's.
        waitFor("next video sent") { tv.mediaUrls.size == 2 }
        assertTrue(tv.mediaUrls[1].endsWith("/mediasecond.mp4"))
    }

    @Test
    fun videoToCastReceiverMovesToNextShowsItsProgressAndPauses() {
        grantMedia()
        addMedia(false, "Movies/Trip/first.mp4", "Movies/Trip/second.mp4")
        val receiver = connectCastReceiver()
        val g = openGallery(isPhoto = false).get().also { gallery = it }
        waitFor("videos listed") { grid(g).adapter!!.itemCount == 2 }
        tapItem(g, 0)
        waitFor("video loaded on the receiver") { receiver.mediaInfo != null }
        // Kept so the second video's URL can be built from it by swapping the file name part.
        val first = receiver.mediaInfo!!.contentId
        assertTrue(first, first.endsWith("/mediafirst.mp4"))

        // The second video is 30 s long, as the phone's media retriever reads it from its URL.
        val second = first.replace("mediafirst", "mediasecond")
        // Registers 30000 ms for the second URL with the shadow retriever. The seekbar max should
        // then be 30 s, not the 60 s addMedia wrote to the store.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(GalleryKit.app, Uri.parse(second)), METADATA_KEY_DURATION, "30000")
        g.findViewById<View>(R.id.btnNext).performClick()
        waitFor("next video loaded") { receiver.mediaInfo!!.contentId == second }

        // The receiver plays on; its progress listener moves the seekbar.
        val seekBar = g.findViewById<SeekBar>(R.id.seekBar)
        // Three seconds of looper time pass, so progress must have reached at least 2 s.
        idle(3)
        waitFor("progress shown") { seekBar.max == 30 && seekBar.progress >= 2 }

        // Pause holds the receiver where it is and the button stays on play; play goes on from there.
        val play = g.findViewById<ImageView>(R.id.imgPlay)
        play.performClick()
        idle()
        // The position read right after pausing must stay the same after three more seconds.
        val held = receiver.approximateStreamPosition
        idle(3)
        assertEquals(held, receiver.approximateStreamPosition)
        assertEquals(R.drawable.ic_mini_play, shadowOf(play.drawable).createdFromResId)
        play.performClick()
        idle(2)
        // After play, the receiver must be playing again, two seconds past the held position, with
        // the pause icon shown.
        assertTrue(receiver.isPlaying && receiver.approximateStreamPosition > held)
        assertEquals(R.drawable.ic_mini_pause, shadowOf(play.drawable).createdFromResId)
    }
}
