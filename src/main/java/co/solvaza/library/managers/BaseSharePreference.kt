package co.solvaza.library.managers

import android.app.Application
import android.content.Context

import co.solvaza.library.extension.getGsonInstance
import co.solvaza.library.extension.getSharePref
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.objects.DataPurchase

/**
 * The app's preferences. Values are kept in one preference file; apps extend this class with
 * their own keys.
 */
open class BaseSharePreference(app: Application) {

    val context: Context = app

    /**
     * Writes value under key. Int, Long, Float, Boolean, String and Set<String> are stored as
     * such; anything else as its JSON text.
     */
    fun storeData(key: String, value: Any) {
        val editor = context.getSharePref().edit()
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is String -> editor.putString(key, value)
            is Set<*> -> editor.putStringSet(key, value.map { it.toString() }.toSet())
            else -> editor.putString(key, getGsonInstance().toJson(value))
        }
        editor.apply()
    }

    /**
     * The purchase state last confirmed by billing, kept for starts without a billing answer.
     */
    var isAppPurchased: Boolean
        get() = context.getSharePref().getBoolean(IS_APP_PURCHASED, false)
        set(value) {
            storeData(IS_APP_PURCHASED, value)
        }

    /**
     * The last purchase billing reported; an empty DataPurchase when there is none.
     */
    var purchaseData: DataPurchase
        get() {
            val json = context.getSharePref().getString(PURCHASE_DATA, null) ?: return DataPurchase()
            return try {
                getGsonInstance().fromJson(json, DataPurchase::class.java) ?: DataPurchase()
            } catch (e: Exception) {
                e.handleExecption()
                DataPurchase()
            }
        }
        set(value) {
            storeData(PURCHASE_DATA, value)
        }

    /**
     * Whether a remote config fetch has succeeded on this install.
     */
    fun isRemoteConfigLoaded(): Boolean = context.getSharePref().getBoolean(REMOTE_CONFIG_LOADED, false)

    fun setRemoteConfigLoaded(loaded: Boolean) {
        storeData(REMOTE_CONFIG_LOADED, loaded)
    }

    companion object {
        private const val IS_APP_PURCHASED = "IS_APP_PURCHASED"
        private const val PURCHASE_DATA = "PURCHASE_DATA"
        private const val REMOTE_CONFIG_LOADED = "REMOTE_CONFIG_LOADED"
    }
}
