/*
 * Tracking event "pick_device" that sends the deviceInfo text under "device_info".
 */
package co.solvaza.miracastandroid.management

import co.solvaza.library.managers.EventInfo

class PickDeviceEvent(
    deviceInfo: String,
) : EventInfo(
    "pick_device",
    mapOf(
        "device_info" to deviceInfo,
    ),
)
