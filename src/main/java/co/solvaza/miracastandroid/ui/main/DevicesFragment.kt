/*
 * Lists nearby TVs, connects the one the user picks, and responds to connection, pairing and
 * failure events for it. setupView first tries to resume the last session device, then builds the
 * RecyclerDeviceView, adds it to the layout and starts both searches (discoveryManager and the
 * Samsung Search), which feed that view as listeners. After a fixed wait, the loading view gives
 * way to either the list or the empty view. Picked non-Samsung devices get this fragment as their
 * ConnectableDeviceListener, while Samsung picks go through mainViewModel, whose state flow is
 * routed into the same onPairingRequired, onDeviceReady and onConnectionFailed handlers.
 */
package co.solvaza.miracastandroid.ui.main

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import co.solvaza.library.extension.convert
import co.solvaza.library.managers.AdsManager
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.managers.InterstitialAdCallback
import co.solvaza.library.managers.logEventTracking
import co.solvaza.library.managers.QuotaManager
import co.solvaza.miracastandroid.customViews.DevicePickerListener
import co.solvaza.miracastandroid.customViews.RecyclerDeviceView
import co.solvaza.miracastandroid.database.MiraSharePreference
import co.solvaza.miracastandroid.databinding.FragmentDevicesBinding
import co.solvaza.miracastandroid.management.CastManager
import co.solvaza.miracastandroid.management.HomeClickEvent
import co.solvaza.miracastandroid.management.PickDeviceEvent
import co.solvaza.miracastandroid.management.RemoteConfigValues
import co.solvaza.miracastandroid.management.SearchDeviceEvent
import co.solvaza.miracastandroid.management.SuccessfulConnectionEvent
import co.solvaza.miracastandroid.objects.TVDevice
import co.solvaza.miracastandroid.ui.remote.RequiredPairingCodeFragment
import co.solvaza.miracastandroid.ui.remote.RequiredPairingFailedFragment
import co.solvaza.miracastandroid.ui.remote.RequiredPairingFirstScreenFragment
import co.solvaza.miracastandroid.utils.getDeviceInfo
import co.solvaza.miracastandroid.utils.isCastTV
import co.solvaza.miracastandroid.utils.isPairingFailed
import co.solvaza.miracastandroid.utils.isSamsungTV
import co.solvaza.miracastandroid.utils.openDirectStore
import co.solvaza.miracastandroid.utils.safeDismiss
import co.solvaza.miracastandroid.utils.safeShow
import co.solvaza.miracastandroid.utils.setUpRecyclerDevice
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.device.ConnectableDeviceListener
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.service.DeviceService
import com.connectsdk.service.command.ServiceCommandError
import com.samsung.multiscreen.Search
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DevicesFragment : Hilt_DevicesFragment<FragmentDevicesBinding>(FragmentDevicesBinding::class.java),
    ConnectableDeviceListener {

    companion object {
        /**
         * Milliseconds the loading view stays up after each search starts, before the list or
         * empty view is decided; 3000 is three seconds.
         */
        private const val DELAY_TO_SHOW_DATA = 3000L
    }

    /**
     * Scoped to the activity, so currentDevice, state and isReconnect are shared beyond this
     * fragment.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    @Inject
    lateinit var discoveryManager: DiscoveryManager

    @Inject
    lateinit var samsungSearch: Search

    @Inject
    lateinit var quotaManager: QuotaManager

    @Inject
    lateinit var miraSharePreference: MiraSharePreference

    @Inject
    lateinit var castManager: CastManager

    @Inject
    lateinit var billingClientManager: BillingClientManager

    @Inject
    lateinit var application: Application

    /**
     * Created in setupView only when a context is available, so later uses go through safe calls.
     */
    private var deviceListView: RecyclerDeviceView? = null

    @Inject
    lateinit var adsManager: AdsManager

    /**
     * Holds only the latest pairing or failure dialog; hideLayoutPairing and onDestroy dismiss
     * whatever this points to.
     */
    private var dialogFragment: DialogFragment? = null

    /**
     * Devices this fragment registered itself on as listener, kept so onDestroy can remove it from
     * each; a set stores the same device once.
     */
    private val listenedDevices = mutableSetOf<ConnectableDevice>()


    /**
     * reconnectFlow runs first, so isReconnect is true and any old session device is already
     * reconnecting before the list exists.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        reconnectFlow()
        context?.let { context ->
            deviceListView = RecyclerDeviceView(context, object : DevicePickerListener {
                override fun onPickDevice(device: TVDevice?) {
                    device ?: return
                    // A user pick is not a reconnect, so onDeviceReady may open the direct store
                    // for it.
                    mainViewModel.isReconnect = false
                    val isSamSungDevice = device.isSamSungDevice
                    val currDevice = device.device

                    // Disconnect current device
                    mainViewModel.currentDevice.value?.disconnect()

                    // Samsung TVs are not given this fragment as listener; their progress comes
                    // back through mainViewModel.state, collected below.
                    if (isSamSungDevice) {
                        mainViewModel.selectSamsungDevice(currDevice)
                        return
                    }

                    // Connect new device
                    currDevice.addListener(this@DevicesFragment)
                    listenedDevices.add(currDevice)
                    logEventTracking(PickDeviceEvent(device.device.getDeviceInfo()))
                    // An already connected device goes straight to onDeviceReady; otherwise
                    // connect() starts the attempt and the listener callbacks report the outcome.
                    if (currDevice.isConnected) {
                        onDeviceReady(currDevice)
                    } else {
                        currDevice.connect()
                    }
                }

                override fun onEndlessSearchDeviceChanged() {

                }

            })

            // Assigned just above inside the same let, so it is non-null here.
            deviceListView!!.setUpRecyclerDevice()

            viewbinding?.let { binding ->
                binding.deviceRootView.addView(deviceListView)

                searchDevice(binding)

                binding.btnRefresh.setOnClickListener {
                    logEventTracking(HomeClickEvent("refresh"))
                    // The refresh search runs after the interstitial closes, or at once when no ad
                    // is shown.
                    showAdsBeforeAction("refresh") {
                        searchDevice(binding)
                    }
                }
            }

            // Routes Samsung connection states into the listener handlers; launchWhenStarted
            // suspends collection while the fragment is below STARTED. WaitForAllow passes
            // FIRST_SCREEN with no service, so the first-screen dialog appears; ConnectionDenied
            // wraps the state's text in a ServiceCommandError.
            lifecycleScope.launchWhenStarted {
                mainViewModel.state.collect { state ->
                    if (state is State.WaitForAllow) {
                        onPairingRequired(state.device, null, DeviceService.PairingType.FIRST_SCREEN)
                    } else if (state is State.Success) {
                        onDeviceReady(state.device)
                    } else if (state is State.ConnectionDenied) {
                        onConnectionFailed(state.device, ServiceCommandError(state.toString()))
                    }
                }
            }


        }

        // Keeps the highlighted row in step with the current device; a null device clears the
        // selection.
        mainViewModel.currentDevice.observe(this) { device ->
            if (device == null) {
                deviceListView?.let {
                    it.pickerAdapter?.clearSelection()
                }
                return@observe
            }

            deviceListView?.let {
                it.pickerAdapter?.setSelection(device)
            }
        }

    }

    /**
     * When the app is not purchased and showInterstitialAd reports an ad was shown, action runs
     * from onClosed; when the app is purchased, there is no activity, or no ad was shown, it runs
     * immediately.
     */
    private fun showAdsBeforeAction(position: String, action: () -> Unit) {
        if (!billingClientManager.isAppPurchased()) {
            val isShowedAds = activity?.let {
                adsManager.showInterstitialAd(
                    it,
                    "screen_switch",
                    callback = object : InterstitialAdCallback {
                        override fun onClosed() {
                            super.onClosed()
                            action.invoke()
                        }
                    },
                    params = mapOf("position" to position)
                )
            } ?: false
            if (!isShowedAds) {
                action.invoke()
            }
        } else {
            action.invoke()
        }

    }


    /**
     * Sets isReconnect to true unconditionally, so the next onDeviceReady skips the direct store.
     * The previous session device is resumed only when no device is current and it is not a
     * Samsung TV.
     */
    private fun reconnectFlow() {
        val lastConnectedDevice = castManager.currentSessionDevice

        mainViewModel.isReconnect = true

        // Connect old session
        if (lastConnectedDevice != null
            && mainViewModel.currentDevice.value == null
            && !lastConnectedDevice.isSamsungTV()
        ) {

            // Registered and remembered so onDestroy can remove the listener again.
            lastConnectedDevice.addListener(this)
            listenedDevices.add(lastConnectedDevice)
            // A TV still connected from the last screen is taken up again as it is.
            if (lastConnectedDevice.isConnected) onDeviceReady(lastConnectedDevice) else lastConnectedDevice.connect()
        }
    }

    /**
     * Dismisses any open pairing dialog, then stops and restarts both searches with the list view
     * as their listener, so a refresh begins a new scan. Each call also launches a coroutine that
     * shows the loading view for DELAY_TO_SHOW_DATA, then restores the selection and chooses
     * between the list and the empty view.
     */
    private fun searchDevice(binding: FragmentDevicesBinding) {
        logEventTracking(SearchDeviceEvent("home"))
        hideLayoutPairing()

        discoveryManager.stop()
        discoveryManager.addListener(deviceListView)
        discoveryManager.start()

        samsungSearch.stop()
        samsungSearch.setOnServiceFoundListener(deviceListView)
        samsungSearch.setOnServiceLostListener(deviceListView)
        samsungSearch.start()

        lifecycleScope.launch {
            showLoadingView(binding)
            delay(DELAY_TO_SHOW_DATA)
            hideLoadingView(binding)
            // Runs after the wait, once discovery has had three seconds to fill the device store.
            updateSelectedPosition()
            handleEmptyView(binding)
        }
    }

    /**
     * Looks up the saved recent device id in the discovery store and highlights that device;
     * nothing changes when the id is not found.
     */
    private fun updateSelectedPosition() {
        val device =
            discoveryManager.connectableDeviceStore.getDevice(miraSharePreference.recentDeviceID)
        device?.let {
            deviceListView?.pickerAdapter?.setSelection(it)
        }
    }

    private fun handleEmptyView(binding: FragmentDevicesBinding) {
        // The rows shown decide, so a network with only Samsung TVs (not in discoveryManager) is
        // not empty.
        val isEmpty = deviceListView?.pickerAdapter?.itemCount == 0
        // If the list view was never created, null == 0 is false, so the list container is shown
        // rather than the empty view.
        binding.emptyDevicesView.root.isVisible = isEmpty
        binding.deviceRootView.isVisible = isEmpty.not()
    }

    /**
     * Leaves deviceRootView and the empty view untouched; handleEmptyView sets those right after.
     */
    private fun hideLoadingView(binding: FragmentDevicesBinding) {
        binding.searchAnimationView.visibility = View.GONE
        binding.searchingDevicesView.root.visibility = View.GONE
        binding.btnRefresh.visibility = View.VISIBLE

    }

    /**
     * Also hides the refresh button, so no new search can be started during the wait.
     */
    private fun showLoadingView(binding: FragmentDevicesBinding) {
        binding.searchAnimationView.visibility = View.VISIBLE
        binding.searchingDevicesView.root.visibility = View.VISIBLE
        binding.deviceRootView.visibility = View.GONE

        binding.emptyDevicesView.root.visibility = View.GONE
        binding.btnRefresh.visibility = View.GONE

    }

    private fun hideLayoutPairing() {
        dialogFragment?.let {
            it.safeDismiss()
        }
    }

    override fun onCapabilityUpdated(
        device: ConnectableDevice?,
        added: MutableList<String>?,
        removed: MutableList<String>?,
    ) {

    }

    /**
     * Reached from listener callbacks, from the Samsung state flow and directly for already
     * connected devices. A Samsung TV rebinds castManager. A cast TV starts a new route only when
     * it differs from the last session device in both service names and friendly name and there is
     * no connected cast session. Every ready device then becomes the current, stored and session
     * device.
     */
    override fun onDeviceReady(device: ConnectableDevice?) {
        device ?: return

        if (device.isSamsungTV()) {
            castManager.unBind(application)
            castManager.bind(application)
        } else {
            if (device.isCastTV()) {
                // Connect to same device
                if (castManager.lastConnectedDeviceOnSession?.connectedServiceNames == device.connectedServiceNames
                    || castManager.lastConnectedDeviceOnSession?.friendlyName == device.friendlyName) {
                } else {
                    // Connect to new device
                    val castSession = castManager.castSession

                    if (castSession == null || !castSession.isConnected()) {
                        castManager.initRoute()
                    }
                }
            }


        }

        logEventTracking(SuccessfulConnectionEvent())
        hideLayoutPairing()
        mainViewModel.setCurrentDevice(device)
        discoveryManager.connectableDeviceStore.addDevice(device)
        castManager.currentSessionDevice = device

        // True only when this is neither a reconnect nor the first connection, the app is not
        // purchased, and the remote flag is on. Example: reconnect false, first time false,
        // purchased false, flag true gives (false) == false as true and !(false || false) as true,
        // so the store opens.
        val isNeedToShowDS =
            (mainViewModel.isReconnect || miraSharePreference.isFirstTimeConnected) == false
                    && !(billingClientManager.isAppPurchased() || !RemoteConfigValues.IS_SHOW_DS_AFTER_CONNECT_DEVICE.second.convert<Boolean>())

        if (isNeedToShowDS) {
            context?.let { context ->
                context.openDirectStore(
                    miraSharePreference,
                    dsCondition = "ds_afterconnect_open"
                )
            }
        }

        // Cleared afterwards, so the store is skipped only for the very first connection and for
        // reconnects.
        mainViewModel.isReconnect = false
        miraSharePreference.isFirstTimeConnected = false
        return
    }

    /**
     * Only dismisses the dialog; the current device is left as it is.
     */
    override fun onDeviceDisconnected(device: ConnectableDevice?) {
        hideLayoutPairing()
    }

    override fun onPairingRequired(
        device: ConnectableDevice?,
        service: DeviceService?,
        pairingType: DeviceService.PairingType?,
    ) {
        // Once detached, no dialog can be shown, so the pairing is cancelled instead.
        if (!isAdded) {
            device?.cancelPairing()
            return
        }
        device ?: return
        // Pairing types other than FIRST_SCREEN and PIN_CODE show nothing.
        when (pairingType) {
            DeviceService.PairingType.FIRST_SCREEN -> {

                // Request to connect
                dialogFragment =
                    RequiredPairingFirstScreenFragment.newInstance(device)

                dialogFragment?.let { dialog ->
                    dialog.safeShow(childFragmentManager, "RequiredPairingCode")
                }


            }

            DeviceService.PairingType.PIN_CODE -> {
                val dialog = RequiredPairingCodeFragment(device)
                dialogFragment = dialog
                dialog.safeShow(childFragmentManager, "RequiredPairingCode")
            }

            else -> {
            }
        }
    }

    /**
     * Current and session device are cleared before the isAdded check, so state resets even when
     * no dialog can be shown. A null error yields an empty message.
     */
    override fun onConnectionFailed(device: ConnectableDevice?, error: ServiceCommandError?) {
        mainViewModel.setCurrentDevice(null)
        castManager.currentSessionDevice = null
        hideLayoutPairing()

        if (!isAdded) {
            return
        }

        // Connection failed
        dialogFragment = RequiredPairingFailedFragment(error.isPairingFailed(), error?.message ?: "")
        dialogFragment!!.safeShow(childFragmentManager, "RequiredPairingCode")
    }

    /**
     * Removes the list from discovery, stops the Samsung search and detaches this fragment from
     * every device it listened on.
     */
    override fun onDestroy() {
        dialogFragment?.let {
            it.safeDismiss()
        }

        deviceListView?.let {
            discoveryManager.removeListener(it)
        }

        samsungSearch.stop()

        listenedDevices.forEach { it.removeListener(this) }
        listenedDevices.clear()

        super.onDestroy()
    }

    /**
     * Restores the highlighted row each time the screen comes back.
     */
    override fun onResume() {
        updateSelectedPosition()
        super.onResume()
    }


}
