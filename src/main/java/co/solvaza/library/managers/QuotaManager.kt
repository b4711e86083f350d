package co.solvaza.library.managers

import android.app.Application
import android.content.Context

import java.util.Calendar

/**
 * Daily usage quotas. Each quota key has a limit per day; onEvent counts one use and says whether
 * it was allowed. Counts are kept in preferences and start again at zero on a new day. A key with
 * no limit, or quotaLimit switched off, is never limited.
 */
class QuotaManager(
    app: Application,
    var quotaLimit: Boolean,
    quotaLimits: List<Pair<String, Int>>,
    private val onQuotaReach: (String) -> Unit
) {
    private val preferences = app.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    private val limits = mutableMapOf<String, Int>()

    init {
        quotaLimits.forEach { (key, limit) -> limits[key] = limit }
    }

    fun updateQuotaLimit(key: String, limit: Int) {
        limits[key] = limit
    }

    /**
     * Counts one use of [key]. Returns false, and reports the key to the quota callback, when
     * today's limit is already used up; the use is then not counted.
     */
    fun onEvent(key: String): Boolean {
        if (!quotaLimit) {
            return true
        }
        resetIfNewDay()
        val limit = limits[key] ?: return true
        val count = preferences.getInt(countKey(key), 0)
        if (count >= limit) {
            onQuotaReach(key)
            return false
        }
        preferences.edit().putInt(countKey(key), count + 1).apply()
        return true
    }

    /**
     * Whether today's limit of [key] is used up.
     */
    fun checkQuotaReach(key: String): Boolean {
        if (!quotaLimit) {
            return false
        }
        resetIfNewDay()
        val limit = limits[key] ?: return false
        return preferences.getInt(countKey(key), 0) >= limit
    }

    private fun resetIfNewDay() {
        val today = Calendar.getInstance().let {
            it.get(Calendar.YEAR) * 1000 + it.get(Calendar.DAY_OF_YEAR)
        }
        if (preferences.getInt(KEY_DAY, -1) != today) {
            val editor = preferences.edit().clear()
            editor.putInt(KEY_DAY, today).apply()
        }
    }

    private fun countKey(key: String) = "count_$key"

    companion object {
        private const val PREFERENCES_NAME = "quota_manager"
        private const val KEY_DAY = "quota_day"
    }
}
