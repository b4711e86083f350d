/*
 * Connection states for a selected device, from Loading through waiting for permission to success
 * or denial.
 */
package co.solvaza.miracastandroid.ui.main

import com.connectsdk.device.ConnectableDevice

sealed class State {
    class Success(val device: ConnectableDevice) : State()
    class WaitForAllow(val device: ConnectableDevice) : State()
    class ConnectionDenied(val device: ConnectableDevice) : State()
    object Loading : State()
}
