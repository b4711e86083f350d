package co.solvaza.remoteSDK.sony

import co.solvaza.remoteSDK.KeyCode
import co.solvaza.remoteSDK.KeyControl
import co.solvaza.remoteSDK.PowerControl
import com.connectsdk.core.Util
import com.connectsdk.discovery.DiscoveryFilter
import com.connectsdk.service.DeviceService
import com.connectsdk.service.capability.Launcher
import com.connectsdk.service.capability.TextInputControl
import com.connectsdk.service.capability.listeners.ResponseListener
import com.connectsdk.service.command.ServiceCommandError
import com.connectsdk.service.config.ServiceDescription
import com.connectsdk.service.sessions.LaunchSession
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.Credentials
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Sony Bravia TVs through their REST API on the TV's port 80. Connecting registers this app with
 * the TV (accessControl actRegister); a TV that asks for it shows a PIN, which comes back through
 * sendPairingKey and is sent as basic auth, and the TV's auth cookie is then kept. Keys are sent
 * as IRCC codes (SOAP X_SendIRCC), whose values the TV lists in getRemoteControllerInfo. Text
 * fills the TV's open text form (appControl setTextForm, which takes the whole text), and apps
 * start by the uri the TV gives them in getApplicationList (appControl setActiveApp).
 */
