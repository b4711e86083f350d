package co.solvaza.library.views

import android.app.Application
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.solvaza.library.GlobalData
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.managers.BaseAdsManager
import co.solvaza.library.managers.BaseEventTrackingManager
import co.solvaza.library.managers.BaseSharePreference
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.managers.ReferrerManager
import co.solvaza.library.objects.MyPair
import co.solvaza.library.objects.RemoteConfigStatus

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * Base of the app's Application. On create it sets up event tracking and the install referrer,
 * then fetches remote config: the values of getRemoteConfigList() are replaced by the fetched ones,
 * remoteConfigFetched() is called and the ads manager preloads ads. liveDataFirstInit tells the launch screen when that first
 * round is done (SUCCESS) or has taken too long (TIMEOUT), whichever comes first.
 */
abstract class BaseApplication : Application() {

    companion object {
        lateinit var instance: BaseApplication
            private set

        private const val FIRST_INIT_TIMEOUT_MS = 5000L
        private const val FETCH_INTERVAL_SECONDS = 3600L
    }

    private val firstInit = MutableLiveData<RemoteConfigStatus>()
    val liveDataFirstInit: LiveData<RemoteConfigStatus> = firstInit

    private val mainHandler = Handler(Looper.getMainLooper())
    private val firstInitTimeout = Runnable { finishFirstInit(RemoteConfigStatus.TIMEOUT) }

    private lateinit var sharePreference: BaseSharePreference

    abstract fun baseAdsManager(): BaseAdsManager

    /**
     * The app's Play Console licence key, for checking purchase signatures.
     */
    abstract val publicKeyOfGoogle: String

    abstract fun allowLoggingEventTracking(): Boolean

    abstract fun getBillingManager(): BillingClientManager

    /**
     * True in test builds: remote config is then fetched on every start.
     */
    abstract fun applyTestVersion(): Boolean

    abstract val iapItemJsonConfig: String

    abstract val directStoreJsonConfig: String

    abstract val referrerManager: ReferrerManager

    /**
     * An XML resource with the remote config defaults, or null to take them from
     * getRemoteConfigList().
     */
    abstract fun getRemoteConfigDefault(): Int?

    abstract fun getRemoteConfigList(): List<MyPair<String, Any>>

    /**
     * Called once the fetch has ended, after the values of getRemoteConfigList() were updated.
     * loadFromPreviousVersion: the fetch failed but values fetched on an earlier start are in use.
     */
    abstract fun remoteConfigFetched(loadFromPreviousVersion: Boolean, configUpdated: Boolean, fetchSuccess: Boolean)

    init {
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        sharePreference = BaseSharePreference(this)
        if (allowLoggingEventTracking()) {
            BaseEventTrackingManager.instance = BaseEventTrackingManager(this)
        }
        referrerManager.start()
        fetchRemoteConfig()
    }

    private fun fetchRemoteConfig() {
        GlobalData.liveDataRemoteConfig.value = RemoteConfigStatus.START
        mainHandler.postDelayed(firstInitTimeout, FIRST_INIT_TIMEOUT_MS)

        val configList = getRemoteConfigList()
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(if (applyTestVersion()) 0L else FETCH_INTERVAL_SECONDS)
                .build()
        )
        val defaultRes = getRemoteConfigDefault()
        if (defaultRes != null) {
            remoteConfig.setDefaultsAsync(defaultRes)
        } else {
            remoteConfig.setDefaultsAsync(configList.associate { it.first to it.second })
        }

        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            val fetchSuccess = task.isSuccessful
            val configUpdated = fetchSuccess && task.result == true
            val loadFromPreviousVersion = !fetchSuccess && sharePreference.isRemoteConfigLoaded()
            // Active values (fetched now or on an earlier start) win over the defaults.
            configList.forEach { it.second = readValue(remoteConfig, it) }
            if (fetchSuccess) {
                sharePreference.setRemoteConfigLoaded(true)
            }
            remoteConfigFetched(loadFromPreviousVersion, configUpdated, fetchSuccess)
            // The ad unit ids are known now; ads load only where consent already allows it.
            baseAdsManager().preloadAds()
            GlobalData.liveDataRemoteConfig.value =
                if (fetchSuccess) RemoteConfigStatus.SUCCESS else RemoteConfigStatus.FAIL
            finishFirstInit(RemoteConfigStatus.SUCCESS)
        }
    }

    /**
     * The config value under the pair's key, as the type of its default; the default itself when
     * the key has no value or the value does not fit that type.
     */
    private fun readValue(remoteConfig: FirebaseRemoteConfig, pair: MyPair<String, Any>): Any {
        val value = remoteConfig.getValue(pair.first)
        if (value.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) return pair.second
        return try {
            when (pair.second) {
                is Boolean -> value.asBoolean()
                is Int -> value.asLong().toInt()
                is Long -> value.asLong()
                is Double -> value.asDouble()
                is Float -> value.asDouble().toFloat()
                else -> value.asString()
            }
        } catch (e: Exception) {
            e.handleExecption()
            pair.second
        }
    }

    /**
     * Only the first result is posted, so observers see either SUCCESS or TIMEOUT, once.
     */
    private fun finishFirstInit(status: RemoteConfigStatus) {
        if (firstInit.value != null) return
        mainHandler.removeCallbacks(firstInitTimeout)
        firstInit.value = status
    }
}
