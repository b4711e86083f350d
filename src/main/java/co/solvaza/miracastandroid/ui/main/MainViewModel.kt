/*
 * Holds the main screen's picked device and its Samsung connection state. selectSamsungDevice logs
 * the pick, moves state to WaitForAllow and asks SamsungControlManager to connect. The connection
 * status stream, subscribed in init, then moves state to Success or ConnectionDenied. The current
 * device is kept separately in LiveData, and its id is persisted to preferences.
 */
package co.solvaza.miracastandroid.ui.main

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.solvaza.library.managers.logEventTracking
import co.solvaza.miracastandroid.base.BaseViewModel
import co.solvaza.miracastandroid.database.MiraSharePreference
import co.solvaza.miracastandroid.management.PickDeviceEvent
import co.solvaza.miracastandroid.utils.getDeviceInfo
import co.solvaza.remoteSDK.samsung.SamsungControlManager
import com.connectsdk.device.ConnectableDevice
import io.reactivex.rxjava3.kotlin.addTo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(
    private val appPreference: MiraSharePreference,
    private val samsungControlManager: SamsungControlManager,
    app: Application,
) : BaseViewModel(app) {

    private val _currentDevice = MutableLiveData<ConnectableDevice?>()
    val currentDevice: LiveData<ConnectableDevice?>
        get() = _currentDevice

    /**
     * Starts as Loading until a device is selected.
     */
    private val _state: MutableStateFlow<State> = MutableStateFlow(State.Loading)
    val state: StateFlow<State> = _state.asStateFlow()

    fun setCurrentDevice(device: ConnectableDevice?) {
        // A null device stores an empty string as the recent id.
        appPreference.recentDeviceID = device?.id ?: ""
        _currentDevice.value = device
    }

    fun selectSamsungDevice(device: ConnectableDevice) {
        logEventTracking(PickDeviceEvent(device.getDeviceInfo()))
        // Set before connect, so any status event that follows can replace it.
        _state.value = State.WaitForAllow(device)
        samsungControlManager.connect(device)
    }

    var isReconnect = false

    private var handleConnectionJob: Job? = null

    init {
        samsungControlManager.connectionStatusEvent
            .subscribe { status ->
                status.device?.let { device ->
                    handleConnectionJob?.cancel()
                    handleConnectionJob = viewModelScope.launch {
                        if (status.isConnectSuccess) {
                            _state.value = State.Success(device.connectableDevice)
                        }

                        // Checked after success, so if both flags are set the final state is
                        // ConnectionDenied; if neither is set, the state is left unchanged.
                        if (status.isConnectDenied) {
                            _state.value = State.ConnectionDenied(device.connectableDevice)
                        }
                    }
                }
            }
            .addTo(compositeDisposable)
    }
}