class SonyService(serviceDescription: ServiceDescription) : DeviceService(serviceDescription), KeyControl, PowerControl,
    TextInputControl, Launcher {

    private val client = OkHttpClient.Builder()
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .build()

    /** Requests run one at a time, so keys reach the TV in the order they were pressed. */
    private val executor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "SonyService").apply { isDaemon = true }
    }

    @Volatile
    private var authCookie: String? = null

    /** What has been typed into the TV's text form since the last enter. */
    private val typed = StringBuilder()

    /** IRCC code by Sony key name, read from the TV once. */
    private var irccCodes: Map<String, String>? = null

    private val baseUrl: String
        get() = "http://${serviceDescription.ipAddress}:$port/sony/"

    override fun connect() = register(null)

    override fun sendPairingKey(pairingKey: String?) = register(pairingKey.orEmpty())

    override fun disconnect() {
        authCookie = null
        super.disconnect()
    }

    private fun register(pin: String?) {
        executor.execute {
            val body = JSONObject()
                .put("method", "actRegister")
                .put("id", 8)
                .put("version", "1.0")
                .put("params", JSONArray()
                    .put(JSONObject().put("clientid", CLIENT_ID).put("nickname", NICKNAME).put("level", "private"))
                    .put(JSONArray().put(JSONObject().put("value", "yes").put("function", "WOL"))))
            val request = Request.Builder()
                .url(baseUrl + "accessControl")
                .post(body.toString().toRequestBody(JSON))
                .apply { pin?.let { header("Authorization", Credentials.basic("", it)) } }
                .build()
            try {
                client.newCall(request).execute().use { response ->
                    when {
                        response.isSuccessful -> {
                            response.headers("Set-Cookie").firstOrNull { it.startsWith("auth=") }
                                ?.let { authCookie = it.substringBefore(';') }
                            reportConnected()
                        }
                        response.code == 401 && pin == null -> reportPairingRequired(DeviceService.PairingType.PIN_CODE)
                        response.code == 401 -> reportConnectionFailure(ServiceCommandError("Sony TV pairing failed: the PIN was not accepted"))
                        else -> reportConnectionFailure(ServiceCommandError("Sony TV answered HTTP ${response.code}"))
                    }
                }
            } catch (e: IOException) {
                reportConnectionFailure(ServiceCommandError("Sony TV at ${serviceDescription.ipAddress} did not answer: ${e.message}", e))
            }
        }
    }

    override fun back(listener: ResponseListener<Any>?) = sendKey(KeyCode.BACK, listener)

    override fun ok(listener: ResponseListener<Any>?) = sendKey(KeyCode.CONFIRM, listener)

    override fun up(listener: ResponseListener<Any>?) = sendKey(KeyCode.KEY_UP, listener)

    override fun down(listener: ResponseListener<Any>?) = sendKey(KeyCode.KEY_DOWN, listener)

    override fun left(listener: ResponseListener<Any>?) = sendKey(KeyCode.KEY_LEFT, listener)

    override fun right(listener: ResponseListener<Any>?) = sendKey(KeyCode.KEY_RIGHT, listener)

    override fun home(listener: ResponseListener<Any>?) = sendKey(KeyCode.HOME, listener)

    override fun menu(listener: ResponseListener<Any>?) = sendKey(KeyCode.OPTIONS, listener)

    override fun volumeUp(listener: ResponseListener<Any>?) = sendKey(KeyCode.VOLUME_UP, listener)

    override fun volumeDown(listener: ResponseListener<Any>?) = sendKey(KeyCode.VOLUME_DOWN, listener)

    override fun volumeMute(listener: ResponseListener<Any>?) = sendKey(KeyCode.MUTE, listener)

    override fun channelUp(listener: ResponseListener<Any>?) = sendKey(KeyCode.CHANNEL_UP, listener)

    override fun channelDown(listener: ResponseListener<Any>?) = sendKey(KeyCode.CHANNEL_DOWN, listener)

    override fun powerOff(listener: ResponseListener<Any>?) = sendKey(KeyCode.POWER, listener)

    private fun sendKey(keyCode: KeyCode, listener: ResponseListener<Any>?) {
        executor.execute {
            try {
                val name = irccName(keyCode)
                val code = (irccCodes ?: readIrccCodes().also { irccCodes = it })[name]
                if (code == null) {
                    Util.postError(listener, ServiceCommandError("Sony TV has no $name key"))
                    return@execute
                }
                val envelope = "<?xml version=\"1.0\"?>" +
                        "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" " +
                        "s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>" +
                        "<u:X_SendIRCC xmlns:u=\"$IRCC_SERVICE\"><IRCCCode>$code</IRCCCode></u:X_SendIRCC>" +
                        "</s:Body></s:Envelope>"
                val request = Request.Builder()
                    .url(baseUrl + "IRCC")
                    .post(envelope.toRequestBody(XML))
                    .header("SOAPACTION", "\"$IRCC_SERVICE#X_SendIRCC\"")
                    .apply { authCookie?.let { header("Cookie", it) } }
                    .build()
                client.newCall(request).execute().use { response ->
                    if (response.isSuccessful) {
                        Util.postSuccess(listener, response.code)
                    } else {
                        Util.postError(listener, ServiceCommandError("Sony TV answered HTTP ${response.code} to $name"))
                    }
                }
            } catch (e: Exception) {
                Util.postError(listener, ServiceCommandError("Sony TV did not answer: ${e.message}", e))
            }
        }
    }

    override fun sendText(input: String?) {
        typed.append(input.orEmpty())
        setTextForm(typed.toString())
    }

    override fun sendDelete() {
        if (typed.isNotEmpty()) typed.setLength(typed.length - 1)
        setTextForm(typed.toString())
    }

    override fun sendEnter() {
        typed.setLength(0)
        sendKey(KeyCode.CONFIRM, null)
    }

    private fun setTextForm(text: String) {
        executor.execute {
            try {
                call("appControl", "setTextForm", "1.1", JSONArray().put(JSONObject().put("text", text)))
            } catch (e: IOException) {
                Util.log("SonyService", "setTextForm: ${e.message}")
            }
        }
    }

    /** appId is a title as the TV lists its apps ("YouTube", "Netflix"), or an app's uri. */
    override fun launchApp(appId: String?, listener: Launcher.AppLaunchListener?) {
        executor.execute {
            try {
                val apps = call("appControl", "getApplicationList", "1.0", JSONArray()).getJSONArray(0)
                val uri = (0 until apps.length()).map { apps.getJSONObject(it) }
                    .firstOrNull { it.optString("uri") == appId || it.optString("title").equals(appId, true) }
                    ?.getString("uri")
                if (uri == null) {
                    Util.postError(listener, ServiceCommandError("Sony TV has no app $appId"))
                    return@execute
                }
                call("appControl", "setActiveApp", "1.0", JSONArray().put(JSONObject().put("uri", uri)))
                Util.postSuccess(listener, LaunchSession(uri))
            } catch (e: Exception) {
                Util.postError(listener, ServiceCommandError("Sony TV did not start $appId: ${e.message}", e))
            }
        }
    }

    override fun launchYouTube(contentId: String?, listener: Launcher.AppLaunchListener?) = launchApp("YouTube", listener)

    override fun launchNetflix(contentId: String?, listener: Launcher.AppLaunchListener?) = launchApp("Netflix", listener)

    /** A REST call with the auth cookie; gives the "result" array, or throws on an HTTP or API error. */
    private fun call(service: String, method: String, version: String, params: JSONArray): JSONArray {
        val body = JSONObject().put("method", method).put("id", 60).put("version", version).put("params", params)
        val request = Request.Builder()
            .url(baseUrl + service)
            .post(body.toString().toRequestBody(JSON))
            .apply { authCookie?.let { header("Cookie", it) } }
            .build()
        client.newCall(request).execute().use { response ->
            val json = JSONObject(response.body?.string().orEmpty().ifEmpty { "{}" })
            if (!response.isSuccessful || json.has("error")) throw IOException("$method: HTTP ${response.code} ${json.optJSONArray("error")}")
            return json.optJSONArray("result") ?: JSONArray()
        }
    }

    /** getRemoteControllerInfo answers [{bundle info}, [{"name": "Up", "value": "<code>"}, ...]]. */
    private fun readIrccCodes(): Map<String, String> {
        val keys = call("system", "getRemoteControllerInfo", "1.0", JSONArray()).getJSONArray(1)
        return (0 until keys.length()).map { keys.getJSONObject(it) }
            .associate { it.getString("name") to it.getString("value") }
    }

    /** Sony's name for a key. */
    private fun irccName(keyCode: KeyCode) = when (keyCode) {
        KeyCode.BACK -> "Return"
        KeyCode.CONFIRM -> "Confirm"
        KeyCode.KEY_UP -> "Up"
        KeyCode.KEY_DOWN -> "Down"
        KeyCode.KEY_LEFT -> "Left"
        KeyCode.KEY_RIGHT -> "Right"
        KeyCode.HOME -> "Home"
        KeyCode.OPTIONS -> "Options"
        KeyCode.VOLUME_UP -> "VolumeUp"
        KeyCode.VOLUME_DOWN -> "VolumeDown"
        KeyCode.MUTE -> "Mute"
        KeyCode.CHANNEL_UP -> "ChannelUp"
        KeyCode.CHANNEL_DOWN -> "ChannelDown"
        KeyCode.POWER -> "PowerOff"
        else -> keyCode.name
    }

    companion object {
        const val ID = "Sony"
        private const val SEARCH_TARGET = "urn:schemas-sony-com:service:ScalarWebAPI:1"
        private const val IRCC_SERVICE = "urn:schemas-sony-com:service:IRCC:1"
        private const val CLIENT_ID = "co.solvaza.remoteSDK:sony"
        private const val NICKNAME = "Remote"
        private const val TIMEOUT_SECONDS = 5L
        private val JSON = "application/json; charset=UTF-8".toMediaType()
        private val XML = "text/xml; charset=UTF-8".toMediaType()

        /** Port of the TV's REST API; settable so a test can point it at a stand-in. */
        @JvmStatic
        var port = 80

        @JvmStatic
        fun discoveryFilter() = DiscoveryFilter(ID, SEARCH_TARGET)
    }
}
