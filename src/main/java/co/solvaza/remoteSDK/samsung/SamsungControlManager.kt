/*
 * Drives a Samsung TV over its remote-control WebSocket. connect() replaces any current session
 * with a new SamsungTVDevice and, on a single background thread, reads any stored token and opens
 * a plain or TLS socket. The SocketListener compares its device by identity with currentDevice, so
 * callbacks from an abandoned socket are ignored. Key, text, mouse and app-launch messages are
 * sent only after the TV's connect event sets isConnected and are dropped before that. Results go
 * out on connectionStatusEvent, and remember() saves the token and the TV on the executor.
 */
package co.solvaza.remoteSDK.samsung

import android.app.Application
import android.util.Base64
import co.solvaza.miracastandroid.database.AppDatabase
import co.solvaza.miracastandroid.database.CachedRemoteDevice
import co.solvaza.miracastandroid.database.SocketConnectionData
import co.solvaza.remoteSDK.samsung.socketObjects.RemoteControlKeys
import com.connectsdk.device.ConnectableDevice
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject

/**
 * Remote control of Samsung (Tizen) TVs over the TV's remote-control WebSocket channel:
 * ws://<tv>:8001/api/v2/channels/samsung.remote.control?name=<base64 app name>, or
 * wss://<tv>:8002/...&token=<token> once the TV has given this app a token. The TV asks the user
 * to allow the app; "ms.channel.connect" means allowed, "ms.channel.unauthorized" (or
 * "ms.channel.timeOut") means denied. Each result is published on connectionStatusEvent.
 * The token and the TV are remembered in the app database (SocketConnectionData,
 * CachedRemoteDevice).
 */
class SamsungControlManager(private val app: Application) {

    /**
     * Identity token for one connect() call: every call wraps the device anew, so !== tells
     * sessions apart even for the same TV.
     */
    class SamsungTVDevice(val connectableDevice: ConnectableDevice)

    /**
     * A success has isConnectSuccess set; a denial or an early failure has isConnectDenied set.
     */
    class ConnectionStatus(
        val device: SamsungTVDevice?,
        val isConnectSuccess: Boolean = false,
        val isConnectDenied: Boolean = false,
    )

    /**
     * Serialized because onNext is called from socket callback threads; hide() keeps subscribers
     * from emitting into it.
     */
    private val statusSubject = PublishSubject.create<ConnectionStatus>().toSerialized()
    val connectionStatusEvent: Observable<ConnectionStatus> = statusSubject.hide()

    /**
     * Connections that are not established within ten seconds fail, which ends the attempt as
     * denied.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .build()

    /** The TV's 8002 endpoint uses a self-signed certificate, so it is accepted as is. */
    private val secureClient: OkHttpClient by lazy {
        val trustAll = object : X509TrustManager {
            override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
            }

            override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
            }

