package co.solvaza.miracastandroid.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Read access to the phone's photos or videos: full (all media), partial (only the media the user
 * picked, Android 14 and later) or denied.
 */
object MediaPermissionHelper {

    private const val PREF_NAME = "media_permission"
    private const val KEY_REQUESTED = "requested"

    /**
     * The permissions to request: the media permission of the type (with the "selected media"
     * permission from Android 14), or storage read before Android 13.
     */
    private fun permissions(isPhoto: Boolean): Array<String> = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> arrayOf(
            fullPermission(isPhoto),
            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
        )
        else -> arrayOf(fullPermission(isPhoto))
    }

    private fun fullPermission(isPhoto: Boolean): String = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
            if (isPhoto) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_MEDIA_VIDEO
        else -> Manifest.permission.READ_EXTERNAL_STORAGE
    }

    private fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    private fun request(activity: Activity, isPhoto: Boolean, launcher: ActivityResultLauncher<Array<String>>) {
        activity.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(KEY_REQUESTED, true).apply()
        launcher.launch(permissions(isPhoto))
    }

    fun checkPermissionState(activity: Activity, isPhoto: Boolean): PermissionState {
        val permission = fullPermission(isPhoto)
        return when {
            isGranted(activity, permission) -> PermissionState.FULL_ACCESS
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                    isGranted(activity, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) ->
                PermissionState.PARTIAL_ACCESS
            // Before the first request the system shows no rationale either, so that case can
            // still ask; after a request without rationale the system no longer shows its dialog.
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) ||
                    !activity.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                        .getBoolean(KEY_REQUESTED, false) -> PermissionState.DENIED_CAN_REQUEST
            else -> PermissionState.DENIED_CANT_REQUEST
        }
    }

    /**
     * Loads at once when some media can be read, otherwise asks for the permissions; the
     * launcher's callback loads after the answer.
     */
    fun checkForLoadMedia(
        activity: Activity,
        isPhoto: Boolean,
        loadMedia: () -> Unit,
        launcher: ActivityResultLauncher<Array<String>>
    ) {
        when (checkPermissionState(activity, isPhoto)) {
            PermissionState.FULL_ACCESS, PermissionState.PARTIAL_ACCESS -> loadMedia()
            else -> request(activity, isPhoto, launcher)
        }
    }

    /**
     * Partial access asks again, so the system lets the user pick more media or allow all. A
     * denial that can no longer be asked opens the app's settings page.
     */
    fun handleReselectMedia(
        activity: Activity,
        isPhoto: Boolean,
        launcher: ActivityResultLauncher<Array<String>>
    ) {
        when (checkPermissionState(activity, isPhoto)) {
            PermissionState.PARTIAL_ACCESS, PermissionState.DENIED_CAN_REQUEST ->
                request(activity, isPhoto, launcher)
            PermissionState.DENIED_CANT_REQUEST -> activity.startActivity(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.packageName, null)
                )
            )
            PermissionState.FULL_ACCESS -> {}
        }
    }
}
