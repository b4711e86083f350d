/*
 * Checks the conditions that stop or change a cast from the gallery: a used-up quota, no connected
 * TV, a TV answering with an error, and denied or partial media access. It also checks how the
 * album tabs update the list. Most tests go through photoGallery, which indexes one photo,
 * optionally grants access and connects the Roku fake, then opens the photo gallery and waits for
 * its single row. Results are read from the TV fake's requests and media URLs, the started
 * activities, fragment tags, the recycler view's state and recorded analytics events.
 */
package co.solvaza.miracastandroid.gallery

import android.Manifest
import android.view.View
import android.widget.TextView
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.gallery.GalleryKit.addMedia
import co.solvaza.miracastandroid.gallery.GalleryKit.app
import co.solvaza.miracastandroid.gallery.GalleryKit.connectRoku
import co.solvaza.miracastandroid.gallery.GalleryKit.grantMedia
import co.solvaza.miracastandroid.gallery.GalleryKit.grid
import co.solvaza.miracastandroid.gallery.GalleryKit.idle
import co.solvaza.miracastandroid.gallery.GalleryKit.layOut
import co.solvaza.miracastandroid.gallery.GalleryKit.openGallery
import co.solvaza.miracastandroid.gallery.GalleryKit.tapItem
import co.solvaza.miracastandroid.gallery.GalleryKit.waitFor
import co.solvaza.miracastandroid.ui.gallery.GalleryActivity
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.tv.RokuTv

/** The rules around casting from the gallery: quota, connection, media permission, a refusing TV. */
@RunWith(RobolectricTestRunner::class)
class GalleryRulesTest {
    private val tv = RokuTv()
    private var gallery: GalleryActivity? = null

    @After
    fun tearDown() {
        gallery?.galleryViewModel?.localHTTPD?.stop()
        tv.close()
    }

    /**
     * Access is granted first so the store's query can see the photo. With grant false, the caller
     * must set its own permission, or the wait for one row times out.
     */
    private fun photoGallery(connected: Boolean, grant: Boolean = true): GalleryActivity {
        if (grant) grantMedia()
        addMedia(true, "DCIM/Camera/beach.jpg")
        if (connected) connectRoku(tv)
        val g = openGallery(isPhoto = true).get().also { gallery = it }
        waitFor("photos listed") { grid(g).adapter!!.itemCount == 1 }
        return g
    }

    @Test
    fun quotaUsedUpOpensTheStoreAndCastsNothing() {
        val g = photoGallery(connected = true)
        repeat(3) { g.quotaManager.onEvent("quota_mira_cast") } // today's three casts
        tapItem(g, 0)
        // The real sleep lets background work finish; idle then runs what it posted on the main
        // thread.
        Thread.sleep(300); idle()
        assertTrue(tv.mediaUrls.isEmpty())
        // The paywall: the lucky offer popup (in its time window) or the direct store screen.
        val next = shadowOf(app).nextStartedActivity?.component?.className.orEmpty()
        assertTrue(next, next.contains("DirectStore") || next.contains("DSPromotion") ||
                g.supportFragmentManager.fragments.any { it.javaClass.simpleName == "LuckyUserDialogFragment" })
    }

    @Test
    fun withoutAConnectedTvATapOpensTheDevicePicker() {
        val g = photoGallery(connected = false)
        tapItem(g, 0)
        // With no recent device, the tap must show the device picker and send nothing.
        assertNotNull(g.supportFragmentManager.findFragmentByTag("DevicesDialog"))
        assertTrue(tv.mediaUrls.isEmpty())
    }

    @Test
    fun tvRefusingThePhotoShowsCastingFailed() {
        // Set before connecting, so the fake answers the input request with 503 from the first
        // tap.
        tv.inputStatus = 503
        val g = photoGallery(connected = true)
        tapItem(g, 0)
        waitFor("casting failed shown") { g.supportFragmentManager.findFragmentByTag("CastWarningFragment") != null }
        // Casting failed must show only after the request really went out to the TV.
        assertTrue(tv.requests.any { it.startsWith("POST /input/") })
    }

