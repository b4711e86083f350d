/*
 * An Android remote-control screen that connects to a TV and turns button presses, held buttons
 * and touch-pad gestures into commands on RemoteControlViewModel. setupView restores the device
 * from castManager, reconnecting it if needed, and setupEvent wires every control through a
 * premium-or-quota gate (validateAction or onTouchWithLimit) before the view model is called.
 * Connection results arrive two ways, from Connect SDK's ConnectableDeviceListener callbacks and
 * from the view model's state flow, and both end in onDeviceReady, onPairingRequired or
 * onConnectionFailed. Those handlers share one dialogFragment slot, swapping the picker, pairing
 * and failure dialogs in turn. onDestroy releases the discovery listener, the device listener, the
 * dialog and the repeat timer.
 */
package co.solvaza.miracastandroid.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import co.solvaza.library.extension.convert
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.managers.logEventTracking
import co.solvaza.library.managers.QuotaManager
import co.solvaza.miracastandroid.base.BaseActivity
import co.solvaza.miracastandroid.customViews.DevicePickerListener
import co.solvaza.miracastandroid.customViews.KeyboardInputView
import co.solvaza.miracastandroid.customViews.TextInputListener
import co.solvaza.miracastandroid.databinding.ActivityRemoteBinding
import co.solvaza.miracastandroid.management.AppManager
import co.solvaza.miracastandroid.management.BannerAdsHelper
import co.solvaza.miracastandroid.management.CastManager
import co.solvaza.miracastandroid.management.PickDeviceAtRemoteEvent
import co.solvaza.miracastandroid.management.RatingHelper
import co.solvaza.miracastandroid.management.RemoteConfigValues
import co.solvaza.miracastandroid.management.ScreenViewEvent
import co.solvaza.miracastandroid.management.SearchDeviceEvent
import co.solvaza.miracastandroid.management.SuccessfulConnectionAtRemoteEvent
import co.solvaza.miracastandroid.objects.TVDevice
import co.solvaza.miracastandroid.ui.main.MainViewModel
import co.solvaza.miracastandroid.ui.main.State
import co.solvaza.miracastandroid.ui.remote.DevicesDialogFragment
import co.solvaza.miracastandroid.ui.remote.RequiredPairingCodeFragment
import co.solvaza.miracastandroid.ui.remote.RequiredPairingFailedFragment
import co.solvaza.miracastandroid.ui.remote.RequiredPairingFirstScreenFragment
import co.solvaza.miracastandroid.utils.edgeToEdge
import co.solvaza.miracastandroid.utils.getDeviceInfo
import co.solvaza.miracastandroid.utils.isFullyConnected
import co.solvaza.miracastandroid.utils.isPairingFailed
import co.solvaza.miracastandroid.utils.isSamsungTV
import co.solvaza.miracastandroid.utils.isValid
import co.solvaza.miracastandroid.utils.safeDismiss
import co.solvaza.miracastandroid.utils.safeShow
import co.solvaza.remoteSDK.samsung.SamsungControlManager
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.device.ConnectableDeviceListener
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.DiscoveryManagerListener
import com.connectsdk.service.DeviceService
import com.connectsdk.service.capability.Launcher
import com.connectsdk.service.capability.listeners.ResponseListener
import com.connectsdk.service.command.ServiceCommandError
import com.connectsdk.service.sessions.LaunchSession
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

/**
 * Acts as the ConnectableDeviceListener for at most one device at a time, the one in
 * mListenedDevice, and as a discovery listener, which is registered only when a session device
 * already exists.
 */
