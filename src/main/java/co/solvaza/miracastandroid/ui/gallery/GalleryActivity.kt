/*
 * Hosts the gallery screen: it picks image or video mode from the launch intent, lets the user
 * choose a TV, and casts a picked photo or opens the video screen. Device connections arrive
 * either through ConnectableDeviceListener callbacks for devices it listens to directly or through
 * the mainViewModel.state flow, and both paths end in onDeviceReady or onConnectionFailed. Album
 * actions come from appNavigation, and photo and video actions first pass through
 * showAdsBeforeAction. Photo playback progress comes from galleryViewModel.mediaControllerState
 * and is drawn only while the controller view is visible.
 */
package co.solvaza.miracastandroid.ui.gallery

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.solvaza.library.extension.convert
import co.solvaza.library.extension.showToast
import co.solvaza.library.managers.InterstitialAdCallback
import co.solvaza.library.managers.QuotaManager
import co.solvaza.library.managers.logEventTracking
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.base.AppNavigation
import co.solvaza.miracastandroid.base.BaseActivity
import co.solvaza.miracastandroid.customViews.DevicePickerListener
import co.solvaza.miracastandroid.database.MiraSharePreference
import co.solvaza.miracastandroid.databinding.ActivityGalleryBinding
import co.solvaza.miracastandroid.management.AppManager
import co.solvaza.miracastandroid.management.CastManager
import co.solvaza.miracastandroid.management.CastSuccessEvent
import co.solvaza.miracastandroid.management.PickDeviceEvent
import co.solvaza.miracastandroid.management.RemoteConfigValues
import co.solvaza.miracastandroid.management.SuccessfulConnectionEvent
import co.solvaza.miracastandroid.objects.MediaItem
import co.solvaza.miracastandroid.objects.TVDevice
import co.solvaza.miracastandroid.ui.gallery.album.AlbumFragment
import co.solvaza.miracastandroid.ui.gallery.album.AlbumFragmentDirections
import co.solvaza.miracastandroid.ui.main.MainViewModel
import co.solvaza.miracastandroid.ui.main.State
import co.solvaza.miracastandroid.ui.remote.CastWarningFragment
import co.solvaza.miracastandroid.ui.remote.DevicesDialogFragment
import co.solvaza.miracastandroid.ui.remote.RequiredPairingFailedFragment
import co.solvaza.miracastandroid.utils.findNavControllerSafe
import co.solvaza.miracastandroid.utils.getDeviceInfo
import co.solvaza.miracastandroid.utils.isCastTV
import co.solvaza.miracastandroid.utils.isLGTV
import co.solvaza.miracastandroid.utils.isPairingFailed
import co.solvaza.miracastandroid.utils.isSamsungTV
import co.solvaza.miracastandroid.utils.edgeToEdge
import co.solvaza.miracastandroid.utils.safeDismiss
import co.solvaza.miracastandroid.utils.safeNavigate
import co.solvaza.miracastandroid.utils.safeShow

