/*
 * Provides the shared kit for the gallery tests. PhoneMediaStore acts as the phone's MediaStore
 * provider, and GalleryKit writes and indexes media files, grants permissions, connects the Roku
 * fake, walks from the launcher to GalleryActivity and taps rows. Time moves only through the main
 * looper. idle advances it by whole seconds, while waitFor interleaves short real sleeps with
 * looper steps so that background threads and posted work both progress. addMedia registers the
 * provider, and grantMedia sets permissions; both run before openGallery, whose first query reads
 * the store.
 */
package co.solvaza.miracastandroid.gallery

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.miracastandroid.MyApplication
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.database.MiraSharePreference
import co.solvaza.miracastandroid.ui.gallery.GalleryActivity
import co.solvaza.remoteSDK.roku.RokuRemoteAPI
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.DeviceService
import com.connectsdk.service.config.ServiceDescription
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import standin.tv.RokuTv
import java.io.File
import java.time.Duration

/**
 * The phone's MediaStore (authority "media"): rows inserted per table, queried back by projection,
 * newest first; like Android's, it shows an app no media without a media-read permission.
 */
class PhoneMediaStore : ContentProvider() {
    /**
     * Rows are keyed by URI path, such as the images or video table of the external volume, so
     * photos and videos sit apart.
     */
    private val tables = mutableMapOf<String, MutableList<ContentValues>>()
    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val rows = tables.getOrPut(uri.path!!) { mutableListOf() }
        // The id is the row's 1-based position: the first insert into a table gets 1, the second
        // 2.
        rows.add(ContentValues(values).apply { put(MediaStore.MediaColumns._ID, rows.size + 1) })
        // Returns the table URI with that same id appended, since rows.size now equals it.
        return Uri.withAppendedPath(uri, rows.size.toString())
    }
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        // Callers must pass a projection; null fails here. Selection, arguments and sort order are
        // ignored.
        val columns = projection!!
        // Any one of the three grants makes every row visible. That includes user-selected access
        // on its own, which the partial-access test relies on.
        val readable = listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED).any { context!!.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
        return MatrixCursor(columns).apply {
            // Without access the filter drops every row, giving an empty cursor with the requested
            // columns, and an unknown table is empty too. Rows come back newest DATE_ADDED first,
            // and any column never put reads as null.
            tables[uri.path].orEmpty().filter { readable }.sortedByDescending { it.getAsLong(MediaStore.MediaColumns.DATE_ADDED) }
                .forEach { row -> addRow(columns.map { row.get(it) }) }
        }
    }
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

object GalleryKit {
    /**
     * The Robolectric application, cast to the app's class to reach its discovery manager.
     */
    val app get() = RuntimeEnvironment.getApplication() as MyApplication

    /**
     * Advances main-looper time, running everything posted up to then; the default is one second.
     */
    fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Polls (running the main looper) until [done] holds or 10 s pass. */
    fun waitFor(what: String, done: () -> Boolean) {
        // The deadline is in wall-clock time. Each loop sleeps 50 ms of real time and then
        // advances the looper 200 ms, so looper time can reach about 40 s before the deadline.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        // Checks once more after the loop, so a condition met on the last step still passes.
        assertTrue("timed out waiting for $what", done())
    }

    /** Writes the files and indexes them in MediaStore as the media scanner would; returns the files. */
    fun addMedia(isPhoto: Boolean, vararg paths: String): List<File> {
        // Registers PhoneMediaStore under the authority media before any insert goes through the
        // resolver.
        Robolectric.setupContentProvider(PhoneMediaStore::class.java, "media")
        val root = File(app.cacheDir, "sdcard")
        return paths.mapIndexed { i, path ->
            val file = File(root, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(3000 + i) { (it * 7 + i).toByte() }) }
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DATA, file.path)
                put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
                put(MediaStore.MediaColumns.TITLE, file.nameWithoutExtension)
                // 1000 plus the index, so later arguments count as newer.
                put(MediaStore.MediaColumns.DATE_ADDED, 1000L + i)
                // Every file gets a 60 s duration, photos included.
                put(MediaStore.Video.Media.DURATION, 60_000L)
            }
            val table = if (isPhoto) MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            else MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            app.contentResolver.insert(table, values)
            file
        }
    }

    /**
     * Grants image and video reads but not user-selected access.
     */
    fun grantMedia() = shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)

    /** A Roku TV (the ECP stand-in) that the phone has connected to, remembered as the recent device. */
    fun connectRoku(tv: RokuTv): ConnectableDevice {
        // Points the Roku API at the fake's port before connecting; this setting is global.
        RokuRemoteAPI.port = tv.port()
        val description = ServiceDescription().apply {
            serviceID = "Roku"; ipAddress = "127.0.0.1"; port = tv.port(); friendlyName = "Roku Stand-in"
        }
        val device = ConnectableDevice(description)
        device.addService(object : DeviceService(description) {})
        device.connect()
        // The device is stored only once it reports connected.
        waitFor("Roku connected") { device.isConnected }
        app.mDiscoveryManager.connectableDeviceStore.addDevice(device)
        MiraSharePreference(app).recentDeviceID = device.id
        return device
    }

    /** From the launcher to the main screen, then its photo or video button to the gallery. */
    fun openGallery(isPhoto: Boolean): ActivityController<GalleryActivity> {
        // Sets the stopShowOnboard preference before the launcher starts.
        MiraSharePreference(app).stopShowOnboard = true
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<Activity>, intent).setup()
        idle(10)
        intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val main = Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<Activity>, intent).setup().get()
        idle()
        // The button pressed picks which gallery opens, photos or videos.
        main.findViewById<View>(if (isPhoto) R.id.castPhotosBtn else R.id.castVideoBtn).performClick()
        idle()
        intent = shadowOf(app).nextStartedActivity
        // Returns the controller, not the activity, so a test can drive its lifecycle, as the
        // denied-access test does with pause and resume.
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, intent).setup()
        idle()
        return gallery
    }

    fun grid(activity: Activity): RecyclerView = activity.findViewById(R.id.rcvGallery)

    /** Lays the list out on a 1080 x 1920 screen, so it has rows. */
    fun layOut(list: RecyclerView) {
        // Without a measure and layout pass the list has no size and binds no rows, so
        // findViewHolderForAdapterPosition in tapItem would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    /** Clicks the row showing [position] of the list, as the user's tap. */
    fun tapItem(activity: Activity, position: Int) {
        val list = grid(activity)
        layOut(list)
        // The double bang fails the test if the position is not on screen after layout.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }
}
