/*
 * Tracks Google Cast sessions, watches MediaRouter routes and discovers UPnP renderers, and holds
 * the resulting state for the current cast target. Cast session callbacks reach this object's
 * SessionManagerListener methods once reListenCast registers it, and they update castSession.
 * initRoute adds a route callback that, for a cast TV held in currentSessionDevice, selects the
 * matching route of the second route provider. bind starts a UPnP discovery service, and when it
 * connects the renderer matching the recent device becomes ssCastDevice and gets a fresh
 * MediaPlayerManager. The init block must succeed for castContext and mediaRouter to be set, and
 * later calls use null-checked access so they do nothing when these are missing.
 */
package co.solvaza.miracastandroid.management

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log

import androidx.mediarouter.media.MediaControlIntent
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter

import co.solvaza.library.extension.handleExecption
import co.solvaza.miracastandroid.database.MiraSharePreference
import co.solvaza.miracastandroid.objects.MediaItem
import co.solvaza.miracastandroid.objects.SamsungCastDevice
import co.solvaza.miracastandroid.utils.defaultEmpty
import co.solvaza.miracastandroid.utils.isCastTV
import co.solvaza.remoteSDK.samsung.discovery.UPnpDiscoveryService
import co.solvaza.remoteSDK.samsung.discovery.UpnpDiscoveryListener
import co.solvaza.remoteSDK.samsung.mediaPlayer.MediaPlayerManager

import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import javax.inject.Inject
import javax.inject.Singleton

import org.fourthline.cling.android.AndroidUpnpService
import org.fourthline.cling.model.meta.LocalDevice
import org.fourthline.cling.model.meta.RemoteDevice
import org.fourthline.cling.model.types.UDAServiceType
import org.fourthline.cling.registry.Registry

/**
 * Scoped as a singleton, so callers that inject it share the fields below.
 */
