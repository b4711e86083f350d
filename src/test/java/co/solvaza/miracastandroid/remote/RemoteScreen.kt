package co.solvaza.miracastandroid.remote

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import co.solvaza.miracastandroid.MyApplication
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.database.MiraSharePreference
import co.solvaza.miracastandroid.ui.RemoteControlActivity
import co.solvaza.miracastandroid.ui.main.MainActivity
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.tv.SsdpResponder
import java.time.Duration

/** Test helpers: the app from its launcher to the remote screen, and user input on that screen. */
object RemoteScreen {
    val app get() = RuntimeEnvironment.getApplication() as MyApplication

    fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Launcher -> main screen; [device] becomes the session device (as after connecting); remote button -> remote screen. */
    fun open(device: ConnectableDevice): RemoteControlActivity {
        MiraSharePreference(app).stopShowOnboard = true
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup()
        idle(10_000)
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        main.castManager.currentSessionDevice = device
        main.findViewById<View>(R.id.remoteControlBtn).performClick()
        idle()
        val intent = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == RemoteControlActivity::class.java.name }
        return Robolectric.buildActivity(RemoteControlActivity::class.java, intent).setup().get().also { idle() }
    }

    /** A Samsung TV as the device list builds it, before the TV has allowed the app. */
    fun samsungTv() = ConnectableDevice("127.0.0.1", "Samsung Q60 TV", "", "QN55Q60").apply { serviceId = "Samsung TV" }

    /** The paywall the app opened since the last call, if any. */
    fun paywallOpened() = generateSequence { shadowOf(app).nextStartedActivity }
        .any { it.component?.className?.contains(Regex("DirectStore|DSPromotion")) == true }

    /** Polls (idling the main looper) until [done] holds or 5 s pass. */
    fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle()
        }
        assertTrue("timed out waiting for $what", done())
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
        idle()
    }

    /** A short press and release: a tap on the touchpad, or a button that repeats while held. */
    fun press(view: View) {
        touch(view, MotionEvent.ACTION_DOWN, 10f, 10f)
        touch(view, MotionEvent.ACTION_UP, 10f, 10f)
    }

    /** A finger dragged [dx] px to the right across the touchpad. */
    fun swipe(pad: View, dx: Float) {
        touch(pad, MotionEvent.ACTION_DOWN, 100f, 100f)
        Thread.sleep(150); idle(150)
        touch(pad, MotionEvent.ACTION_MOVE, 100f + dx, 100f)
        Thread.sleep(150); idle(150)
        touch(pad, MotionEvent.ACTION_UP, 100f + dx, 100f)
    }

    /** The keyboard button, then [text] typed a character at a time into the keyboard dialog. */
    fun type(remote: RemoteControlActivity, text: String) {
        remote.findViewById<View>(R.id.inputBtn).performClick()
        idle()
        val edit = remote.supportFragmentManager.findFragmentByTag("input")!!.requireView()
            .findViewById<EditText>(R.id.inputEditText)
        text.forEach { edit.append(it.toString()) }
        idle()
    }

    private val ssdpProps = listOf("connectsdk.ssdp.address", "connectsdk.ssdp.port", "connectsdk.ssdp.interval")

    /** Points the app's SSDP discovery at [ssdp] on loopback. */
    fun enterLan(ssdp: SsdpResponder) =
        ssdpProps.zip(listOf("127.0.0.1", ssdp.port().toString(), "400")).forEach { (k, v) -> System.setProperty(k, v) }

    /** The device the app's discovery holds with the service [serviceId], if any. */
    fun discovered(serviceId: String) = runCatching {
        DiscoveryManager.getInstance().allDevices.values.firstOrNull { it.getServiceByName(serviceId) != null }
    }.getOrNull()

    /** Waits (running the main looper) for the app's discovery to find a device with the service [serviceId]. */
    fun awaitDiscovered(serviceId: String): ConnectableDevice {
        val end = System.currentTimeMillis() + 15_000 // a search round already under way may run on the 10 s default
        while (discovered(serviceId) == null && System.currentTimeMillis() < end) {
            Thread.sleep(50); idle()
        }
        return discovered(serviceId) ?: throw AssertionError("no $serviceId device was discovered")
    }

    /** After the class, with its TVs closed: the discovery drops the device (the manager outlives the class) before others use 127.0.0.1. */
    fun leaveLan(serviceId: String) {
        val end = System.currentTimeMillis() + 8000
        while (discovered(serviceId) != null && System.currentTimeMillis() < end) Thread.sleep(100)
        runCatching { DiscoveryManager.getInstance().allDevices.values.forEach { it.disconnect() } }
        ssdpProps.forEach { System.clearProperty(it) }
    }
}
