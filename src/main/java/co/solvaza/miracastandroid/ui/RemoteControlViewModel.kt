/*
 * Backs the remote-control screen: it keeps the selected TV and the haptic setting, turns raw
 * touchpad MotionEvents into arrow and OK presses, and routes each command to a control path. Each
 * command method reads currentDevice at call time. Samsung TVs go through SamsungControlManager,
 * and other devices go through the Connect SDK capability helpers. Touch events are queued into an
 * unbounded actor and handled one at a time, so the gesture fields previousActionMove and
 * actionDownPosition change only in arrival order. Samsung connection results arrive on the
 * manager's status stream and are written into state, which selectSamsungDevice first sets to
 * WaitForAllow.
 */
package co.solvaza.miracastandroid.ui

import android.app.Application
import android.view.MotionEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.solvaza.library.extension.pxToDp
import co.solvaza.library.extension.showLog
import co.solvaza.library.managers.logEventTracking
import co.solvaza.miracastandroid.base.BaseViewModel
import co.solvaza.miracastandroid.database.MiraSharePreference
import co.solvaza.miracastandroid.management.PickDeviceEvent
import co.solvaza.miracastandroid.ui.main.State
import co.solvaza.miracastandroid.utils.getDeviceInfo
import co.solvaza.miracastandroid.utils.isLGTV
import co.solvaza.miracastandroid.utils.isSamsungTV
import co.solvaza.miracastandroid.utils.keyControl
import co.solvaza.miracastandroid.utils.keyExtraControl
import co.solvaza.miracastandroid.utils.launchYoutubeCorrected
import co.solvaza.miracastandroid.utils.launcherControl
import co.solvaza.miracastandroid.utils.mediaControl
import co.solvaza.miracastandroid.utils.mouseControl
import co.solvaza.miracastandroid.utils.powerControl
import co.solvaza.miracastandroid.utils.powerExtraControl
import co.solvaza.miracastandroid.utils.textInputControl
import co.solvaza.miracastandroid.utils.tvControl
import co.solvaza.miracastandroid.utils.volumeControl
import co.solvaza.remoteSDK.samsung.SamsungControlManager
import co.solvaza.remoteSDK.samsung.socketObjects.RemoteControlKeys
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.capability.KeyControl
import com.connectsdk.service.capability.Launcher
import com.connectsdk.service.capability.VolumeControl
import com.connectsdk.service.capability.listeners.ResponseListener
import com.connectsdk.service.command.ServiceCommandError
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.kotlin.addTo
import java.util.Calendar
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Hilt injects the preference store and the Samsung manager; that manager is shared by the status
 * subscription in init and by every Samsung branch below.
 */