    /** An album tab switches the list; rows moved or removed come back whole; a new media list taps no tab. */
    @Test
    fun albumTabSwitchesTheListAndLeavesNoRowBehind() {
        grantMedia()
        // hill.jpg sits in Trips and the other two in Camera, so the Camera tab should list two
        // rows.
        addMedia(true, "DCIM/Trips/hill.jpg", "DCIM/Camera/beach.jpg", "DCIM/Camera/sea.jpg")
        // Drops earlier recorded events, so tabClicks counts only this test's.
        FirebaseAnalytics.clearRecorded()
        val g = openGallery(isPhoto = true).get().also { gallery = it }
        val list = grid(g)
        waitFor("photos listed") { list.adapter!!.itemCount == 3 }
        fun tabClicks() = FirebaseAnalytics.getLoggedEvents().count { it.name == "media_cast_click" }
        // Opening the gallery logs no tab click.
        assertEquals(0, tabClicks())
        layOut(list)
        val tabs = g.findViewById<TabLayout>(R.id.tl)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { (it.customView as TextView).text == "Camera" }.view.performClick()
        // Layout passes before and after the looper runs let the list apply the change from three
        // rows to two.
        layOut(list)
        idle()
        layOut(list)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(1, tabClicks())
        // The moved rows are recyclable again and no removed row lingers; a removed row is reused in place.
        assertEquals(list.layoutManager!!.childCount, list.childCount)
        (0 until list.childCount).forEach { assertTrue(list.getChildViewHolder(list.getChildAt(it)).isRecyclable) }
        // A row taken from the recycled pool must come back with alpha 1 and no vertical offset.
        val reused = list.recycledViewPool.getRecycledView(list.adapter!!.getItemViewType(0))!!.itemView
        assertEquals(1f, reused.alpha)
        assertEquals(0f, reused.translationY)

        // A new media list (as after a permission answer) rebuilds the tabs on "all", with no tap.
        g.galleryViewModel.loadItemsFromGallery(true)
        waitFor("all photos again") { list.adapter!!.itemCount == 3 }
        // The reload rebuilds the tabs, and the click count must stay at 1.
        assertEquals(1, tabClicks())
    }

    @Test
    fun deniedMediaAccessAsksAndOffersToAllow() {
        // No grantMedia here, so the store shows nothing and the gallery asks for access.
        addMedia(true, "DCIM/Camera/beach.jpg")
        val controller = openGallery(isPhoto = true)
        val g = controller.get().also { gallery = it }
        // No access: the system is asked; the user denies, so nothing is listed and the banner offers to allow.
        val asked = shadowOf(g).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.READ_MEDIA_IMAGES))
        // The shadow reports that a rationale may be shown for image reads.
        shadowOf(g.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, true)
        // Answers with the current grants, all denied because none were given.
        g.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            asked.requestedPermissions.map { g.checkSelfPermission(it) }.toIntArray())
        // Pausing and resuming runs the gallery's resume path again after the answer.
        controller.pause().resume()
        idle()
        assertEquals(0, grid(g).adapter!!.itemCount)
        assertEquals(View.VISIBLE, g.findViewById<View>(R.id.reSelectMedias).visibility)
        assertEquals(g.getString(R.string.msg_manage), g.findViewById<TextView>(R.id.btnReSelectMedia).text.toString())
    }

    @Test
    fun partialMediaAccessListsWhatIsSelectedAndOffersToModify() {
        // Only user-selected access is granted; the store still shows rows, so the single photo
        // lists.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        val g = photoGallery(connected = false, grant = false)
        assertEquals(View.VISIBLE, g.findViewById<View>(R.id.reSelectMedias).visibility)
        assertEquals(g.getString(R.string.msg_partial_access), g.findViewById<TextView>(R.id.txtReSelectMedia).text.toString())
        val button = g.findViewById<TextView>(R.id.btnReSelectMedia)
        assertEquals(g.getString(R.string.msg_modify), button.text.toString())
        button.performClick() // asks the system again, to pick more or allow all
        assertTrue(shadowOf(g).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED))
    }
}
