/*
 * Extension helpers over the Connect SDK ConnectableDevice: capability getters built on
 * getCapability, paired has… checks that accept a nullable device, brand and connection checks
 * based on name and service strings, and a YouTube launch that picks an app id per service. Each
 * has… check treats a non-null device with featuresReady as having the capability; before that
 * flag is set it asks whether the capability object exists. A null receiver always yields false.
 */
package co.solvaza.miracastandroid.utils

import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.capability.ExternalInputControl
import com.connectsdk.service.capability.KeyControl
import com.connectsdk.service.capability.Launcher
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.capability.MouseControl
import com.connectsdk.service.capability.PlaylistControl
import com.connectsdk.service.capability.PowerControl
import com.connectsdk.service.capability.TVControl
import com.connectsdk.service.capability.TextInputControl
import com.connectsdk.service.capability.ToastControl
import com.connectsdk.service.capability.VolumeControl
import com.connectsdk.service.capability.WebAppLauncher
import com.connectsdk.service.command.ServiceCommandError

fun ConnectableDevice.volumeControl() = getCapability(VolumeControl::class.java)
/**
 * && binds tighter than ||, so a ready device passes even without VolumeControl. Otherwise
 * VolumeControl or the remoteSDK KeyControl is enough. On null, each this?. call gives null, so
 * the result is false.
 */
fun ConnectableDevice?.hasVolumeControl() = (this != null && this.featuresReady || this?.volumeControl() != null || this?.keyExtraControl() != null)

fun ConnectableDevice.keyControl() = getCapability(KeyControl::class.java)
/**
 * This is the remoteSDK KeyControl, not the Connect SDK one. hasVolumeControl, hasKeyControl and
 * hasTvControl accept it as a fallback.
 */
fun ConnectableDevice.keyExtraControl() = getCapability(co.solvaza.remoteSDK.KeyControl::class.java)
fun ConnectableDevice?.hasKeyControl() = (this != null && this.featuresReady || this?.keyControl() != null || this?.keyExtraControl() != null)
fun ConnectableDevice?.hasKeyExtraControl() = (this != null && this.featuresReady || this?.keyExtraControl() != null)

fun ConnectableDevice.mediaControl() = getCapability(MediaControl::class.java)
fun ConnectableDevice?.hasMediaControl() = (this != null && this.featuresReady || this?.mediaControl() != null)

fun ConnectableDevice.tvControl() = getCapability(TVControl::class.java)
fun ConnectableDevice?.hasTvControl() = (this != null && this.featuresReady || this?.tvControl() != null || this?.keyExtraControl() != null)

fun ConnectableDevice.launcherControl() = getCapability(Launcher::class.java)
fun ConnectableDevice?.hasLauncherControl() = (this != null && this.featuresReady || this?.launcherControl() != null)

fun ConnectableDevice.textInputControl() = getCapability(TextInputControl::class.java)
fun ConnectableDevice?.hasTextInputControl() = (this != null && this.featuresReady || this?.textInputControl() != null)

fun ConnectableDevice.powerControl() = getCapability(PowerControl::class.java)
/**
 * The remoteSDK PowerControl is a second way for hasPowerControl to pass.
 */
fun ConnectableDevice.powerExtraControl() = getCapability(co.solvaza.remoteSDK.PowerControl::class.java)
fun ConnectableDevice?.hasPowerControl() =
    (this != null && this.featuresReady || this?.powerControl() != null || this?.powerExtraControl() != null)

fun ConnectableDevice.playlistControl() = getCapability(PlaylistControl::class.java)
fun ConnectableDevice?.hasPlaylistControl() = (this != null && this.featuresReady || this?.playlistControl() != null)

fun ConnectableDevice.mouseControl() = getCapability(MouseControl::class.java)
fun ConnectableDevice?.hasMouseControl() = (this != null && this.featuresReady || this?.mouseControl() != null)

fun ConnectableDevice.mediaPlayerControl() = getCapability(MediaPlayer::class.java)
fun ConnectableDevice?.hasMediaPlayerControl() = (this != null && this.featuresReady || this?.mediaPlayerControl() != null)

fun ConnectableDevice.externalInputControl() = getCapability(ExternalInputControl::class.java)
fun ConnectableDevice?.hasExternalInputControl() = (this != null && this.featuresReady || this?.externalInputControl() != null)

fun ConnectableDevice.toastControl() = getCapability(ToastControl::class.java)
fun ConnectableDevice?.hasToastControl() = (this != null && this.featuresReady || this?.toastControl() != null)

fun ConnectableDevice.webAppLauncherControl() = getCapability(WebAppLauncher::class.java)
fun ConnectableDevice?.hasWebAppLauncherControl() = (this != null && this.featuresReady || this?.webAppLauncherControl() != null)

/**
 * The app id comes from the first matching service, checked in order: webOS TV, Netcast TV, Roku,
 * else "YouTube". With no Launcher capability, the ?. call does nothing and the listener is never
 * called.
 */
fun ConnectableDevice.launchYoutubeCorrected(listener: Launcher.AppLaunchListener) {
    // This flag both selects the Roku id and switches to the generic launchApp. A device exposing
    // webOS TV and Roku gets the webOS id but is launched through launchApp.
    val hasRoku = getServiceByName("Roku") != null
    val appId = when {
        getServiceByName("webOS TV") != null -> "youtube.leanback.v4"
        getServiceByName("Netcast TV") != null -> "0000000000017498"
        hasRoku -> "837"
        else -> "YouTube"
    }
    if (hasRoku) {
        launcherControl()?.launchApp(appId, listener)
    } else {
        launcherControl()?.launchYouTube(appId, listener)
    }
}

fun ConnectableDevice.getDeviceInfo(): String = "$friendlyName $modelName $connectedServiceNames"
/**
 * The match ignores case. A null serviceId makes the second test false rather than throwing.
 */
fun ConnectableDevice.isSamsungTV() = friendlyName.contains("samsung", true) || serviceId?.toString()?.contains("samsung", true) == true
/**
 * The match is a substring test, and == true turns a null name list into false. For example,
 * "webOS TV, DLNA" gives true.
 */
fun ConnectableDevice.isLGTV() = connectedServiceNames?.contains("webos", true) == true
fun ConnectableDevice.isRokuTV() = connectedServiceNames?.contains("roku", true) == true
/**
 * Any service name containing "cast" in any case matches, for example "Chromecast".
 */
fun ConnectableDevice.isCastTV() = connectedServiceNames?.contains("cast", true) == true

fun ConnectableDevice.isCastable() = services.isNotEmpty()

/**
 * A null error or a null message gives false.
 */
fun ServiceCommandError?.isPairingFailed() = this?.message?.contains("pair", true) == true
/**
 * A Samsung device with featuresReady counts as connected even while isConnected is false.
 */
fun ConnectableDevice.isFullyConnected() = (isSamsungTV() && featuresReady) || isConnected

/**
 * A Samsung device with a non-empty IP is valid even with no services. Any other device needs at
 * least one service, as in isCastable.
 */
fun ConnectableDevice.isValid(): Boolean {
    if (isSamsungTV()) {
        ipAddress?.let {
            if (it.isNotEmpty()) return true
        }
    }
    if (services.isEmpty()) return false
    return true
}

/**
 * Only the target's connection state is checked, so a.equal(b) and b.equal(a) can differ. Name, IP
 * and service names must all be equal.
 */
fun ConnectableDevice.equal(target: com.connectsdk.device.ConnectableDevice) =
    target.isFullyConnected() && (friendlyName == target.friendlyName && ipAddress == target.ipAddress && connectedServiceNames == target.connectedServiceNames)