@HiltViewModel
class RemoteControlViewModel @Inject constructor(
    app: Application,
    val miraSharePreference: MiraSharePreference,
    val samsungControlManager: SamsungControlManager
) : BaseViewModel(app) {

    val notice = MutableLiveData<String>()

    /**
     * Seeded once from the stored preference at construction; toggleHaptic keeps the two in step
     * afterward.
     */
    private val _currentHaptic = MutableLiveData(miraSharePreference.isHapticOn)
    val currentHaptic: LiveData<Boolean> = _currentHaptic

    private val _currentDevice: MutableLiveData<ConnectableDevice> = MutableLiveData()
    val currentDevice: LiveData<ConnectableDevice> = _currentDevice

    /**
     * Persists the device ID before publishing the device. A null device stores an empty ID and
     * clears currentDevice; every command then falls to its non-Samsung branch, whose safe calls
     * do nothing. Uses setValue, so it must run on the main thread.
     */
    fun setCurrentDevice(device: ConnectableDevice?) {
        miraSharePreference.recentDeviceID = device?.id ?: ""
        _currentDevice.value = device
    }

    /**
     * Flips the stored preference rather than the LiveData value, so the preference decides the
     * new state if the two ever differ.
     */
    fun toggleHaptic() {
        val isEnable = !miraSharePreference.isHapticOn
        miraSharePreference.isHapticOn = isEnable
        _currentHaptic.value = isEnable
    }

    /**
     * Order matters: the device becomes current and state becomes WaitForAllow before connect
     * starts. A Success or ConnectionDenied result from the stream in init therefore lands after
     * the waiting state and replaces it.
     */
    fun selectSamsungDevice(device: ConnectableDevice) {
        setCurrentDevice(device)
        logEventTracking(PickDeviceEvent(device.getDeviceInfo()))
        _state.value = State.WaitForAllow(device)
        samsungControlManager.connect(device)
    }

    /**
     * Starts as Loading; internal visibility lets other code in the module write it, while the UI
     * reads the read-only state.
     */
    internal val _state = MutableStateFlow<State>(State.Loading)
    val state: StateFlow<State> = _state.asStateFlow()


    /**
     * Process MOVING action
     */
    var previousActionMove: Position? = null

    /**
     * Process CLICK action
     */
    var actionDownPosition: Position? = null

    // time to wait between 2 continuous key press
    val MIN_DELTA_TIME = 100

    // minimum delta to make sure that use has moved their fingers
    val MIN_DP_TO_MOVE = 25

    // maximum movement for a touch to still count as a tap
    val DELTA_ENTER_DP = 20
    /**
     * With unlimited capacity, trySend fails only once the actor is closed. consumeEach handles
     * events one by one on viewModelScope in the order they were sent, and the actor ends with
     * that scope.
     */
    private val detectActionActor = viewModelScope.actor<MotionEvent>(capacity = Channel.UNLIMITED) {
        consumeEach { e ->
            detectActionInternal(e)
        }
    }
    /**
     * Declared above init so it already holds null when the subscription is made; an initializer
     * placed after init would run later and overwrite a job started during subscription.
     */
    private var handleConnectionJob: Job? = null

    init {
        val disposable = samsungControlManager.connectionStatusEvent.subscribe {
            // Status events that carry no device are dropped without touching state.
            val deviceStatus = it.device ?: return@subscribe
            // Cancels a still-pending update so an older status cannot be applied after a newer
            // one.
            handleConnectionJob?.cancel()
            handleConnectionJob = viewModelScope.launch {
                // The two checks are independent; an event with neither flag set leaves state
                // unchanged.
                if (it.isConnectSuccess) {
                    _state.value = State.Success(deviceStatus.connectableDevice)
                }
                if (it.isConnectDenied) {
                    _state.value = State.ConnectionDenied(deviceStatus.connectableDevice)
                }
            }
        }
        // The subscription is held in BaseViewModel's compositeDisposable rather than in a field
        // here.
        disposable.addTo(compositeDisposable)
    }

    /**
     * Runs only from the actor. DOWN records the start point for both tap and swipe detection.
     * Each MOVE that passes the time and distance gates sends one arrow key and re-anchors at the
     * current point, so a long drag yields a series of presses. UP clears the swipe anchor and
     * sends OK when the release counts as a tap. Other actions, including cancel, are ignored and
     * leave any recorded positions in place until the next DOWN or UP.
     */
    private fun detectActionInternal(e: MotionEvent) {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                "KeyDown".showLog()
                actionDownPosition = Position(x = e.x, y = e.y)
                previousActionMove = actionDownPosition
            }
            MotionEvent.ACTION_MOVE -> {
                "KeyMove".showLog()
                // A MOVE with no preceding DOWN, or one that arrives after UP, is ignored.
                val previousAction = previousActionMove ?: return
                val dx = e.x - previousAction.x
                val dy = e.y - previousAction.y
                val currentTime = Calendar.getInstance().timeInMillis

                // The move is rejected when less than MIN_DELTA_TIME ms have passed since the
                // anchor's time. It is also rejected when the larger of |dx| and |dy|, truncated
                // to whole pixels and converted with pxToDp, is at most MIN_DP_TO_MOVE. Example:
                // if pxToDp maps 2 px to 1 dp, dx = -40 px and dy = 8 px give 20 dp, so nothing is
                // sent. dx = -60 px gives 30 dp and, once 100 ms have passed, pressLeft fires.
                if (
                    (
                            // this is continue action
                            currentTime - previousAction.time < MIN_DELTA_TIME ||
                                    // this action is too close to the previous one
                                    (abs(dx) >= abs(dy) && abs(dx).toInt().pxToDp() <= MIN_DP_TO_MOVE) ||
                                    (abs(dy) >= abs(dx) && abs(dy).toInt().pxToDp() <= MIN_DP_TO_MOVE)
                            )
                ) {
                    // do nothing
                    return
                }
                // The dominant axis picks the key. An exact tie such as dx = 30, dy = -30 takes
                // the vertical branch and sends up. Screen y grows downward, so positive dy means
                // down.
                if (abs(dx) > abs(dy)) {
                    if (dx < 0) {
                        pressLeft()
                    } else {
                        pressRight()
                    }
                } else {
                    if (dy > 0) {
                        pressDown()
                    } else {
                        pressUp()
                    }
                }
                // Re-anchoring means the next arrow needs another full threshold of travel from
                // this point.
                previousActionMove = Position(x = e.x, y = e.y)
            }
            MotionEvent.ACTION_UP -> {
                "KeyUp".showLog()
                // Cleared first so that stray MOVE events after release send nothing.
                previousActionMove = null

                val actionDown = actionDownPosition ?: return
                val dx = e.x - actionDown.x
                val dy = e.y - actionDown.y
                val currentTime = Calendar.getInstance().timeInMillis
                // A tap needs both a short press and little travel. Example: released 80 ms after
                // DOWN with dx = 10 px and dy = 4 px, which is 5 dp at 2 px per dp, is below
                // DELTA_ENTER_DP of 20 and sends OK. The same travel after 150 ms sends nothing.
                // Travel is measured from the DOWN point, so a swipe that already sent arrows and
                // ends near its start can still count.
                if (
                    (
                            // released quickly after the press
                            currentTime - actionDown.time < MIN_DELTA_TIME) &&
                    (
                            // fingers barely moved, treat as a tap
                            (abs(dx) >= abs(dy) && abs(dx).toInt().pxToDp() < DELTA_ENTER_DP) ||
                                    (abs(dy) >= abs(dx) && abs(dy).toInt().pxToDp() < DELTA_ENTER_DP)))
                    pressOk()

                // Reset whether or not OK fired, so the next tap needs a fresh DOWN.
                actionDownPosition = null
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Non-suspending entry point for the touch listener. The result of trySend is not checked, and
     * the actor processes the event later.
     */
    fun detectAction(e: MotionEvent) {
        detectActionActor.trySend(e)
    }

    /**
     * Samsung TVs get the returnBack key. Other devices get back through both keyExtraControl and
     * keyControl; each call is made only when that helper is non-null, so a device exposing both
     * receives both calls.
     */
    fun pressBack(listenerAction: ResponseListener<Any>) {
        when {
            (currentDevice.value?.isSamsungTV() == true) -> {
                samsungControlManager.sendRemoteControl(RemoteControlKeys.returnBack)
            }
            else -> {
                currentDevice.value?.keyExtraControl()?.back(listenerAction)
                currentDevice.value?.keyControl()?.back(listenerAction)
            }
        }
    }

    /**
     * Samsung connections close through the manager and others through the device itself. Neither
     * path clears currentDevice or state.
     */
    fun disconnect() {
        when {
            (currentDevice.value?.isSamsungTV() == true) -> {
                samsungControlManager.disconnect()
            }
            else -> {
                currentDevice.value?.disconnect()
            }
        }
    }

    /**
     * The listener is used only by launchYoutubeCorrected; the Samsung call takes none.
     */
    fun launchYoutube(listenerLaunchApp: Launcher.AppLaunchListener) {
        when {
            (currentDevice.value?.isSamsungTV() == true) -> {
                samsungControlManager.launchYoutube()
            }
            else -> {
                currentDevice.value?.launchYoutubeCorrected(listenerLaunchApp)
            }
        }
    }

    /**
     * The listener reaches only the Connect SDK launcher; the Samsung manager call takes none.
     */
    fun launchNetflix(listenerLaunchApp: Launcher.AppLaunchListener) {
        when {
            (currentDevice.value?.isSamsungTV() == true) -> {
                samsungControlManager.launchNetflix()
            }
            else -> {
                currentDevice.value?.launcherControl()?.launchNetflix("netflix", listenerLaunchApp)
            }
        }
    }

    /**
     * On non-Samsung devices two independent requests go out: volumeMute through keyExtraControl
     * when present, and the toggle below through volumeControl.
     */
    fun setMute(listenerAction: ResponseListener<Any>) {
        when {
            (currentDevice.value?.isSamsungTV() == true) -> {
                samsungControlManager.sendRemoteControl(RemoteControlKeys.mute)
            }
            else -> {
                currentDevice.value?.let {
                    it.keyExtraControl()?.volumeMute(
                        listenerAction
                    )
                }
                // This path reads the current mute state and sets the opposite. A TV that can't
                // report it is sent mute on.
                currentDevice.value?.volumeControl()?.let { volume ->
                    volume.getMute(object : VolumeControl.MuteListener {
                        override fun onSuccess(isMute: Boolean?) {
                            volume.setMute(
                                isMute != true,
                                listenerAction
                            )
                        }

                        override fun onError(error: ServiceCommandError?) {
                            volume.setMute(true, listenerAction)
                        }
                    })
                }
            }
        }
    }

    /**
     * The Samsung path narrows the offsets to Float and passes 500 to mouseMove; other devices
     * take the Double offsets unchanged.
     */
    fun move(dx: Double, dy: Double) {
        when {
            (currentDevice.value?.isSamsungTV() == true) -> {
                samsungControlManager.mouseMove(dx.toFloat(), dy.toFloat(), 500)
            }
            else -> {
                currentDevice.value?.mouseControl()?.move(dx, dy)
            }
        }
    }

    /**
     * LG is checked before Samsung and receives an explicit ENTER key code instead of ok(). The
     * listener defaults to null so the gesture code can call this without one.
     */
    fun pressOk(listenerAction: ResponseListener<Any>? = null) {
        if (currentDevice.value?.isLGTV() == true) {
            currentDevice.value?.keyControl()
                ?.sendKeyCode(KeyControl.KeyCode.ENTER, listenerAction)
        } else if (currentDevice.value?.isSamsungTV() == true) {
            samsungControlManager.sendRemoteControl(RemoteControlKeys.enter)
        } else {
            currentDevice.value?.keyExtraControl()?.ok(listenerAction)
            currentDevice.value?.keyControl()?.ok(listenerAction)
        }
    }

    /**
     * The null default lets gesture detection send arrows with no response handling; pressDown,
     * pressLeft and pressRight follow the same pattern.
     */
    fun pressUp(listenerAction: ResponseListener<Any>? = null) {
        when {
            (currentDevice.value?.isSamsungTV() == true) -> {
                samsungControlManager.sendRemoteControl(RemoteControlKeys.up)
            }
            else -> {
                currentDevice.value?.keyExtraControl()?.up(listenerAction)
                currentDevice.value?.keyControl()?.up(listenerAction)
            }
        }
    }

    fun pressDown(listenerAction: ResponseListener<Any>? = null) {
        when {
            (currentDevice.value?.isSamsungTV() == true) -> {
                samsungControlManager.sendRemoteControl(RemoteControlKeys.down)
            }
            else -> {
                currentDevice.value?.keyExtraControl()?.down(listenerAction)
                currentDevice.value?.keyControl()?.down(listenerAction)
            }
        }
    }

    fun pressLeft(listenerAction: ResponseListener<Any>? = null) {
        when {
            (currentDevice.value?.isSamsungTV() == true) -> {
                samsungControlManager.sendRemoteControl(RemoteControlKeys.left)
            }
            else -> {
                currentDevice.value?.keyExtraControl()?.left(listenerAction)
                currentDevice.value?.keyControl()?.left(listenerAction)
            }
        }
    }

    fun pressRight(listenerAction: ResponseListener<Any>? = null) {
        when {
            (currentDevice.value?.isSamsungTV() == true) -> {
                samsungControlManager.sendRemoteControl(RemoteControlKeys.right)
            }
            else -> {
                currentDevice.value?.keyExtraControl()?.right(listenerAction)
                currentDevice.value?.keyControl()?.right(listenerAction)
            }
        }
    }

    /**
     * Together with sendDelete and sendEnter this forms the keyboard path; on Samsung TVs the
     * enter step is finishSendText rather than a key press.
     */
    fun sendText(text: String) {
        when {
            (currentDevice.value?.isSamsungTV() == true) -> {
                samsungControlManager.sendText(text)
            }
            else -> {
                currentDevice.value?.textInputControl()?.sendText(text)
            }
        }
    }

    fun sendDelete() {
        when {
            (currentDevice.value?.isSamsungTV() == true) -> {
                samsungControlManager.sendDelete()
            }
            else -> {
                currentDevice.value?.textInputControl()?.sendDelete()
            }
        }
    }

    fun sendEnter() {
        when {
            (currentDevice.value?.isSamsungTV() == true) -> {
                samsungControlManager.finishSendText()
            }
            else -> {
                currentDevice.value?.textInputControl()?.sendEnter()
            }
        }
    }

    /**
     * Only a power-off is sent on both paths; non-Samsung devices are tried through both power
     * helpers.
     */
    fun pressPower(listenerAction: ResponseListener<Any>) {
        when {
            (currentDevice.value?.isSamsungTV() == true) -> {
                samsungControlManager.sendRemoteControl(RemoteControlKeys.powerOff)
            }
            else -> {
                currentDevice.value?.powerExtraControl()?.powerOff(listenerAction)
                currentDevice.value?.powerControl()?.powerOff(listenerAction)
            }
        }
    }

    fun pressHome(listenerAction: ResponseListener<Any>) {
        when {
            (currentDevice.value?.isSamsungTV() == true) -> {
                samsungControlManager.sendRemoteControl(RemoteControlKeys.home)
            }
            else -> {
                currentDevice.value?.keyExtraControl()?.home(listenerAction)
                currentDevice.value?.keyControl()?.home(listenerAction)
            }
        }
    }

    fun pressMenu(listenerAction: ResponseListener<Any>) {
        when {
            (currentDevice.value?.isSamsungTV() == true) -> {
                samsungControlManager.sendRemoteControl(RemoteControlKeys.menu)
            }
            else -> {
                currentDevice.value?.keyExtraControl()?.menu(listenerAction)
                // Connect SDK's key capability has no menu key, so those TVs get home.
                currentDevice.value?.keyControl()?.home(listenerAction)
            }
        }
    }

    /**
     * Volume keys go to keyExtraControl and volumeControl, not keyControl; pressVolDown mirrors
     * this.
     */
    fun pressVolUp(listenerAction: ResponseListener<Any>) {
        when {
            (currentDevice.value?.isSamsungTV() == true) -> {
                samsungControlManager.sendRemoteControl(RemoteControlKeys.volumeUp)
            }
            else -> {
                currentDevice.value?.keyExtraControl()?.volumeUp(listenerAction)
                currentDevice.value?.volumeControl()?.volumeUp(listenerAction)
            }
        }
    }

    fun pressVolDown(listenerAction: ResponseListener<Any>) {
        when {
            (currentDevice.value?.isSamsungTV() == true) -> {
                samsungControlManager.sendRemoteControl(RemoteControlKeys.volumeDown)
            }
            else -> {
                currentDevice.value?.keyExtraControl()?.volumeDown(listenerAction)
                currentDevice.value?.volumeControl()?.volumeDown(listenerAction)
            }
        }
    }

    /**
     * Channel changes use keyExtraControl and tvControl on non-Samsung devices, both called when
     * present.
     */
    fun pressChanelUp(listenerAction: ResponseListener<Any>) {
        when {
            (currentDevice.value?.isSamsungTV() == true) -> {
                samsungControlManager.sendRemoteControl(RemoteControlKeys.channelUp)
            }
            else -> {
                currentDevice.value?.keyExtraControl()?.channelUp(listenerAction)
                currentDevice.value?.tvControl()?.channelUp(listenerAction)
            }
        }
    }

    fun pressChanelDown(listenerAction: ResponseListener<Any>) {
        when {
            (currentDevice.value?.isSamsungTV() == true) -> {
                samsungControlManager.sendRemoteControl(RemoteControlKeys.channelDown)
            }
            else -> {
                currentDevice.value?.keyExtraControl()?.channelDown(listenerAction)
                currentDevice.value?.tvControl()?.channelDown(listenerAction)
            }
        }
    }

    /**
     * Outside Samsung, play and pause use only mediaControl, with no extra-key call.
     */
    fun pressPlay(listenerAction: ResponseListener<Any>) {
        when {
            (currentDevice.value?.isSamsungTV() == true) -> {
                samsungControlManager.sendRemoteControl(RemoteControlKeys.play)
            }
            else -> {
                currentDevice.value?.mediaControl()?.play(listenerAction)
            }
        }
    }

    fun pressPause(listenerAction: ResponseListener<Any>) {
        when {
            (currentDevice.value?.isSamsungTV() == true) -> {
                samsungControlManager.sendRemoteControl(RemoteControlKeys.pause)
            }
            else -> {
                currentDevice.value?.mediaControl()?.pause(listenerAction)
            }
        }
    }

}
