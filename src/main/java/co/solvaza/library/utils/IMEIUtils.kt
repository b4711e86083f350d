package co.solvaza.library.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager

import co.solvaza.library.extension.handleExecption

object IMEIUtils {

    /**
     * The phone's IMEI where the app may still read it (before Android 10, with the phone state
     * permission); otherwise the device's ANDROID_ID. Null when neither is available.
     */
    @SuppressLint("HardwareIds", "MissingPermission")
    fun getDeviceIMEI(context: Context): String? {
        return try {
            val imei = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
            ) {
                val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                @Suppress("DEPRECATION")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) telephony?.imei else telephony?.deviceId
            } else {
                null
            }
            imei?.takeIf { it.isNotEmpty() }
                ?: Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            e.handleExecption()
            null
        }
    }
}
