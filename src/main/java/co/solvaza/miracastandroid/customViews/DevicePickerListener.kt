/*
 * Callbacks that the device picker list sends to its host screen.
 */
package co.solvaza.miracastandroid.customViews

import co.solvaza.miracastandroid.objects.TVDevice

interface DevicePickerListener {
    fun onPickDevice(device: TVDevice?)

    fun onEndlessSearchDeviceChanged()
}