import com.connectsdk.device.ConnectableDevice
import com.connectsdk.device.ConnectableDeviceListener
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.service.DeviceService
import com.connectsdk.service.command.ServiceCommandError

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GalleryActivity : Hilt_GalleryActivity<ActivityGalleryBinding>(ActivityGalleryBinding::class.java),
    ConnectableDeviceListener {

    @Inject
    lateinit var sharePreference: MiraSharePreference

    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var quotaManager: QuotaManager

    @Inject
    lateinit var castManager: CastManager
    /**
     * Either IMAGE or VIDEO once setupView has run; it is also passed to galleryViewModel.
     */
    private var mediaType: String = IMAGE

    @Inject
    lateinit var discoveryManager: DiscoveryManager

    internal val mainViewModel: MainViewModel by viewModels()
    /**
     * The last session state acted on, so a repeated state is not handled twice.
     */
    private var lastState: State? = null
    /**
     * The pairing-failed dialog that is showing now, if any, kept so hideLayoutPairing can dismiss
     * it.
     */
    private var dialogFragment: DialogFragment? = null
    /**
     * The one device this activity is registered on as a listener, tracked so the registration can
     * be removed on switch or destroy.
     */
    private var listenedDevice: ConnectableDevice? = null

    internal val galleryViewModel: GalleryViewModel by viewModels()

    companion object {
        const val MEDIA_TYPE = "MEDIA_TYPE"

        // Media Type
        const val IMAGE = "IMAGE"
        const val VIDEO = "VIDEO"
    }

    override fun setupView(savedInstanceState: Bundle?) {
        edgeToEdge(viewbinding.root)
        val controllerView = viewbinding.controllerView
        controllerView.visibility = View.GONE

        // Set media type
        mediaType = intent.getStringExtra(MEDIA_TYPE).let {
            // Anything other than the exact IMAGE string becomes VIDEO, so a missing extra (null)
            // or "foo" gives VIDEO, and only "IMAGE" gives IMAGE.
            if (it != IMAGE) VIDEO
            else
                IMAGE
        }
        galleryViewModel.setCurrentMediaType(mediaType)

        // Set connection router
        if (galleryViewModel.getConnectableDevice()?.isCastTV() == true) {
            // A device already held by galleryViewModel that is a Cast TV gets the Chromecast
            // router, while LG and Samsung keep the default one.
            galleryViewModel.selectChromeCastRouter()
        } else if (galleryViewModel.getConnectableDevice()?.isLGTV() == true) {
            // default connection manager
        } else if (galleryViewModel.getConnectableDevice()?.isSamsungTV() == true) {
            // default connection manager
        }

        if (galleryViewModel.getConnectableDevice() != null) {
            // A Samsung device already present at setup is treated as ready right away, which
            // rebinds castManager and marks it as the current device.
            if (galleryViewModel.getConnectableDevice()?.isSamsungTV() == true) {
                onDeviceReady(galleryViewModel.getConnectableDevice())
            }
        }

        lifecycleScope.launch(Dispatchers.Main) {
            // Collection stops below STARTED and starts again on each return to STARTED, so the
            // same state can arrive again.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainViewModel.state.collect { sessionState ->
                    if (lastState != sessionState) {
                        when (sessionState) {
                            is State.WaitForAllow -> {
                                onPairingRequired(
                                    sessionState.device,
                                    null,
                                    DeviceService.PairingType.FIRST_SCREEN
                                )
                            }

                            is State.Success -> {
                                onDeviceReady(sessionState.device)
                            }

                            is State.ConnectionDenied -> {
                                // A denied connection is turned into a ServiceCommandError that
                                // carries the state's text, so it follows the same failure path as
                                // a listener callback.
                                onConnectionFailed(
                                    sessionState.device,
                                    ServiceCommandError(sessionState.toString())
                                )

                            }

                            is State.Loading -> {}
                        }
                        lastState = sessionState
                    }
                }
            }
        }

        lifecycleScope.launch(Dispatchers.Main) {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                galleryViewModel.mediaControllerState.collect { state ->
                    // Only the photo controller is handled here; videos report in their own screen.
                    if (controllerView.visibility != View.VISIBLE) return@collect
                    when (state) {
                        is MediaControllerState.Loading -> {
                            controllerView.showLoadingView()
                        }

                        is MediaControllerState.Success -> {
                            // A cast success event is logged each time a Success state arrives
                            // while the photo controller is visible.
                            logEventTracking(CastSuccessEvent("photo"))
                            controllerView.hideLoading()
                        }

                        is MediaControllerState.Error -> {
                            controllerView.hideLoading()

                            val dialog = CastWarningFragment.newInstance(
                                controllerView.context.getString(
                                    R.string.casting_failed
                                )
                            )
                            dialog.safeShow(supportFragmentManager, "CastWarningFragment")
                        }

                        is MediaControllerState.Playing -> {
                            controllerView.hideLoading()
                            controllerView.updatePlayButton(true)
                        }

                        is MediaControllerState.Pause -> {
                            controllerView.updatePlayButton(false)
                        }

                        is MediaControllerState.Stop -> {
                            controllerView.updatePlayButton(false)
                        }
                    }
                }
            }
        }

        // Observing with this activity as owner ties delivery to the activity's lifecycle, so
        // actions posted to the navigation view model arrive only while it is active.
        appNavigation.mainNavigationLiveData.observe(this) { action ->
            when (action) {
                is AlbumFragment.ConnectAction -> {
                    showDeviceDialog()
                }

                is AlbumFragment.PhotoDetailAction -> {
                    showAdsBeforeAction("sw_photo_detail") {
                        // The controller is made visible before setupControllerView starts
                        // playback, so the collector above does not drop the first controller
                        // states.
                        viewbinding.controllerView.visibility = View.VISIBLE
                        setupControllerView(action.mediaItem)
                    }
                }

                is AlbumFragment.VideoDetailAction -> {
                    showAdsBeforeAction("sw_cast_video_player") {
                        // Runs in lifecycleScope, so the 300 ms wait and the navigation are
                        // cancelled if the activity is destroyed first.
                        lifecycleScope.launch {
                            delay(300)
                            // The photo controller is hidden before the video detail screen opens,
                            // so later photo states are ignored.
                            viewbinding.controllerView.visibility = View.GONE
                            findNavControllerSafe(R.id.nav_host_fragment_content_gallery)?.safeNavigate(
                                AlbumFragmentDirections.actionAlbumFragmentToVideoDetailFragment(
                                    action.mediaItem.id,
                                    action.albumName
                                )
                            )
                        }
                    }
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the ad is shown, so this interstitial runs at most once for
        // each time the flag is set.
        if (sharePreference.shouldShowRemoveAdsOnResume && !billingClientManager.isAppPurchased()) {
            sharePreference.shouldShowRemoveAdsOnResume = false
            adsManager.showInterstitialAd(
                this,
                "stop_casting",
                params = mapOf("position" to "stop_casting")
            )
        }
    }

    override fun onDestroy() {
        // Removes this activity as listener so the device keeps no link to it after destroy.
        listenedDevice?.removeListener(this)
        listenedDevice = null
        super.onDestroy()
    }

    /**
     * Scoped to this activity, so fragments of the same activity that share it reach the observer
     * in setupView.
     */
    private val appNavigation: AppNavigation by viewModels()

    private fun showDeviceDialog() {
        val dialog = DevicesDialogFragment(object : DevicePickerListener {
            override fun onPickDevice(device: TVDevice?) {
                // A null pick is ignored and the dialog result does nothing.
                device ?: return
                connectToDevice(device)
            }

            override fun onEndlessSearchDeviceChanged() {
            }
        })
        // Closing the device picker shows a screen-switch interstitial to users who have not
        // bought the app, whether or not a device was picked.
        dialog.onDismissListener = (object : DevicesDialogFragment.OnDismissListener {
            override fun onDismiss() {
                if (!billingClientManager.isAppPurchased()) {
                    adsManager.showInterstitialAd(
                        this@GalleryActivity,
                        "screen_switch",
                        params = mapOf("position" to "sw_close_device_dialog")
                    )
                }
            }
        })
        dialog.safeShow(supportFragmentManager, "DevicesDialog")
    }

    private fun connectToDevice(device: TVDevice) {
        // A device picked by hand is a fresh connection, which later lets onDeviceReady consider
        // the DS screen.
        mainViewModel.isReconnect = false

        val isSamsung = device.isSamSungDevice
        val connectableDevice = device.device
        val currentDevice = mainViewModel.currentDevice.value
        // The previous device is disconnected and unhooked before the new one is used, so no more
        // than one device reports to this listener.
        currentDevice?.disconnect()
        listenedDevice?.removeListener(this)
        listenedDevice = null
        if (isSamsung) {
            // Samsung devices get no listener here, and their outcomes reach this class through
            // the mainViewModel.state collector.
            mainViewModel.selectSamsungDevice(connectableDevice)
        } else {
            connectableDevice.addListener(this)
            listenedDevice = connectableDevice
            logEventTracking(PickDeviceEvent(connectableDevice.getDeviceInfo()))
            // An already connected device goes straight to onDeviceReady. Otherwise connect() is
            // called, and readiness or failure comes back through this listener's callbacks.
            if (connectableDevice.isConnected) {
                onDeviceReady(connectableDevice)
            } else {
                connectableDevice.connect()
            }
        }
    }

    override fun onCapabilityUpdated(
        connectableDevice: ConnectableDevice?,
        added: List<String>?,
        removed: List<String>?
    ) {
    }

    override fun onConnectionFailed(
        device: ConnectableDevice?,
        error: ServiceCommandError?
    ) {
        // Clears the current device both in the view model and in castManager before showing the
        // failure dialog.
        mainViewModel.setCurrentDevice(null)
        castManager.currentSessionDevice = null
        hideLayoutPairing()
        // Replaces the stored reference, so a later hideLayoutPairing dismisses this newest
        // dialog. A null error gives an empty message.
        dialogFragment =
            RequiredPairingFailedFragment(error.isPairingFailed(), error?.message ?: "")
        dialogFragment?.safeShow(supportFragmentManager, "RequiredPairingCode")
    }

    override fun onDeviceDisconnected(connectableDevice: ConnectableDevice?) {
        // Dropping the connection dismisses any pairing-failed dialog that is still showing.
        hideLayoutPairing()
    }

    private fun hideLayoutPairing() {
        dialogFragment?.safeDismiss()
    }

    override fun onDeviceReady(device: ConnectableDevice?) {
        device ?: return
        if (device.isSamsungTV()) {
            // Samsung readiness always unbinds and then binds castManager again, so a repeated
            // ready call rebinds it rather than stacking bindings.
            castManager.unBind(application)
            castManager.bind(application)
        } else if (device.isCastTV()) {
            // initRoute is skipped when the device matches the last session device by service
            // names or by friendly name. For example, a device with the same friendly name but
            // other services is still treated as the same, so no new route is made.
            if (!(castManager.lastConnectedDeviceOnSession?.connectedServiceNames == device.connectedServiceNames ||
                        castManager.lastConnectedDeviceOnSession?.friendlyName == device.friendlyName)
            ) {
                val castSession = castManager.castSession
                if (castSession == null || !castSession.isConnected) {
                    castManager.initRoute()
                }
            }
        }

        logEventTracking(SuccessfulConnectionEvent())
        hideLayoutPairing()
        mainViewModel.setCurrentDevice(device)
        discoveryManager.connectableDeviceStore.addDevice(device)
        castManager.currentSessionDevice = device
        // The DS screen needs all four conditions: not a reconnect, not the first connection, not
        // premium, and the remote flag on. On a first-ever connection isFirstTimeConnected is
        // still true, so nothing shows and the flag is cleared, and a later manual connection can
        // then show it.
        val shouldDS = !mainViewModel.isReconnect && !appPref.isFirstTimeConnected &&
                !appManager.isPremiumAccount && RemoteConfigValues.IS_SHOW_DS_AFTER_CONNECT_DEVICE.second.convert() as Boolean

        if (shouldDS) {
            internalOpenDS(supportFragmentManager, "ds_afterconnect_open")
        }
        // Both flags are reset after every ready device, so the next onDeviceReady starts from a
        // manual, non-first connection.
        mainViewModel.isReconnect = false
        appPref.isFirstTimeConnected = false
    }

    override fun onPairingRequired(
        device: ConnectableDevice?,
        service: DeviceService?,
        pairingType: DeviceService.PairingType?
    ) {
    }

    /**
     * Buyers run the action at once. Other users spend one "quota_mira_cast" event, and if that
     * quota is available they see an interstitial that runs the action on close. If
     * showInterstitialAd returns false, the action runs directly. With no quota left, the DS
     * screen opens and the action does not run.
     */
    private fun showAdsBeforeAction(position: String, action: () -> Unit) {
        try {
            if (!billingClientManager.isAppPurchased()) {
                val isAvailable = quotaManager.onEvent("quota_mira_cast")
                if (isAvailable) {
                    val isShowed = adsManager.showInterstitialAd(
                        this,
                        "miracast",
                        true,
                        callback = object : InterstitialAdCallback {
                            override fun onClosed() {
                                super.onClosed()
                                action()
                            }
                        },
                        params = mapOf("position" to position)
                    )
                    if (!isShowed) {
                        action()
                    }
                } else {
                    internalOpenDS(
                        supportFragmentManager,
                        "ds_cast_app_open"
                    )
                }
            } else {
                action()
            }
        } catch (e: Exception) {
            getString(R.string.device_not_supported).showToast(this, false)
        }
    }


    private fun setupControllerView(mediaItem: MediaItem) {
        // LG devices are flagged for the controller's data loading, and any other device, or no
        // device, passes false.
        val isLgTv = galleryViewModel.getConnectableDevice()?.isLGTV() == true
        viewbinding.controllerView.loadData(mediaItem, true, isLgTv)
        // Starts playback of the picked item through galleryViewModel, whose mediaControllerState
        // updates the now-visible controller.
        galleryViewModel.onPlayEvent(mediaItem, true, 0)
    }
}
