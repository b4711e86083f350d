/*
 * Looks up which store installed the app and sends it to analytics, at most once per install.
 * start() returns early when the preference flag is already set. Otherwise it asks the package
 * manager for the installer and falls back to "unknown". It then sends the result as a user
 * property and an event, and only after that sets the flag.
 */
package co.solvaza.library.managers

import android.content.Context
import android.os.Build
import android.os.Bundle

import co.solvaza.library.extension.getSharePref
import co.solvaza.library.extension.handleExecption

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Reports once per install where the app was installed from (the installing store's package, or
 * "unknown"), as an analytics user property and event.
 */
class ReferrerManager(
    private val context: Context,
    private val firebaseAnalytics: FirebaseAnalytics
) {

    fun start() {
        val pref = context.getSharePref()
        if (pref.getBoolean(REFERRER_TRACKED, false)) return
        val installer = try {
            // Android 11 (API 30) added getInstallSourceInfo; older versions can only use the
            // deprecated getInstallerPackageName.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getInstallerPackageName(context.packageName)
            }
        } catch (e: Exception) {
            // A failed lookup is reported and counts as no installer, so it is tracked as
            // "unknown" rather than skipped.
            e.handleExecption()
            null
        } ?: UNKNOWN
        firebaseAnalytics.setUserProperty(PROPERTY_INSTALL_SOURCE, installer)
        firebaseAnalytics.logEvent(EVENT_INSTALL_REFERRER, Bundle().apply {
            putString(PROPERTY_INSTALL_SOURCE, installer)
        })
        // The flag is written last, so if either analytics call throws, the source is sent again
        // on the next start.
        pref.edit().putBoolean(REFERRER_TRACKED, true).apply()
    }

    companion object {
        private const val REFERRER_TRACKED = "REFERRER_TRACKED"
        private const val PROPERTY_INSTALL_SOURCE = "install_source"
        private const val EVENT_INSTALL_REFERRER = "install_referrer"
        private const val UNKNOWN = "unknown"
    }
}
