/*
 * Lists TV devices in a RecyclerView by acting as a listener for both ConnectSDK discovery and
 * Samsung multiscreen search. Each callback is posted to the view's thread before it touches the
 * DeviceAdapter. ConnectSDK devices with the DIAL or AirPlay service id are skipped. Samsung
 * services are converted to ConnectableDevice objects, and the picker listener is notified
 * whenever they are added or removed.
 */
package co.solvaza.miracastandroid.customViews

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.DiscoveryManagerListener
import com.connectsdk.service.command.ServiceCommandError
import com.samsung.multiscreen.Search
import com.samsung.multiscreen.Service

class RecyclerDeviceView(context: Context, val listener: DevicePickerListener) :
    RecyclerView(context), DiscoveryManagerListener,
    Search.OnServiceFoundListener,
    Search.OnServiceLostListener {

    var pickerAdapter: DeviceAdapter = DeviceAdapter(context, listener)

    init {
        adapter = pickerAdapter
    }

    override fun onDiscoveryFailed(manager: DiscoveryManager, error: ServiceCommandError) {
        // A discovery failure clears every listed device, Samsung entries included.
        post { pickerAdapter.clear() }
    }

    override fun onDeviceAdded(manager: DiscoveryManager, device: ConnectableDevice) {
        post {
            if (device.serviceId != "DIAL" && device.serviceId != "AirPlay" ) {
                pickerAdapter.addOrReplace(device)
            }
        }
    }

    override fun onDeviceUpdated(manager: DiscoveryManager, device: ConnectableDevice) {
        post {
            // The whole list is redrawn, since no position is known for the updated device.
            pickerAdapter.notifyDataSetChanged()
        }
    }

    override fun onDeviceRemoved(manager: DiscoveryManager, device: ConnectableDevice) {
        post {
            pickerAdapter.remove(device)
        }
    }

    override fun onFound(samsungService: Service?) {
        samsungService?.let {
            post {
                val device = samsungService.convertToTVDevice()
                pickerAdapter.addOrReplace(device, true)
                listener.onEndlessSearchDeviceChanged()
            }
        }
    }

    override fun onLost(samsungService: Service?) {
        samsungService?.let {
            post {
                // A fresh ConnectableDevice is built from the lost service, so removal depends on
                // how the adapter matches devices.
                val device = samsungService.convertToTVDevice()
                pickerAdapter.remove(device, true)
                listener.onEndlessSearchDeviceChanged()
            }
        }
    }
}

// Wraps a Samsung multiscreen service as a ConnectSDK device
private fun Service.convertToTVDevice(): ConnectableDevice {
    // Null host, name or version become empty strings, and the third argument is always empty.
    val tv = ConnectableDevice(
        this.uri.host ?: "",
        this.name ?: "",
        "",
        this.version ?: ""
    )
    tv.serviceId = "Samsung TV"
    // Marked as ready so the device needs no further capability loading.
    tv.featuresReady = true
    return tv
}
