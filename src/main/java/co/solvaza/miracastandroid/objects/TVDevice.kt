package co.solvaza.miracastandroid.objects

import com.connectsdk.device.ConnectableDevice

/**
 * A row of the device list: a Connect SDK device, or a Samsung TV found by the multiscreen search
 * and wrapped as a ConnectableDevice. Two rows are equal when they are the same kind and point at
 * the same TV (address and name), so a device rebuilt from a lost Samsung service still matches
 * its row.
 */
class TVDevice(val device: ConnectableDevice, val isSamSungDevice: Boolean = false) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TVDevice) return false
        if (device === other.device) return isSamSungDevice == other.isSamSungDevice
        return isSamSungDevice == other.isSamSungDevice &&
                device.ipAddress == other.device.ipAddress &&
                device.friendlyName == other.device.friendlyName
    }

    override fun hashCode(): Int {
        var result = device.ipAddress?.hashCode() ?: 0
        result = 31 * result + device.friendlyName.hashCode()
        result = 31 * result + isSamSungDevice.hashCode()
        return result
    }
}
