package co.solvaza.miracastandroid.devices

import android.widget.EditText
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.database.MiraSharePreference
import co.solvaza.miracastandroid.devices.TvLan.SAMSUNG_NAME
import co.solvaza.miracastandroid.devices.TvLan.SONY_NAME
import co.solvaza.miracastandroid.devices.TvLan.app
import co.solvaza.miracastandroid.devices.TvLan.devices
import co.solvaza.miracastandroid.devices.TvLan.idle
import co.solvaza.miracastandroid.devices.TvLan.list
import co.solvaza.miracastandroid.devices.TvLan.pairingDialog
import co.solvaza.miracastandroid.devices.TvLan.rows
import co.solvaza.miracastandroid.devices.TvLan.startMain
import co.solvaza.miracastandroid.devices.TvLan.startWithBothTvs
import co.solvaza.miracastandroid.devices.TvLan.tapRow
import co.solvaza.miracastandroid.devices.TvLan.text
import co.solvaza.miracastandroid.devices.TvLan.waitUntil
import co.solvaza.miracastandroid.ui.remote.RequiredPairingCodeFragment
import co.solvaza.miracastandroid.ui.remote.RequiredPairingFailedFragment
import co.solvaza.miracastandroid.ui.remote.RequiredPairingFirstScreenFragment
import androidx.mediarouter.media.MediaRouter
import com.google.android.gms.cast.framework.CastContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.tv.CastReceiverTv

/** Jobs 6, 7, 9 from the app's start against the loopback TV stand-ins (TvLan). */
@RunWith(RobolectricTestRunner::class)
class DevicesTest {

    private val sony = TvLan.sony
    private val samsung = TvLan.samsung

    @Before
    fun setUp() = TvLan.reset()

    companion object {
        @JvmStatic
        @org.junit.AfterClass
        fun tearDownClass() = TvLan.leave()
    }

    /** Job 6: the main screen scans and lists a Sony (SSDP) and a Samsung (multiscreen) TV. */
    @Test
    fun mainScreenListsTwoTvsOfDifferentBrands() {
        val (main, devices) = startWithBothTvs()
        val binding = devices.requireView()
        assertFalse(binding.findViewById<android.view.View>(R.id.searchingDevicesView).isShown)
        assertTrue(binding.findViewById<android.view.View>(R.id.btnRefresh).isShown)
        assertEquals(setOf("$SONY_NAME(Sony)", SAMSUNG_NAME), devices.rows().toSet())
        assertTrue(TvLan.ssdp.searches.containsAll(listOf(standin.tv.SonyTv.SEARCH_TARGET, standin.tv.SamsungTv.SEARCH_TARGET)))
        main.destroy()
    }

    /** Job 7: Sony asks for the PIN shown on the TV; the TV is remembered, kept after a restart, then disconnected. */
    @Test
    fun sonyPinPairingConnectsIsRememberedAndDisconnects() {
        val (main, devices) = startWithBothTvs()
        devices.tapRow(SONY_NAME)
        waitUntil("PIN dialog") { devices.pairingDialog() is RequiredPairingCodeFragment }
        val pin = devices.pairingDialog()!!
        assertEquals(SONY_NAME, pin.text(R.id.txtDeviceName))
        pin.requireView().findViewById<EditText>(R.id.edPairingCode).setText(TvLan.PIN)
        pin.requireView().findViewById<android.view.View>(R.id.btnPairOK).performClick()
        val group = main.get().findViewById<android.view.View>(R.id.groupDeviceState)
        waitUntil("connected") { group.isShown }
        assertEquals(listOf(TvLan.PIN), sony.pinsTried)
        val id = MiraSharePreference(app).recentDeviceID
        assertTrue(app.getSharedPreferences("tv_device_store", 0).getString("devices", "")!!.contains(SONY_NAME))

        // Restart: the screen goes away and the app starts again from the launcher.
        main.pause().stop().destroy()
        val again = startMain()
        val group2 = again.get().findViewById<android.view.View>(R.id.groupDeviceState)
        waitUntil("reconnected") { group2.isShown }
        assertEquals(id, MiraSharePreference(app).recentDeviceID)

        // Disconnect through the dialog.
        again.get().findViewById<android.view.View>(R.id.btnDisconnect).performClick()
        idle()
        val dialog = again.get().supportFragmentManager.fragments
            .filterIsInstance<co.solvaza.miracastandroid.ui.dialog.DisconnectDialogFragment>().single()
        dialog.requireView().findViewById<android.view.View>(R.id.txtExit).performClick()
        waitUntil("disconnected") { !group2.isShown }
        assertEquals("", MiraSharePreference(app).recentDeviceID)
        again.destroy()
    }

