package co.solvaza.miracastandroid.devices

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.database.MiraSharePreference
import co.solvaza.miracastandroid.ui.main.DevicesFragment
import co.solvaza.miracastandroid.ui.main.MainActivity
import co.solvaza.remoteSDK.samsung.SamsungControlManager
import co.solvaza.remoteSDK.sony.SonyService
import com.connectsdk.discovery.DiscoveryManager
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.tv.SamsungTv
import standin.tv.SonyTv
import standin.tv.SsdpResponder
import java.time.Duration

/**
 * A loopback "LAN" with two TV stand-ins (a Sony found by Connect SDK's SSDP discovery, which the
 * app registers, and a Samsung found by multiscreen Search), the app pointed at them through the
 * stand-ins' system properties and ports, and the steps a user takes on the main screen.
 */
object TvLan {
    const val SONY_NAME = "Bravia Living Room"
    const val SAMSUNG_NAME = "Samsung Q60 Bedroom"
    const val PIN = "4711"

    val ssdp = SsdpResponder()
    val sony = SonyTv(ssdp, SONY_NAME, PIN)
    val samsung = SamsungTv(ssdp, SAMSUNG_NAME)

    init {
        enter()
    }

    private fun enter() {
        System.setProperty("connectsdk.ssdp.address", "127.0.0.1")
        System.setProperty("connectsdk.ssdp.port", ssdp.port().toString())
        System.setProperty("connectsdk.ssdp.interval", "400")
        System.setProperty("multiscreen.ssdp.host", "127.0.0.1")
        System.setProperty("multiscreen.ssdp.port", ssdp.port().toString())
        System.setProperty("multiscreen.rest.port", samsung.port().toString())
        System.setProperty("multiscreen.round.ms", "400")
    }

    /** Per test (the sandbox's statics): TV ports, and no TV left connected by an earlier test. */
    fun reset() {
        if (System.getProperty("connectsdk.ssdp.port") == null) enter()
        SonyService.port = sony.port()
        SamsungControlManager.port = samsung.port()
        samsung.allow = true
        ssdp.restore()
        runCatching { DiscoveryManager.getInstance().allDevices.values.forEach { it.disconnect() } }
        idle()
    }

    /** After the class: the TVs leave and the app's discovery goes back to its defaults. */
    fun leave() {
        ssdp.withdraw(SonyTv.SEARCH_TARGET)
        ssdp.withdraw(SamsungTv.SEARCH_TARGET)
        runCatching { DiscoveryManager.getInstance().allDevices.values.forEach { it.disconnect() } }
        listOf("connectsdk.ssdp.address", "connectsdk.ssdp.port", "connectsdk.ssdp.interval", "multiscreen.ssdp.host",
            "multiscreen.ssdp.port", "multiscreen.rest.port", "multiscreen.round.ms").forEach { System.clearProperty(it) }
    }

    val app get() = RuntimeEnvironment.getApplication()

    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Real waiting for the stand-ins and the app's background threads, running the main looper. */
    fun waitUntil(what: String, timeoutMs: Long = 10_000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            idle(50)
            if (cond()) return
            Thread.sleep(50)
        }
        fail("timed out waiting for $what")
    }

    /** The app's start as the host does it (onboarding done): launcher -> splash -> main. */
    fun startMain(): ActivityController<MainActivity> {
        MiraSharePreference(app).stopShowOnboard = true
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<android.app.Activity>, launch).setup()
        idle(10_000)
        val next = shadowOf(app).nextStartedActivity!!
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        idle()
        return main
    }

    fun MainActivity.devices() = supportFragmentManager.fragments.filterIsInstance<DevicesFragment>().first()

    fun DevicesFragment.list() = requireView().findViewById<ViewGroup>(R.id.deviceRootView).getChildAt(0) as RecyclerView

    /** Names on the rows the list shows. */
    fun DevicesFragment.rows(): List<String> {
        val rv = list()
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.txtDeviceName).text.toString() }
    }

    /** Starts the app, waits for both TVs and the end of the searching state. */
    fun startWithBothTvs(): Pair<ActivityController<MainActivity>, DevicesFragment> {
        val main = startMain()
        val devices = main.get().devices()
        waitUntil("both TVs listed") { devices.list().adapter!!.itemCount == 2 }
        idle(3_000)
        return main to devices
    }

    fun DevicesFragment.tapRow(nameStart: String) {
        list().let { rv ->
            (0 until rv.childCount).map { rv.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.txtDeviceName).text.startsWith(nameStart) }
                .performClick()
        }
        idle()
    }

    /** The pairing/failed dialog the devices screen shows (all share one tag). */
    fun DevicesFragment.pairingDialog(): DialogFragment? =
        childFragmentManager.findFragmentByTag("RequiredPairingCode") as DialogFragment?

    fun DialogFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    fun View.visible() = isShown
}