@AndroidEntryPoint
class RemoteControlActivity : Hilt_RemoteControlActivity<ActivityRemoteBinding>(ActivityRemoteBinding::class.java),
    ConnectableDeviceListener, DiscoveryManagerListener {

    private val mViewModel: RemoteControlViewModel by viewModels()
    private val mainViewModel: MainViewModel by viewModels()
    /**
     * Holds whichever dialog is currently shown: the device picker, a pairing prompt or the
     * failure dialog. The pairing and failure handlers dismiss the current one before replacing
     * it.
     */
    private var dialogFragment: DialogFragment? = null

    @Inject
    lateinit var quotaManager: QuotaManager

    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var samsungControlManager: SamsungControlManager

    @Inject
    lateinit var ratingHelper: RatingHelper

    @Inject
    lateinit var bannerAdsHelper: BannerAdsHelper

    @Inject
    lateinit var castManager: CastManager

    @Inject
    lateinit var mDiscoveryManager: DiscoveryManager

    private var mVibrator: Vibrator? = null

    private var mRecentDeviceId = ""

    /**
     * The device this activity is registered on as a listener. It is kept so that connectToDevice
     * and onDestroy can unregister it; without that, callbacks from an earlier device would keep
     * reaching this screen.
     */
    private var mListenedDevice: ConnectableDevice? = null

    companion object {
        private const val VIRBRATION_TIME = 200L
    }

    /**
     * Shared by every key command. Success is ignored, and errors are passed to handleExecption
     * along with the error text.
     */
    private val listenerAction = object : ResponseListener<Any> {
        override fun onError(error: ServiceCommandError?) {
            handleExecption(Exception("listenerAction $error"))
        }

        override fun onSuccess(`object`: Any?) {
        }
    }

    override fun setupView(savedInstanceState: Bundle?) {

        edgeToEdge(viewbinding.root)

        // Data binding needs a lifecycle owner to follow the view model's LiveData; without it,
        // bound views would not update.
        viewbinding.lifecycleOwner = this
        viewbinding.viewModel = mViewModel
        viewbinding.remoteControls.viewModel = mViewModel
        viewbinding.controllers.viewModel = mViewModel

        mRecentDeviceId = appPref.recentDeviceID
        logEventTracking(ScreenViewEvent("remote"))

        setupEvent()
        // A valid, fully connected session device is reused as it is, and a valid but partly
        // connected one is reconnected. Discovery starts whenever a session device exists, even an
        // invalid one; with no session device, discovery is not started here.
        val currentSessionDevice = castManager.currentSessionDevice
        if (currentSessionDevice != null) {
            if (currentSessionDevice.isValid()) {
                if (currentSessionDevice.isFullyConnected()) {
                    mViewModel.setCurrentDevice(currentSessionDevice)
                } else {
                    connectToDevice(TVDevice(currentSessionDevice, currentSessionDevice.isSamsungTV()))
                }
            }
            mDiscoveryManager.addListener(this)
            mDiscoveryManager.start()
        }

        if (!billingClientManager.isAppPurchased()) {
            adsManager.showInterstitialAd(this, "screen_switch", params = mapOf("position" to "sw_remote_control"))
        }

        // Copies the live purchase state into appManager.isPremiumAccount. validateAction and
        // onTouchWithLimit read that flag on every press, so gating follows purchases made while
        // this screen is open.
        billingClientManager.isAppPurchasedLiveData().observe(this) {
            appManager.isPremiumAccount = it
            viewbinding.premiumBtn.isVisible = !it
            if (it) {
                viewbinding.adsContainer.removeAllViews()
            }
        }

        // Each time the current device becomes non-null, the rating popup is offered;
        // showRatingPopup applies its own checks.
        mViewModel.currentDevice.observe(this) {
            if (it != null) {
                showRatingPopup()
            }
        }

        if (!billingClientManager.isAppPurchased()) {
            bannerAdsHelper.showRefreshBannerAds(
                javaClass.simpleName,
                viewbinding.adsContainer,
                "remote_control"
            )
        }
    }

    private fun setupEvent() {
        // From API 31 the default vibrator comes from VibratorManager; older versions use the
        // plain vibrator service.
        mVibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            getSystemService(VIBRATOR_SERVICE) as Vibrator
        }

        viewbinding.backScreenBtn.setOnClickListener {
            finish()
        }

        viewbinding.premiumBtn.setOnClickListener {
            internalOpenDS(supportFragmentManager, "ds_crown_open")
        }
        viewbinding.scanDeviceBtn.setOnClickListener {
            showDeviceDialog()
        }

        viewbinding.toggleHapticBtn.setOnClickListener {
            mViewModel.toggleHaptic()
        }

        // onClickWithLimit fires once per tap. The volume and arrow keys below use
        // onNavClickWithLimit, so they repeat while held.
        viewbinding.backBtn.onClickWithLimit {
            mViewModel.pressBack(listenerAction)
        }
        viewbinding.homeBtn.onClickWithLimit {
            mViewModel.pressHome(listenerAction)
        }
        viewbinding.remoteControls.powerBtn.onClickWithLimit {
            mViewModel.pressPower(listenerAction)
        }
        viewbinding.remoteControls.menuBtn.onClickWithLimit {
            mViewModel.pressMenu(listenerAction)
        }

        viewbinding.remoteControls.volumeUp.onNavClickWithLimit {
            mViewModel.pressVolUp(listenerAction)
        }
        viewbinding.remoteControls.volumeDown.onNavClickWithLimit {
            mViewModel.pressVolDown(listenerAction)
        }

        viewbinding.remoteControls.channelUp.onClickWithLimit {
            mViewModel.pressChanelUp(listenerAction)
        }
        viewbinding.remoteControls.channelDown.onClickWithLimit {
            mViewModel.pressChanelDown(listenerAction)
        }
        viewbinding.remoteControls.playBtn.onClickWithLimit {
            mViewModel.pressPlay(listenerAction)
        }
        viewbinding.remoteControls.pauseBtn.onClickWithLimit {
            mViewModel.pressPause(listenerAction)
        }
        viewbinding.remoteControls.inputBtn.onClickWithLimit {
            showInputDialog()
        }
        viewbinding.remoteControls.youtubeBtn.onClickWithLimit {
            mViewModel.launchYoutube(listenerLaunchApp)
        }
        viewbinding.remoteControls.netflixBtn.onClickWithLimit {
            mViewModel.launchNetflix(listenerLaunchApp)
        }
        viewbinding.remoteControls.muteBtn.onClickWithLimit {
            mViewModel.setMute(listenerAction)
        }
        viewbinding.controllers.arrowOkBtn.onNavClickWithLimit {
            mViewModel.pressOk(listenerAction)
        }

        viewbinding.controllers.arrowUpBtn.onNavClickWithLimit {
            mViewModel.pressUp(listenerAction)
        }

        viewbinding.controllers.arrowDownBtn.onNavClickWithLimit {
            mViewModel.pressDown(listenerAction)
        }

        viewbinding.controllers.arrowLeftBtn.onNavClickWithLimit {
            mViewModel.pressLeft(listenerAction)
        }

        viewbinding.controllers.arrowRightBtn.onNavClickWithLimit {
            mViewModel.pressRight(listenerAction)
        }

        // Every MotionEvent of a gesture passes through onTouchWithLimit, so each down, move and
        // up vibrates and, for non-premium users, spends touch quota. With no device selected, the
        // picker opens instead.
        viewbinding.controllers.touchDragLayout.onTouchWithLimit { _, event ->
            if (mViewModel.currentDevice.value == null) {
                showDeviceDialog()
            } else {
                mViewModel.detectAction(event)
            }
            true
        }

        // Collection is suspended while the activity is not resumed. View-model states are mapped
        // onto the same handlers the Connect SDK callbacks use: WaitForAllow becomes a
        // FIRST_SCREEN pairing with no service, and ConnectionDenied becomes a failure carrying a
        // built ServiceCommandError.
        lifecycleScope.launchWhenResumed {
            mViewModel.state.collect {
                when (it) {
                    is State.WaitForAllow -> {
                        onPairingRequired(it.device, null, DeviceService.PairingType.FIRST_SCREEN)
                    }
                    is State.Success -> {
                        onDeviceReady(it.device)
                    }
                    is State.ConnectionDenied -> {
                        onConnectionFailed(it.device, ServiceCommandError("pair error $it"))
                    }
                    State.Loading -> {}
                }
            }
        }
    }

    /**
     * At most one repeat timer exists at a time, because initTimer stops the previous one first.
     */
    var pressTimer: Timer? = null

    /**
     * cancel stops future runs and purge drops the cancelled tasks. The field is nulled because a
     * cancelled java.util.Timer cannot schedule again, so initTimer must build a new one.
     */
    fun stopTimer() {
        pressTimer?.cancel()
        pressTimer?.purge()
        pressTimer = null
    }

    /**
     * TimerTask runs on the Timer's own thread, so each run is posted to the UI thread, where
     * validateAction can touch views and fragments. For example, with delay 300 and interval 100,
     * holding for 1000 ms fires at 300, 400 and so on up to 1000, which is 8 runs.
     */
    fun initTimer(run: () -> Unit, delay: Long, interval: Long) {
        stopTimer()
        pressTimer = Timer()
        pressTimer?.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread { run.invoke() }
            }
        }, delay, interval)
    }

    private fun View.onClickWithLimit(onClickAction: (View) -> Unit) {
        this.setOnClickListener {
            validateAction(onClickAction, it)
        }
    }

    /**
     * Vibration happens before the gate, so a refused press still vibrates. Premium users run the
     * action and count it toward the review. Others spend one quota_remote_control_tap event; if
     * it is allowed, the action runs, is counted and may be followed by an interstitial. If it is
     * refused, the repeat timer stops, so a held key stops repeating, and ds_remote_open is
     * opened.
     */
    private fun validateAction(onClickAction: (View) -> Unit, view: View) {
        vibrate()

        if (appManager.isPremiumAccount) {
            onClickAction(view)
            checkToShowRatingReview()
        } else {
            if (quotaManager.onEvent("quota_remote_control_tap")) {
                onClickAction(view)
                checkToShowRatingReview()
                adsManager.showInterstitialAd(
                    this,
                    "remote_control",
                    params = mapOf("position" to "remote_control_tap")
                )
            } else {
                stopTimer()
                internalOpenDS(supportFragmentManager, "ds_remote_open")
            }
        }
    }

    // Holding the button repeats the action; a tap without much movement fires it once on release
    private fun View.onNavClickWithLimit(onClickAction: (View) -> Unit) {
        // The start coordinates live in this closure, so each view keeps its own pair.
        var mStartClickX = 0f
        var mStartClickY = 0f

        setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    mStartClickX = motionEvent.x
                    mStartClickY = motionEvent.y
                    // The timer waits 300 ms, then repeats every 100 ms. Each repeat is posted to
                    // the main thread and runs validateAction, so each repeat also vibrates and
                    // spends quota.
                    initTimer({ validateAction(onClickAction, view) }, 300, 100)
                    return@setOnTouchListener true
                }
                // Release fires once more when the finger stayed within the threshold, even after
                // repeats. For example, holding for 500 ms gives repeats at 300, 400 and 500 ms,
                // and release adds a fourth.
                MotionEvent.ACTION_UP -> {
                    val endX = motionEvent.x
                    val endY = motionEvent.y
                    if (isAClick(mStartClickX, endX, mStartClickY, endY)) {
                        validateAction(onClickAction, view)
                    }
                    stopTimer()
                    return@setOnTouchListener true
                }
                // A cancelled gesture, for example one a parent intercepted, stops repeating
                // without firing.
                MotionEvent.ACTION_CANCEL -> {
                    stopTimer()
                    return@setOnTouchListener true
                }
            }
            // Consuming moves and every other action keeps the rest of the gesture coming to this
            // view, so that UP can still arrive and stop the timer.
            return@setOnTouchListener true
        }
    }

    private val CLICK_ACTION_THRESHOLD = 200
    /**
     * The threshold is in the view's touch coordinates and is inclusive on both axes. For example,
     * a start of (10,10) and an end of (150,215) give dx 140 but dy 205, which is over 200, so the
     * touch is not a click.
     */
    private fun isAClick(startX: Float, endX: Float, startY: Float, endY: Float): Boolean {
        val differenceX = Math.abs(startX - endX)
        val differenceY = Math.abs(startY - endY)
        return !(differenceX > CLICK_ACTION_THRESHOLD || differenceY > CLICK_ACTION_THRESHOLD)
    }

    /**
     * The persisted counter grows by one with every allowed action until a review has been shown.
     * With a remote threshold of 5, the fifth action and each one after it call showRatingPopup
     * until isAlreadyShowReview becomes true.
     */
    private fun checkToShowRatingReview() {
        if (appPref.isAlreadyShowReview) return

        val countControl = appPref.countControl
        appPref.countControl = countControl + 1

        val countUntilReview =
            RemoteConfigValues.COUNT_CONTROL_UNTIL_REVIEW.second.toString().toInt()

        if (appPref.countControl >= countUntilReview) {
            showRatingPopup()
        }
    }

    /**
     * Vibrates only when the haptic LiveData is true; a null value counts as off. API 26 and later
     * use a one-shot VibrationEffect at default amplitude, and older versions use the
     * duration-only call.
     */
    private fun vibrate() {
        if (mViewModel.currentHaptic.value == true) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val effect = VibrationEffect.createOneShot(VIRBRATION_TIME, VibrationEffect.DEFAULT_AMPLITUDE)
                mVibrator?.vibrate(effect)
            } else {
                mVibrator?.vibrate(VIRBRATION_TIME)
            }
        }
    }

    /**
     * Used for the app-launch buttons. Success is ignored, and errors are reported through
     * handleExecption.
     */
    private val listenerLaunchApp = object : Launcher.AppLaunchListener {
        override fun onSuccess(`object`: LaunchSession?) {
        }

        override fun onError(error: ServiceCommandError?) {
            handleExecption(Exception("listenerLaunchApp $error"))
        }
    }

    /**
     * Premium users get the action's own return value. Otherwise each event spends one
     * quota_remote_control_touch event; when that is refused, ds_remote_open opens and false is
     * returned, and false on a down event means the view gets no further events from that gesture.
     */
    private fun View.onTouchWithLimit(onTouchAction: (View, MotionEvent) -> Boolean) {
        this.setOnTouchListener { view, motionEvent ->
            vibrate()
            if (appManager.isPremiumAccount) {
                return@setOnTouchListener onTouchAction(view, motionEvent)
            }
            if (quotaManager.onEvent("quota_remote_control_touch")) {
                onTouchAction(view, motionEvent)
            } else {
                internalOpenDS(supportFragmentManager, "ds_remote_open")
                false
            }
        }
    }

    private fun showInputDialog() {
        // With no current device, the value counts as not Samsung, so this flag is true.
        val isNotSamsungTV = !(mViewModel.currentDevice.value?.isSamsungTV() == true)
        val fragment = KeyboardInputView(object : TextInputListener {
            override fun sendText(text: String) {
                mViewModel.sendText(text)
            }

            override fun backSpace() {
                mViewModel.sendDelete()
            }

            override fun enter() {
                mViewModel.sendEnter()
            }
        }, isNotSamsungTV)
        fragment.safeShow(supportFragmentManager, "input")
    }

    /**
     * The picker is stored in dialogFragment so that later pairing or failure handling dismisses
     * it.
     */
    private fun showDeviceDialog() {
        logEventTracking(SearchDeviceEvent("remote"))
        val fragment = DevicesDialogFragment(object : DevicePickerListener {
            override fun onEndlessSearchDeviceChanged() {
            }

            override fun onPickDevice(device: TVDevice?) {
                device?.let { connectToDevice(it) }
            }
        })
        this.dialogFragment = fragment
        fragment.safeShow(supportFragmentManager, "DevicesDialog")
    }

    /**
     * The previous device's listener is removed first. The isSamSungDevice path goes through the
     * view model, and its result returns through the state flow without any listener. Other
     * devices get this activity as their listener, the view model's current connection is dropped,
     * and the connect result arrives through the ConnectableDeviceListener callbacks.
     */
    private fun connectToDevice(device: TVDevice) {
        val isSamsung = device.isSamSungDevice
        val connectableDevice = device.device

        mListenedDevice?.removeListener(this)
        mListenedDevice = null
        if (isSamsung) {
            mViewModel.selectSamsungDevice(connectableDevice)
        } else {
            connectableDevice.addListener(this)
            mListenedDevice = connectableDevice
            mViewModel.disconnect()
            logEventTracking(PickDeviceAtRemoteEvent(connectableDevice.getDeviceInfo()))
            connectableDevice.connect()
        }
    }

    // ConnectableDeviceListener listener
    override fun onDeviceReady(connectableDevice: ConnectableDevice?) {
        // The ready device is published to both view models and to castManager, so other screens
        // see the same session, and it is added to the discovery store. The ds_afterconnect_open
        // screen is considered only while isFirstTimeConnected is already false; the flag is
        // cleared here on every ready device.
        if (connectableDevice == null) return
        logEventTracking(SuccessfulConnectionAtRemoteEvent())
        hideLayoutPairing()
        mViewModel.setCurrentDevice(connectableDevice)
        mainViewModel.setCurrentDevice(connectableDevice)
        castManager.currentSessionDevice = connectableDevice

        mDiscoveryManager.getConnectableDeviceStore().addDevice(connectableDevice)

        if (!appPref.isFirstTimeConnected && !appManager.isPremiumAccount && RemoteConfigValues.IS_SHOW_DS_AFTER_CONNECT_DEVICE.second.convert() as Boolean) {
            internalOpenDS(supportFragmentManager, "ds_afterconnect_open")
        }
        appPref.isFirstTimeConnected = false
    }

    override fun onDeviceDisconnected(p0: ConnectableDevice?) {
        hideLayoutPairing()
    }

    /**
     * Events with a null device are ignored. For FIRST_SCREEN and PIN_CODE, the new dialog is
     * stored before the isDestroyed check, and that check keeps it from being shown on a destroyed
     * fragment manager. Any other pairing type dismisses the current dialog and shows nothing.
     */
    override fun onPairingRequired(
        p0: ConnectableDevice?,
        p1: DeviceService?,
        pairingType: DeviceService.PairingType?
    ) {
        if (p0 != null) {
            dialogFragment?.safeDismiss()
            when (pairingType) {
                DeviceService.PairingType.FIRST_SCREEN -> {
                    dialogFragment = RequiredPairingFirstScreenFragment.newInstance(p0)
                    if (supportFragmentManager.isDestroyed) return
                    dialogFragment?.safeShow(supportFragmentManager, "RequiredPairingCode")
                }
                DeviceService.PairingType.PIN_CODE -> {
                    dialogFragment = RequiredPairingCodeFragment(p0)
                    if (supportFragmentManager.isDestroyed) return
                    dialogFragment?.safeShow(supportFragmentManager, "RequiredPairingCode")
                }
                else -> {
                }
            }
        }
    }

    /**
     * Only mainViewModel's device is cleared here. The failure dialog is told whether the error is
     * a pairing failure, and it gets an empty message when the error is null.
     */
    override fun onConnectionFailed(p0: ConnectableDevice?, p1: ServiceCommandError?) {
        handleExecption(Exception(p1.toString()))
        mainViewModel.setCurrentDevice(null)
        hideLayoutPairing()
        dialogFragment?.safeDismiss()
        val message = p1?.message ?: ""
        dialogFragment =
            RequiredPairingFailedFragment(p1.isPairingFailed(), message)

        dialogFragment?.safeShow(supportFragmentManager, "RequiredPairingCode")
    }

    override fun onCapabilityUpdated(
        p0: ConnectableDevice?,
        p1: MutableList<String>?,
        p2: MutableList<String>?
    ) {
    }

    override fun onDeviceAdded(p0: DiscoveryManager?, p1: ConnectableDevice?) {
    }

    override fun onDeviceUpdated(p0: DiscoveryManager?, p1: ConnectableDevice?) {
    }

    override fun onDeviceRemoved(p0: DiscoveryManager?, p1: ConnectableDevice?) {
    }

    override fun onDiscoveryFailed(p0: DiscoveryManager?, p1: ServiceCommandError?) {
    }

    /**
     * isInitialized guards the injected manager in case the activity is destroyed before
     * injection. Everything this screen registered or scheduled is released before
     * super.onDestroy.
     */
    override fun onDestroy() {
        if (this::mDiscoveryManager.isInitialized) {
            mDiscoveryManager.removeListener(this)
            mDiscoveryManager.stop()
        }
        dialogFragment?.safeDismiss()
        dialogFragment = null
        mListenedDevice?.removeListener(this)
        mListenedDevice = null
        stopTimer()
        super.onDestroy()
    }

    /**
     * Dismisses whatever dialog currently sits in the slot, the device picker included.
     */
    private fun hideLayoutPairing() {
        dialogFragment?.safeDismiss()
    }

    /**
     * The popup appears only when no review has been shown yet and the remote rating config
     * enables showing it.
     */
    private fun showRatingPopup() {
        if (!appPref.isAlreadyShowReview) {
            if (RemoteConfigValues.getRatingConfig().enableShowAtHome == true) {
                ratingHelper.showPopupReview(this, supportFragmentManager)
            }
        }
    }
}