    /** Job 7, Samsung: the app opens the TV's remote socket and the TV allows it. */
    @Test
    fun samsungConnectsThroughItsRemoteSocket() {
        val (main, devices) = startWithBothTvs()
        devices.tapRow(SAMSUNG_NAME)
        val group = main.get().findViewById<android.view.View>(R.id.groupDeviceState)
        waitUntil("connected") { group.isShown }
        assertTrue(samsung.requests.any { it.startsWith("GET /api/v2/channels/samsung.remote.control?name=") })
        main.destroy()
    }

    /** Job 6 from another screen: the remote's scan button opens the devices dialog; a pick reaches the TV. */
    @Test
    fun devicesDialogFromRemoteScreenListsAndPicks() {
        val main = startMain()
        while (shadowOf(app).nextStartedActivity != null) Unit
        main.get().findViewById<android.view.View>(R.id.remoteControlBtn).performClick()
        val next = shadowOf(app).nextStartedActivity!!
        val remote = org.robolectric.Robolectric.buildActivity(co.solvaza.miracastandroid.ui.RemoteControlActivity::class.java, next).setup()
        idle()
        remote.get().findViewById<android.view.View>(R.id.scanDeviceBtn).performClick()
        idle()
        // Rotated: the rebuilt dialog has no caller to hand a pick to and closes; the user opens it again.
        remote.recreate()
        idle()
        assertNull(remote.get().supportFragmentManager.findFragmentByTag("DevicesDialog"))
        remote.get().findViewById<android.view.View>(R.id.scanDeviceBtn).performClick()
        idle()
        val dialog = remote.get().supportFragmentManager.findFragmentByTag("DevicesDialog")!!
        val rv = dialog.requireView().findViewById<android.view.ViewGroup>(R.id.deviceRootView).getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        waitUntil("both TVs in the dialog") { rv.adapter!!.itemCount == 2 }
        idle(2_000)
        (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.txtDeviceName).text.startsWith(SONY_NAME) }.performClick()
        waitUntil("registration sent to the TV") { sony.requests.contains("POST /sony/accessControl") }
        remote.destroy()
        main.destroy()
    }

    /** Empty network: empty state after a refresh; a Samsung-only network still shows its row. */
    @Test
    fun refreshShowsEmptyStateAndSamsungOnlyList() {
        TvLan.ssdp.withdraw(standin.tv.SonyTv.SEARCH_TARGET)
        TvLan.ssdp.withdraw(standin.tv.SamsungTv.SEARCH_TARGET)
        val main = startMain()
        val devices = main.get().devices()
        waitUntil("no TV known") {
            com.connectsdk.discovery.DiscoveryManager.getInstance().allDevices.isEmpty() && devices.list().adapter!!.itemCount == 0
        }
        val view = devices.requireView()
        val refresh = view.findViewById<android.view.View>(R.id.btnRefresh)
        refresh.performClick()
        idle(3_000)
        assertTrue(view.findViewById<android.view.View>(R.id.emptyDevicesView).isShown)
        assertFalse(view.findViewById<android.view.View>(R.id.deviceRootView).isShown)

        TvLan.ssdp.restore()
        TvLan.ssdp.withdraw(standin.tv.SonyTv.SEARCH_TARGET)
        refresh.performClick()
        waitUntil("Samsung TV listed") { devices.list().adapter!!.itemCount == 1 }
        idle(3_000)
        assertFalse(view.findViewById<android.view.View>(R.id.emptyDevicesView).isShown)
        assertEquals(listOf(SAMSUNG_NAME), devices.rows())
        main.destroy()
    }

    /** Job 9, Cast: a receiver the phone's MediaRouter lists is a row; picking it selects its route (CastManager) and a Cast session starts. */
    @Test
    fun castReceiverIsListedAndPickingItStartsACastSession() {
        val cast = CastReceiverTv(app, "Den TV", "127.0.0.2")
        MediaRouter.getInstance(app).addProvider(cast)
        val session = CastContext.getSharedInstance(app).sessionManager
        session.endCurrentSession(true) // the Cast framework outlives a test: no session from an earlier one
        val main = startMain()
        try {
            val devices = main.get().devices()
            waitUntil("the Cast TV listed") { devices.rows().contains("[Chromecast]Den TV(Chromecast)") }
            idle(3_000)
            assertEquals(null, session.currentCastSession)
            devices.tapRow("[Chromecast]Den TV")
            waitUntil("its route selected") { cast.selected.isNotEmpty() }
            assertEquals("Den TV", main.get().castManager.castRouter?.name)
            assertTrue(session.currentCastSession!!.isConnected())
        } finally {
            session.endCurrentSession(true)
            MediaRouter.getInstance(app).removeProvider(cast)
            idle(1_000) // heard while the discovery, which outlives the test, still runs
            main.destroy()
        }
    }

    /** Job 9: the mirroring button opens the system cast settings (config: no paywall after mirror). */
    @Test
    fun mirroringButtonOpensCastSettings() {
        // The host's part: the system settings app handles the cast settings action.
        shadowOf(app.packageManager).addResolveInfoForIntent(android.content.Intent("android.settings.CAST_SETTINGS"),
            android.content.pm.ResolveInfo().apply {
                activityInfo = android.content.pm.ActivityInfo().apply { packageName = "com.android.settings"; name = "CastSettings" }
            })
        assertEquals("android.settings.CAST_SETTINGS", mirrorTap(dsAfterMirror = false)?.action)
    }

    private fun mirrorTap(dsAfterMirror: Boolean?): android.content.Intent? {
        val pair = co.solvaza.miracastandroid.management.RemoteConfigValues.ENABLE_DS_MIRROR
        val before = pair.second
        try {
            dsAfterMirror?.let { pair.second = it } // as applied from remote config
            val main = startMain()
            while (shadowOf(main.get()).nextStartedActivity != null) Unit
            main.get().findViewById<android.view.View>(R.id.screenMirroringBtn).performClick()
            idle()
            return shadowOf(main.get()).nextStartedActivity.also { main.destroy() }
        } finally {
            pair.second = before
        }
    }

    /** Pairing failed: a wrong PIN is refused by the TV, the failed dialog shows, nothing is remembered. */
    @Test
    fun wrongPinShowsPairingFailed() {
        val (main, first) = startWithBothTvs()
        first.tapRow(SONY_NAME)
        waitUntil("PIN dialog") { first.pairingDialog() is RequiredPairingCodeFragment }
        // Rotated: the rebuilt PIN dialog has no device to pair and closes; the user taps the TV again.
        main.recreate()
        val devices = main.get().devices()
        waitUntil("both TVs listed again") { devices.list().adapter!!.itemCount == 2 }
        idle(3_000)
        assertNull(devices.pairingDialog())
        devices.tapRow(SONY_NAME)
        waitUntil("PIN dialog") { devices.pairingDialog() is RequiredPairingCodeFragment }
        val pin = devices.pairingDialog()!!
        pin.requireView().findViewById<EditText>(R.id.edPairingCode).setText("0000")
        pin.requireView().findViewById<android.view.View>(R.id.btnPairOK).performClick()
        waitUntil("failed dialog") { devices.pairingDialog() is RequiredPairingFailedFragment }
        assertEquals(app.getString(R.string.pairing_failed), devices.pairingDialog()!!.text(R.id.txtPairingMsg))
        assertFalse(main.get().findViewById<android.view.View>(R.id.groupDeviceState).isShown)
        assertEquals("", MiraSharePreference(app).recentDeviceID)
        main.destroy()
    }

    /** A Samsung TV whose user refuses the app: connect-failed dialog with the reason. */
    @Test
    fun samsungRefusalShowsConnectFailed() {
        samsung.allow = false
        val (main, devices) = startWithBothTvs()
        devices.tapRow(SAMSUNG_NAME)
        waitUntil("failed dialog") { devices.pairingDialog() is RequiredPairingFailedFragment }
        assertEquals(app.getString(R.string.connect_failed), devices.pairingDialog()!!.text(R.id.txtPairingMsg))
        assertFalse(main.get().findViewById<android.view.View>(R.id.groupDeviceState).isShown)
        main.destroy()
    }

    /** A TV that never answers: the allow-on-TV prompt gives up after 20 s and stops waiting. */
    @Test
    fun allowPromptTimesOut() {
        samsung.allow = null
        val (main, devices) = startWithBothTvs()
        devices.tapRow(SAMSUNG_NAME)
        waitUntil("allow prompt") { devices.pairingDialog() is RequiredPairingFirstScreenFragment }
        assertTrue(devices.pairingDialog()!!.text(R.id.txtGuildDevicePair).contains("'$SAMSUNG_NAME'"))
        idle(20_000)
        waitUntil("prompt closed") { devices.pairingDialog() == null }
        assertFalse(main.get().findViewById<android.view.View>(R.id.groupDeviceState).isShown)
        main.destroy()
    }
}
