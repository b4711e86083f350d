/*
 * Tracking event "pick_device_at_remote", the remote-screen counterpart of PickDeviceEvent, that
 * sends deviceInfo under "device_info".
 */
package co.solvaza.miracastandroid.management

import co.solvaza.library.managers.EventInfo

class PickDeviceAtRemoteEvent(
    deviceInfo: String,
) : EventInfo(
    "pick_device_at_remote",
    mapOf("device_info" to deviceInfo),
)
