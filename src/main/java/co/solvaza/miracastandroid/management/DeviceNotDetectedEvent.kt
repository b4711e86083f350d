/*
 * Fixed tracking event whose one parameter repeats its name as both key and value.
 */
package co.solvaza.miracastandroid.management

import co.solvaza.library.managers.EventInfo

class DeviceNotDetectedEvent : EventInfo(
    "Device_not_detected",
    mapOf(
        "Device_not_detected" to "Device_not_detected",
    ),
)
