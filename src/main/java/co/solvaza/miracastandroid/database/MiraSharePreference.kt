/*
 * Stores app flags and a set of timer values in shared preferences. Every property reads through
 * readPreference with its own default and writes through the inherited storeData. The timer start
 * times, dsMaxTime, dsDeepLink and dsTimerType combine into remaining-time values and validity
 * checks, which re-read storage on every access. A start time of 0 means that timer has not
 * started, and the checks treat it as still valid.
 */
package co.solvaza.miracastandroid.database

import android.app.Application
import co.solvaza.library.extension.convert
import co.solvaza.library.extension.getSharePref
import co.solvaza.library.managers.BaseSharePreference
import co.solvaza.miracastandroid.management.RemoteConfigValues
import co.solvaza.miracastandroid.utils.isDayOne
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MiraSharePreference @Inject constructor(app: Application) : BaseSharePreference(app) {

    // Reads a stored value of type T, falling back to defaultValue when nothing usable is stored.
    private inline fun <reified T> readPreference(key: String, defaultValue: T): T {
        // Dispatches on the reified class of T, so the typed getter matches the type the default
        // was given as. Types not listed fall to the else branch and always return defaultValue.
        val sharePref = context.getSharePref()
        val value: Any? = when (T::class) {
            Int::class -> sharePref.getInt(key, defaultValue as Int)
            Long::class -> sharePref.getLong(key, defaultValue as Long)
            Boolean::class -> sharePref.getBoolean(key, defaultValue as Boolean)
            String::class -> sharePref.getString(key, defaultValue as String)
            Float::class -> sharePref.getFloat(key, defaultValue as Float)
            // The string-set getter gets a null default, so a missing set falls through to the
            // elvis below and returns defaultValue.
            Set::class -> sharePref.getStringSet(key, null)
            else -> defaultValue
        }
        // A null from the read or from convert both end in defaultValue.
        return value?.convert<T>() ?: defaultValue
    }

    private val STOP_SHOW_ONBOARD = "STOP_SHOW_ONBOARD"

    var stopShowOnboard: Boolean
        get() = readPreference(STOP_SHOW_ONBOARD, false)
        set(value) {
            storeData(STOP_SHOW_ONBOARD, value)
        }

    private val REMOVE_ADS_ON_RESUME = "REMOVE_ADS_ON_RESUME"
    var shouldShowRemoveAdsOnResume: Boolean
        get() = readPreference(REMOVE_ADS_ON_RESUME, false)
        set(value) {
            storeData(REMOVE_ADS_ON_RESUME, value)
        }


    private val FIRST_TIME_CONNECTED = "FIRST_TIME_CONNECTED"
    /**
     * Defaults to true, so it reads true until something stores false.
     */
    var isFirstTimeConnected: Boolean
        get() = readPreference(FIRST_TIME_CONNECTED, true)
        set(value) {
            storeData(FIRST_TIME_CONNECTED, value)
        }

    private val RECENT_DEVICE_ID = "RECENT_DEVICE_ID"
    var recentDeviceID: String
        get() = readPreference(RECENT_DEVICE_ID, "")
        set(value) {
            storeData(RECENT_DEVICE_ID, value)
        }

    private val HAPTIC_ENABLE = "HAPTIC_ENABLE"
    var isHapticOn: Boolean
        get() = readPreference(HAPTIC_ENABLE, false)
        set(value) {
            storeData(HAPTIC_ENABLE, value)
        }

    private val SHOW_DS_FIRST_LOCALLY = "SHOW_DS_FIRST_LOCALLY"
    var showDsFirstLocally: Boolean
        get() = readPreference(SHOW_DS_FIRST_LOCALLY, false)
        set(value) {
            storeData(SHOW_DS_FIRST_LOCALLY, value)
        }

    private val COUNT_CONTROL = "COUNT_CONTROL"
    /**
     * The setter writes the whole value, so any increment is a read-then-write by the caller.
     */
    var countControl: Int
        get() = readPreference(COUNT_CONTROL, 0)
        set(value) {
            storeData(COUNT_CONTROL, value)
        }
    private val ALREADY_SHOW_REVIEW = "ALREADY_SHOW_REVIEW"
    var isAlreadyShowReview: Boolean
        get() = readPreference(ALREADY_SHOW_REVIEW, false)
        set(value) {
            storeData(ALREADY_SHOW_REVIEW, value)
        }

    private val DS_DEEPLINK = "DS_DEEPLINK"
    private val FIRST_OPEN_TIME = "FIRST_OPEN_TIME"
    private val DS_TIMER_TYPE = "DS_TIMER_TYPE"
    private val DS_TIMER_NAME = "DS_TIMER_NAME"

    private val DS1_START_TIME = "DS1_START_TIME"
    private val DS2_START_TIME = "DS2_START_TIME"
    private val DS_LUCKY_START_TIME = "DS_LUCKY_START_TIME"
    private val DS_MAX_TIME = "DS_MAX_TIME"

    /**
     * Remaining time is dsMaxTime minus the time elapsed since ds1StartTime. For example, with the
     * 300000 ms default and a start 60000 ms ago, the result is 240000. It turns negative once the
     * window has passed.
     */
    private val remainingDs1Timer: Long
        get() {
            val durationTime = System.currentTimeMillis() - ds1StartTime
            return dsMaxTime - durationTime
        }

    private val remainingDs2Timer: Long
        get() {
            val durationTime = System.currentTimeMillis() - ds2StartTime
            return dsMaxTime - durationTime
        }

    /**
     * Uses a fixed 5 minutes rather than dsMaxTime. While dsLuckyStartTime is 0, the elapsed time
     * counts as 0, so the result stays at 300000.
     */
    val remainingDsLuckyTimer: Long
        get() {
            val durationTime =
                if (dsLuckyStartTime != 0L) System.currentTimeMillis() - dsLuckyStartTime else 0L
            return TimeUnit.MINUTES.toMillis(5) - durationTime
        }

    /* 1/ No hạn mức -> True.
    * 2/ Có hạn mức và remainTime > buffTime -> True.
    * Deep link "dsd1" hoặc "dsd2" -> False. */
    val isValidDsLuckyTime: Boolean
        get() {
            // Valid if the timer is unstarted or has more than 3000 ms left. In either case the
            // remote lucky package must also be non-empty.
            val validDs1Time = (dsLuckyStartTime == 0L || remainingDsLuckyTimer > 3000) &&
                RemoteConfigValues.luckyDSPackage().isNotEmpty()
            // "dsd1" and "dsd2" always give false. "dsd0" and every other link use the lucky-time
            // result.
            val validType =
                when (dsDeepLink) {
                    "dsd1" -> false
                    "dsd2" -> false
                    "dsd0" -> validDs1Time
                    else -> validDs1Time
                }
            return validType
        }

    /* 1/ No hạn mức -> True.
    * 2/ Có hạn mức và remainTime > buffTime -> True. */
    val isValidTime: Boolean
        get() {
            // A zero start time counts as valid before the subtraction is checked. Otherwise,
            // elapsed time since epoch 0 would make the remaining time hugely negative.
            val validDs1Time = ds1StartTime == 0L || remainingDs1Timer > 3000
            val validDs2Time = ds2StartTime == 0L || remainingDs2Timer > 3000
            // When isDayOne holds for the timer type or the link is "dsd1", the DS1 window
            // decides. Otherwise the DS2 window decides.
            val validType =
                if (dsTimerType.isDayOne() || dsDeepLink == "dsd1") validDs1Time else validDs2Time

            return validType
        }

    /**
     * Selects the timer the same way isValidTime does, but has no zero-start check. An unset start
     * time therefore yields a large negative value.
     */
    val remainingDsTimer: Long
        get() {
            val validDs1Time = remainingDs1Timer
            val validDs2Time = remainingDs2Timer
            val validType =
                if (dsTimerType.isDayOne() || dsDeepLink == "dsd1") validDs1Time else validDs2Time

            return validType
        }

    /**
     * The validity checks compare this against "dsd0", "dsd1" and "dsd2" to decide which timer
     * applies.
     */
    var dsDeepLink: String
        get() = readPreference(DS_DEEPLINK, "")
        set(value) {
            storeData(DS_DEEPLINK, value)
        }

    var firstOpenTime: Long
        get() {
            return readPreference(FIRST_OPEN_TIME, 0L)
        }
        set(value) {
            storeData(FIRST_OPEN_TIME, value)
        }

    var dsTimerType: String
        get() {
            return readPreference(DS_TIMER_TYPE, "")
        }
        set(value) {
            storeData(DS_TIMER_TYPE, value)
        }

    var dsTimerName: String
        get() {
            return readPreference(DS_TIMER_NAME, "")
        }
        set(value) {
            storeData(DS_TIMER_NAME, value)
        }

    /**
     * Holds epoch milliseconds, matching the System.currentTimeMillis subtraction above. 0 means
     * unset.
     */
    var ds1StartTime: Long
        get() {
            return readPreference(DS1_START_TIME, 0L)
        }
        set(value) {
            storeData(DS1_START_TIME, value)
        }

    var ds2StartTime: Long
        get() {
            return readPreference(DS2_START_TIME, 0L)
        }
        set(value) {
            storeData(DS2_START_TIME, value)
        }

    var dsLuckyStartTime: Long
        get() {
            return readPreference(DS_LUCKY_START_TIME, 0L)
        }
        set(value) {
            storeData(DS_LUCKY_START_TIME, value)
        }

    /**
     * Defaults to 5 minutes, which is 300000 ms. It is shared by the DS1 and DS2 windows but not
     * by the lucky timer.
     */
    var dsMaxTime: Long
        get() {
            return readPreference(DS_MAX_TIME, TimeUnit.MINUTES.toMillis(5))
        }
        set(value) {
            storeData(DS_MAX_TIME, value)
        }
}