@Singleton
class CastManager @Inject constructor(
    val app: Application, val sharePref: MiraSharePreference, val discoveryManager: DiscoveryManager
) : SessionManagerListener<CastSession> {
    /**
     * Set from the session manager in init and reListenCast, and when a session starts or resumes;
     * it is null until then or when no session is current.
     */
    var castSession: CastSession? = null
    var mediaRouter: MediaRouter? = null
    /**
     * Written in onRouteChanged, together with castRouter, when a route is selected for
     * currentSessionDevice.
     */
    var lastConnectedDeviceOnSession: ConnectableDevice? = null
    var castRouter: MediaRouter.RouteInfo? = null
    var currentConnectedDevice: CastDevice? = null
    /**
     * Read by the route callback; routes are auto-selected only while this holds a device for
     * which isCastTV is true.
     */
    var currentSessionDevice: ConnectableDevice? = null
    var media: MediaItem? = null

    /**
     * Starts as an empty SamsungCastDevice and is replaced when discovery finds the renderer
     * matching the recent device.
     */
    var ssCastDevice: SamsungCastDevice = SamsungCastDevice()
    /**
     * Set from the binder when the service connects; it is null before bind connects or if the
     * binder is of another type.
     */
    var upnpService: AndroidUpnpService? = null

    /**
     * Replaced through createMediaPlayerManagerInstance, which releases the previous manager
     * first.
     */
    var mediaPlayerManager: MediaPlayerManager? = null

    var castContext: CastContext? = null
    /**
     * Points to this object once init gets past CastContext; if getting the CastContext throws,
     * this stays null and reListenCast registers nothing.
     */
    private var sessionManagerListener: SessionManagerListener<CastSession>? = null


    /**
     * Needs mediaRouter from init, and registers nothing when it is null. Active scanning is
     * requested, and the callback stays until removeRouterCallBack removes it.
     */
    fun initRoute() {
        val mediaRouteSelector: MediaRouteSelector = MediaRouteSelector.Builder().addControlCategory(
            MediaControlIntent.CATEGORY_LIVE_AUDIO
        ).addControlCategory(
            MediaControlIntent.CATEGORY_LIVE_VIDEO
        ).addControlCategory(
            MediaControlIntent.CATEGORY_REMOTE_PLAYBACK
        ).build()
        mediaRouter?.addCallback(
            mediaRouteSelector,
            mediaRouterCallback,
            MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN
        )
    }

    private fun onApplicationDisconnected() {

    }

    private fun onApplicationConnected(castSession: CastSession?) {
        this.castSession = castSession
    }

    override fun onSessionEnding(p0: CastSession) {
    }


    override fun onSessionSuspended(p0: CastSession, p1: Int) {
    }

    override fun onSessionStarted(session: CastSession, p1: String) {
        onApplicationConnected(session)
    }

    override fun onSessionResumed(session: CastSession, p1: Boolean) {
        onApplicationConnected(session)
    }

    override fun onSessionStartFailed(p0: CastSession, p1: Int) {
        onApplicationDisconnected()
    }

    override fun onSessionStarting(p0: CastSession) {
    }

    override fun onSessionEnded(session: CastSession, p1: Int) {
        // reason is null when castContext is null, so in that case the flag below is left
        // unchanged.
        val reason = castContext?.getCastReasonCodeForCastStatusCode(p1)
        // Only this one reason code sets the preference that asks for the remove-ads prompt on the
        // next resume.
        if (reason == 2) {
            sharePref.shouldShowRemoveAdsOnResume = true
        }
        onApplicationDisconnected()
    }

    override fun onSessionResuming(p0: CastSession, p1: String) {
    }

    override fun onSessionResumeFailed(p0: CastSession, p1: Int) {
        onApplicationDisconnected()
    }

    companion object {
        const val TAG = "CastManager"
    }

    /**
     * Each step depends on the one before it; if any step throws, the remaining steps are skipped,
     * their fields stay null, and the exception goes to handleExecption.
     */
    init {
        try {
            castContext = CastContext.getSharedInstance(app)
            castSession = castContext?.sessionManager?.currentCastSession
            sessionManagerListener = this
            mediaRouter = MediaRouter.getInstance(app.applicationContext)
        } catch (e: Exception) {
            e.handleExecption()
            e.fillInStackTrace()
        }
    }

    /**
     * Refreshes castSession from the session manager, then registers this object as a listener so
     * later start, resume and end events reach the overrides above.
     */
    fun reListenCast() {
        castSession = castContext?.sessionManager?.currentCastSession
        sessionManagerListener?.let {
            castContext?.sessionManager?.addSessionManagerListener(it, CastSession::class.java)
        }
    }

    fun removeRouterCallBack() {
        mediaRouter?.removeCallback(mediaRouterCallback)
    }

    /**
     * Returns true only when Play services report SUCCESS and CastContext.getSharedInstance
     * returns without throwing; any exception from it counts as unavailable.
     */
    fun isCastApiAvailable(): Boolean {
        var isCastAvailable = false
        val apiChecker = GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(app) == ConnectionResult.SUCCESS
        try {
            // Test if Cast is available on the device.
            CastContext.getSharedInstance(app)
            isCastAvailable = true
        } catch (e: Exception) {
        }
        return apiChecker && isCastAvailable
    }

    private val mediaRouterCallback: MediaRouter.Callback = object : MediaRouter.Callback() {
        override fun onRouteAdded(router: MediaRouter, route: MediaRouter.RouteInfo) {
            super.onRouteAdded(router, route)
        }

        override fun onRouteChanged(router: MediaRouter, route: MediaRouter.RouteInfo) {
            super.onRouteChanged(router, route)
            // Route changes are ignored when there is no session device or when that device is not
            // a cast TV.
            currentSessionDevice?.let { device ->
                if (!device.isCastTV()) return
                // The search runs only when the router has at least two providers, and it looks
                // only at the second provider's routes, dropping duplicate names so each name is
                // checked once.
                router.providers.defaultEmpty().let { listProvider ->
                    if (listProvider.size > 1) {
                        // Routes of the second provider, one per name
                        listProvider[1]?.routes.defaultEmpty().distinctBy { it.name }.let { routeList ->
                            routeList.find {
                                // The first route whose name contains the device name is chosen;
                                // for example, a device named "Living Room" matches a route
                                // "Living Room TV" but not "Bedroom".
                                it.name.contains(device.friendlyName)
                            }?.let { routes ->
                                lastConnectedDeviceOnSession = device
                                // Selecting switches the router to the matched route;
                                // lastConnectedDeviceOnSession is set just before, so it and
                                // castRouter describe the same choice.
                                mediaRouter?.selectRoute(routes)
                                castRouter = routes
                            }
                        }
                    }
                }
            }
        }

        override fun onRouteUnselected(
            router: MediaRouter, route: MediaRouter.RouteInfo, reason: Int
        ) {
        }
    }

    val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // A binder of another type gives null, and the null-checked calls below then skip both
            // the listener and the search.
            upnpService = service as? AndroidUpnpService

            // Get ready for future device advertisements
            upnpService?.registry?.addListener(
                object : UpnpDiscoveryListener() {
                    override fun remoteDeviceAdded(
                        registry: Registry?,
                        device: RemoteDevice?
                    ) {
                        // Devices that are not yet fully hydrated are ignored here.
                        device?.takeIf { it.isFullyHydrated }?.let { remDevice ->
                            val recentDevice = discoveryManager.connectableDeviceStore?.getDevice(sharePref.recentDeviceID)
                            remDevice.also {
                                if (it.details != null) {
                                    // A device is considered only if it offers a RenderingControl
                                    // service, and the log line is written for every such device,
                                    // whether or not it matches.
                                    if (it.findService(UDAServiceType("RenderingControl")) != null) {
                                        Log.d(TAG, "Samsung device: ${it.details.friendlyName}")
                                        // Matching is by friendly name alone, so any renderer with
                                        // the same name as the recent device replaces ssCastDevice
                                        // and its media player manager.
                                        if (it.details.friendlyName == recentDevice?.friendlyName) {
                                            ssCastDevice = SamsungCastDevice(it)
                                            // Called after ssCastDevice is replaced, so the new
                                            // manager is built from this device's remote device.
                                            mediaPlayerManager = createMediaPlayerManagerInstance()
                                        }
                                    }
                                }
                            }
                        }
                    }

                    override fun afterShutdown() {}

                    override fun beforeShutdown(registry: Registry?) {}

                    override fun localDeviceAdded(registry: Registry?, device: LocalDevice?) {}

                    override fun localDeviceRemoved(registry: Registry?, device: LocalDevice?) {}

                    override fun remoteDeviceRemoved(registry: Registry?, device: RemoteDevice?) {}

                    override fun remoteDeviceUpdated(registry: Registry?, device: RemoteDevice?) {}
                })
            // Now call search
            upnpService?.controlPoint?.search()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }

    fun bind(context: Context) {
        // BIND_AUTO_CREATE starts the discovery service if it is not running, and
        // serviceConnection then receives its binder.
        context.bindService(
            Intent(context, UPnpDiscoveryService::class.java),
            serviceConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    fun unBind(context: Context) {
        try {
            // unbindService throws when this connection is not bound, for example if unBind runs
            // twice, and that exception is passed to handleExecption.
            context.unbindService(serviceConnection)
        } catch (e: Exception) {
            e.handleExecption()
        }
    }

    /**
     * Needs both the control point and the device's remote device. If either is missing, this
     * stores and returns null, replacing any earlier manager, which is released.
     */
    fun createMediaPlayerManagerInstance(): MediaPlayerManager? {
        var manager: MediaPlayerManager? = null
        upnpService?.controlPoint?.let { controlPoint ->
            ssCastDevice.upnpRemoteDevice?.let { remoteDevice ->
                manager = MediaPlayerManager(remoteDevice, controlPoint)
            }
        }
        mediaPlayerManager?.release()
        mediaPlayerManager = manager
        return manager
    }

}
