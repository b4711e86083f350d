/*
 * Maps ConnectableDevice ids to devices, with an in-memory cache in front of a JSON copy kept in
 * SharedPreferences. addDevice writes to both and saves the whole JSON; getDevice checks the cache
 * first and otherwise rebuilds a device from the JSON and caches it. Both methods are synchronized
 * on the store because they share the two maps.
 */
package co.solvaza.remoteSDK

import android.content.Context
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.device.ConnectableDeviceStore
import org.json.JSONObject

/**
 * Keeps the devices the app has connected to, by ConnectableDevice id. Devices added in this run
 * are returned as they are; the others are rebuilt (address, names, model, service id) from the
 * JSON kept in SharedPreferences, so the last TV is still known after a restart.
 */
class TVDeviceConnectableStore(context: Context) : ConnectableDeviceStore {

    private val preferences =
        context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Devices known in this process; getDevice returns these objects unchanged.
     */
    private val activeDevices = mutableMapOf<String, ConnectableDevice>()

    /**
     * Parsed once at construction; after that, only addDevice changes it.
     */
    private val storedDevices: JSONObject =
        preferences.getString(KEY_DEVICES, null)?.let { JSONObject(it) } ?: JSONObject()

    @Synchronized
    override fun addDevice(device: ConnectableDevice) {
        // A device without an id is neither cached nor stored.
        val id = device.id ?: return
        activeDevices[id] = device
        storedDevices.put(id, JSONObject().apply {
            put(KEY_IP_ADDRESS, device.ipAddress)
            put(KEY_FRIENDLY_NAME, device.friendlyName)
            put(KEY_MODEL_NAME, device.modelName)
            put(KEY_MODEL_NUMBER, device.modelNumber)
            put(KEY_SERVICE_ID, device.serviceId)
        })
        // The whole JSON object is written on every add, and a second add with the same id
        // replaces the earlier entry.
        preferences.edit().putString(KEY_DEVICES, storedDevices.toString()).apply()
    }

    @Synchronized
    override fun getDevice(id: String?): ConnectableDevice? {
        if (id.isNullOrEmpty()) return null
        activeDevices[id]?.let { return it }
        val json = storedDevices.optJSONObject(id) ?: return null
        // org.json drops keys put with a null value, so a missing field reads back here as "";
        // ifEmpty turns that into null, except for the friendly name, which stays "".
        val device = ConnectableDevice(
            json.optString(KEY_IP_ADDRESS).ifEmpty { null },
            json.optString(KEY_FRIENDLY_NAME),
            json.optString(KEY_MODEL_NAME).ifEmpty { null },
            json.optString(KEY_MODEL_NUMBER).ifEmpty { null }
        )
        device.id = id
        // serviceId stays unset when none was stored.
        json.optString(KEY_SERVICE_ID).ifEmpty { null }?.let { device.serviceId = it }
        // Caching the rebuilt device means later lookups return this same object.
        activeDevices[id] = device
        return device
    }

    companion object {
        private const val PREFERENCES_NAME = "tv_device_store"
        private const val KEY_DEVICES = "devices"
        private const val KEY_IP_ADDRESS = "ipAddress"
        private const val KEY_FRIENDLY_NAME = "friendlyName"
        private const val KEY_MODEL_NAME = "modelName"
        private const val KEY_MODEL_NUMBER = "modelNumber"
        private const val KEY_SERVICE_ID = "serviceId"
    }
}