            override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
        }
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf<TrustManager>(trustAll), SecureRandom())
        client.newBuilder()
            .sslSocketFactory(sslContext.socketFactory, trustAll)
            .hostnameVerifier { _, _ -> true }
            .build()
    }

    /**
     * Built on first use, which is on the executor thread inside connect() or remember().
     */
    private val dao by lazy { AppDatabase.getInstance(app).myDao() }

    /** Database work and socket set-up run here, off the caller's thread. */
    private val executor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "SamsungControlManager").apply { isDaemon = true }
    }

    /**
     * Cleared by closeSocket(); listener callbacks return early unless it is still their own
     * device.
     */
    @Volatile
    private var currentDevice: SamsungTVDevice? = null

    @Volatile
    private var webSocket: WebSocket? = null

    /**
     * True only between the TV's connect event and the next closeSocket(); send() drops every
     * message while it is false.
     */
    @Volatile
    private var isConnected = false

    /** Text typed so far; the TV's input field is replaced with it on each change. */
    private var inputText = ""

    /**
     * Sent base64-encoded as the name query parameter.
     */
    private val appName: String
        get() = app.applicationInfo.loadLabel(app.packageManager).toString()

    fun connect(device: ConnectableDevice) {
        // Ends any earlier session before the new device becomes current.
        closeSocket()
        val tv = SamsungTVDevice(device)
        currentDevice = tv
        executor.execute {
            // Without an address nothing is opened and no status is published.
            val host = device.ipAddress ?: return@execute
            val token = storedToken(host)
            // Example with a stored token: https on securePort 8002 with a token query parameter.
            // Without a token: http on port 8001, carrying the name parameter only.
            val url = HttpUrl.Builder()
                .scheme(if (token != null) "https" else "http")
                .host(host)
                .port(if (token != null) securePort else port)
                .addPathSegments("api/v2/channels/samsung.remote.control")
                .addQueryParameter("name", base64(appName))
                .apply { token?.let { addQueryParameter("token", it) } }
                .build()
            val request = Request.Builder().url(url).build()
            // A disconnect() or a newer connect() during the database lookup makes this attempt
            // stop here.
            if (currentDevice !== tv) return@execute
            webSocket = (if (token != null) secureClient else client).newWebSocket(request, SocketListener(tv))
        }
    }

    fun disconnect() {
        // Must run before closeSocket(), which clears currentDevice.
        currentDevice?.connectableDevice?.featuresReady = false
        closeSocket()
    }

    /** Stops waiting for the user's answer on the TV, without reporting a result. */
    fun cancelPairing() {
        // closeSocket() clears currentDevice first, so the listener ignores this socket's closing
        // and publishes nothing.
        closeSocket()
    }

    fun sendRemoteControl(key: RemoteControlKeys) {
        sendRemote(JSONObject().apply {
            put("Cmd", "Click")
            put("DataOfCmd", key.key)
            put("Option", "false")
            put("TypeOfRemote", "SendRemoteKey")
        })
    }

    fun sendText(text: String) {
        // The whole text replaces the buffer, and the full string is sent again.
        inputText = text
        sendInputString()
    }

    fun sendDelete() {
        // Example: "abc" becomes "ab"; on an empty buffer it stays empty and an empty string is
        // sent.
        inputText = inputText.dropLast(1)
        sendInputString()
    }

    fun finishSendText() {
        // Clears the buffer so the next sendText or sendDelete starts fresh.
        inputText = ""
        sendRemote(JSONObject().put("TypeOfRemote", "SendInputEnd"))
    }

    fun mouseMove(dx: Float, dy: Float, time: Int) {
        sendRemote(JSONObject().apply {
            put("Cmd", "Move")
            put("Position", JSONObject().apply {
                // toInt truncates toward zero: 3.7 gives 3 and -2.9 gives -2.
                put("x", dx.toInt())
                put("y", dy.toInt())
                put("Time", time.toString())
            })
            put("TypeOfRemote", "ProcessMouseDevice")
        })
    }

    fun launchYoutube() {
        launchApp(YOUTUBE_APP_ID)
    }

    fun launchNetflix() {
        launchApp(NETFLIX_APP_ID)
    }

    private fun sendInputString() {
        sendRemote(JSONObject().apply {
            put("Cmd", base64(inputText))
            put("DataOfCmd", "base64")
            put("TypeOfRemote", "SendInputString")
        })
    }

    private fun launchApp(appId: String) {
        // App launches use the channel emit method rather than ms.remote.control, but are still
        // gated by isConnected in send().
        send(JSONObject().apply {
            put("method", "ms.channel.emit")
            put("params", JSONObject().apply {
                put("event", "ed.apps.launch")
                put("to", "host")
                put("data", JSONObject().apply {
                    put("appId", appId)
                    put("action_type", "DEEP_LINK")
                })
            })
        })
    }

    private fun sendRemote(params: JSONObject) {
        send(JSONObject().put("method", "ms.remote.control").put("params", params))
    }

    private fun send(message: JSONObject) {
        // Messages sent while not connected are silently dropped.
        if (isConnected) webSocket?.send(message.toString())
    }

    private fun closeSocket() {
        // The socket is read before the fields are cleared and cancelled last, so any callback it
        // triggers finds currentDevice already null and returns.
        val socket = webSocket
        currentDevice = null
        webSocket = null
        isConnected = false
        // Resetting the text buffer means a new session does not continue old input.
        inputText = ""
        socket?.cancel()
    }

    /**
     * NO_WRAP leaves out line breaks, which the URL query and the JSON fields require.
     */
    private fun base64(text: String) =
        Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    private fun storedToken(host: String): String? {
        val data: SocketConnectionData? = dao.getConnectionData(host)
        // An empty or missing token counts as none, so connect() falls back to the plain channel.
        return data?.let { JSONObject(it.jsonInfo).optString("token").ifEmpty { null } }
    }

    private fun remember(tv: SamsungTVDevice, data: JSONObject?) {
        val device = tv.connectableDevice
        val host = device.ipAddress ?: return
        // With null data the token is empty, so only the device is saved.
        val token = data?.optString("token").orEmpty()
        executor.execute {
            if (token.isNotEmpty()) {
                // The record is stored with securePort, the port that is used whenever this token
                // is present.
                dao.insertConnectionData(SocketConnectionData(host, securePort, data.toString()))
            }
            // The device is cached on every successful connect, with or without a token.
            dao.insertCachedRemoteDevice(CachedRemoteDevice(host, device.friendlyName, device.modelNumber.orEmpty()))
        }
    }

    private inner class SocketListener(private val tv: SamsungTVDevice) : WebSocketListener() {

        override fun onMessage(webSocket: WebSocket, text: String) {
            // Messages from a socket whose session has been replaced or closed are ignored.
            if (currentDevice !== tv) return
            val message = JSONObject(text)
            // Events other than connect, unauthorized and timeout are ignored.
            when (message.optString("event")) {
                EVENT_CONNECT -> {
                    isConnected = true
                    tv.connectableDevice.featuresReady = true
                    remember(tv, message.optJSONObject("data"))
                    statusSubject.onNext(ConnectionStatus(tv, isConnectSuccess = true))
                }
                EVENT_UNAUTHORIZED, EVENT_TIMEOUT -> fail()
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            // Replies to the close before the stale check, so even an abandoned socket completes
            // its close.
            webSocket.close(code, null)
            if (currentDevice !== tv) return
            // A close after the connect event is a dropped session and publishes nothing; a close
            // before it counts as a denial.
            if (isConnected) {
                tv.connectableDevice.featuresReady = false
                closeSocket()
            } else {
                fail()
            }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            if (currentDevice !== tv) return
            // As in onClosing, a failure after the connect event ends the session quietly, while
            // one before it reports a denial.
            if (isConnected) {
                tv.connectableDevice.featuresReady = false
                closeSocket()
            } else {
                fail()
            }
        }

        /** The TV refused the app or could not be reached before it allowed it. */
        private fun fail() {
            // State is reset before publishing, so subscribers reacting to the denial see no
            // session open.
            closeSocket()
            statusSubject.onNext(ConnectionStatus(tv, isConnectDenied = true))
        }
    }

    companion object {
        private const val EVENT_CONNECT = "ms.channel.connect"
        private const val EVENT_UNAUTHORIZED = "ms.channel.unauthorized"
        private const val EVENT_TIMEOUT = "ms.channel.timeOut"
        private const val YOUTUBE_APP_ID = "111299001912"
        private const val NETFLIX_APP_ID = "11101200001"
        private const val CONNECT_TIMEOUT_SECONDS = 10L

        /** Port of the TV's remote channel; settable so a test can point it at a stand-in. */
        @JvmStatic
        var port = 8001

        /** Port of the TLS remote channel used with a token. */
        @JvmStatic
        var securePort = 8002
    }
}
