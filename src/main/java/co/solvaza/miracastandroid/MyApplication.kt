/*
 * Acts as the process-wide Application: it configures device discovery, the ad SDK and Firebase at
 * startup, supplies the base class with billing, ad and remote-config hooks, and reacts to deep
 * links and to the app moving between foreground and background. A deep-link broadcast registered
 * in onCreate reaches receiver, which stores the link value and calls setUpDSTimer.
 * remoteConfigFetched calls setUpDSTimer again with the stored value, so the saved timer settings
 * come from whichever of the two runs last. The activity lifecycle callbacks count started
 * activities to set a background flag on rewardAdManager. onActivityResumed reads and clears that
 * flag to decide whether an app-open ad is shown on return.
 */
package co.solvaza.miracastandroid

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.multidex.MultiDex

import co.solvaza.library.extension.convert
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.extension.jsonToMap
import co.solvaza.library.extension.showLog
import co.solvaza.library.managers.AdsManager
import co.solvaza.library.managers.BaseAdsManager
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.managers.logEventTracking
import co.solvaza.library.managers.QuotaManager
import co.solvaza.library.managers.ReferrerManager
import co.solvaza.library.objects.MyPair
import co.solvaza.library.objects.StoreConfigItem
import co.solvaza.library.views.BaseApplication
import co.solvaza.miracastandroid.base.DeepLinkData
import co.solvaza.miracastandroid.base.DeepLinkDataDeserializer
import co.solvaza.miracastandroid.database.MiraSharePreference
import co.solvaza.miracastandroid.management.CastManager
import co.solvaza.miracastandroid.management.CustomClientRatingManager
import co.solvaza.miracastandroid.management.DeeplinkSessionEvent
import co.solvaza.miracastandroid.management.RemoteConfigValues
import co.solvaza.miracastandroid.management.RewardAdManager
import co.solvaza.miracastandroid.network.localhttp.LocalHTTPD
import co.solvaza.miracastandroid.ui.splash.SplashActivity
import co.solvaza.miracastandroid.utils.defaultEmpty
import co.solvaza.miracastandroid.utils.isAfterDay
import co.solvaza.miracastandroid.utils.minutesToMillis
import co.solvaza.remoteSDK.sony.SonyDiscoveryProvider
import co.solvaza.remoteSDK.sony.SonyService

import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.provider.SSDPDiscoveryProvider
import com.connectsdk.discovery.provider.ZeroconfDiscoveryProvider
import com.connectsdk.service.AirPlayService
import com.connectsdk.service.DLNAService
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseAppLifecycleListener
import com.google.firebase.FirebaseOptions
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.GsonBuilder
import com.samsung.multiscreen.Search
import com.smaato.sdk.core.Config
import com.smaato.sdk.core.SmaatoSdk
import com.smaato.sdk.core.log.LogLevel
import com.velrilia.appsflyer.AFConstant

import dagger.hilt.android.HiltAndroidApp

import javax.inject.Inject

import unnamed.BuildOption

@HiltAndroidApp
class MyApplication : Hilt_MyApplication(), FirebaseAppLifecycleListener, Application.ActivityLifecycleCallbacks {

    /**
     * Configured and started in onCreate only when injection has set it.
     */
    @Inject
    lateinit var mDiscoveryManager: DiscoveryManager

    @Inject
    lateinit var mSamsungSearch: Search

    @Inject
    lateinit var appPreference: MiraSharePreference

    @Inject
    lateinit var castManager: CastManager

    @Inject
    lateinit var localHTTPD: LocalHTTPD

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var rewardAdManager: RewardAdManager

    @Inject
    lateinit var billingClientManager: BillingClientManager

    @Inject
    lateinit var quotaManager: QuotaManager

    @Inject
    lateinit var ratingManager: CustomClientRatingManager

    /**
     * Number of activities between onActivityStarted and onActivityStopped; reaching 0 outside a
     * configuration change marks the app as backgrounded.
     */
    private var activityReferences = 0
    /**
     * Taken from the most recently stopped activity so that a stop caused by rotation or another
     * configuration change is not treated as leaving the app.
     */
    private var isActivityChangingConfigurations = false

    override fun baseAdsManager(): BaseAdsManager {
        return adsManager
    }

    /**
     * Read from string resources on every access.
     */
    override val publicKeyOfGoogle: String
        get() = getString(R.string.public_key_gg)

    override fun allowLoggingEventTracking(): Boolean {
        return BuildOption.LOG_EVENT_TRACKING
    }

    override fun getBillingManager(): BillingClientManager = billingClientManager

    override fun applyTestVersion(): Boolean {
        return BuildOption.APPLY_TEST_VERSION
    }

    /**
     * Converted from the remote-config pair on every read, so it reflects the latest value the
     * pair holds.
     */
    override val iapItemJsonConfig: String
        get() = RemoteConfigValues.IAP_ITEM_CONFIG.second.convert<String>()

    override val directStoreJsonConfig: String
        get() = RemoteConfigValues.STORE_CONFIG.second.convert<String>()

    /**
     * A new ReferrerManager is built on every access rather than cached.
     */
    override val referrerManager: ReferrerManager
        get() = ReferrerManager(
            this,
            Firebase.analytics
        )

    override fun getRemoteConfigDefault(): Int? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // Runs right after injection, because receiver writes to appPreference, which
        // super.onCreate() has just set.
        registerDeeplink()
        registerActivityLifecycleCallbacks(this)
        // Without this check, reading the lateinit field before it was set would throw.
        if (::mDiscoveryManager.isInitialized) {
            mDiscoveryManager.pairingLevel = DiscoveryManager.PairingLevel.ON
            // Starts from the default device types, then removes AirPlay over Zeroconf and DLNA
            // over SSDP and adds the Sony service. Registering the defaults after these calls
            // would bring the removed pairs back.
            mDiscoveryManager.registerDefaultDeviceTypes()
            mDiscoveryManager.unregisterDeviceService(
                AirPlayService::class.java,
                ZeroconfDiscoveryProvider::class.java
            )
            mDiscoveryManager.unregisterDeviceService(
                DLNAService::class.java,
                SSDPDiscoveryProvider::class.java
            )
            mDiscoveryManager.registerDeviceService(
                SonyService::class.java,
                SonyDiscoveryProvider::class.java
            )
            // Started only after all registration, so discovery runs with the final set of
            // services.
            mDiscoveryManager.start()
        }
        // Lets onDeleted react when the default Firebase app is deleted; getInstance throws if the
        // default app has not been initialised yet.
        FirebaseApp.getInstance().addLifecycleEventListener(this)

        // The ad SDK is initialised with these settings and the publisher id from resources.
        val config = Config.builder()
            .setLogLevel(LogLevel.INFO)
            .setHttpsOnly(false)
            .build()
        SmaatoSdk.init(
            this,
            config,
            getString(R.string.smaato_publisher_id)
        )
    }

    private fun registerDeeplink() {
        // Listens only for the deep-link result action. On API 33+ the platform overload with
        // RECEIVER_NOT_EXPORTED is used, and on older versions ContextCompat takes the same flag,
        // so other apps cannot deliver to this receiver.
        val intentFilter = IntentFilter(AFConstant.DEEP_LINK_RESULT)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                receiver,
                intentFilter,
                RECEIVER_NOT_EXPORTED
            )
        } else {
            ContextCompat.registerReceiver(
                this,
                receiver,
                intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

    /**
     * Picks one entry from the remote DS timer config list and saves its type, name and maximum
     * duration to appPreference. When nothing matches, the type and name become empty strings and
     * the maximum falls back to 5 minutes.
     */
    private fun setUpDSTimer(deepLinkValue: String?) {
        // Set only once, on the first call where it is still 0, so every later call measures from
        // that moment.
        if (appPreference.firstOpenTime == 0L) {
            appPreference.firstOpenTime = System.currentTimeMillis()
        }
        val configs = RemoteConfigValues.getDsTimerConfigs()
        // "dsd1"/"dsd2" deep links select the config by its delay day, otherwise the first elapsed one is used
        val data = if (deepLinkValue == "dsd1" || deepLinkValue == "dsd2") {
            configs.find {
                it.delayByDay == if (deepLinkValue == "dsd1") 1 else 2
            }
        } else {
            // Without a dsd deep link, list order decides: the first entry for which
            // firstOpenTime.isAfterDay(delayByDay) holds wins, even if a later entry also
            // qualifies.
            configs.firstOrNull {
                appPreference.firstOpenTime.isAfterDay(it.delayByDay)
            }
        }

        appPreference.dsTimerType = data?.dsType.orEmpty()
        appPreference.dsTimerName = data?.dsName.orEmpty()
        // maxDSTime is in minutes; for example, a missing entry gives 5, which minutesToMillis
        // turns into milliseconds.
        appPreference.dsMaxTime = (data?.maxDSTime ?: 5).minutesToMillis()
    }

    /**
     * Pairs handed to the base class for remote config; every pair this class reads directly
     * appears in this list.
     */
    override fun getRemoteConfigList(): List<MyPair<String, Any>> {
        return listOf(
            RemoteConfigValues.STORE_CONFIG,
            RemoteConfigValues.IAP_ITEM_CONFIG,
            RemoteConfigValues.ONBOARD_STORE_CONFIG,
            RemoteConfigValues.USER_SEGMENT_NAME,
            RemoteConfigValues.ADS_BANNER_ID,
            RemoteConfigValues.ADS_INTERSTITIAL_ID,
            RemoteConfigValues.ADS_NATIVE_ID,
            RemoteConfigValues.APP_OPEN_ADS_ID,
            RemoteConfigValues.ADS_REWARD_ID,
            RemoteConfigValues.INTERSTITIAL_THRESHOLD,
            RemoteConfigValues.IS_SHOW_ONBOARD,
            RemoteConfigValues.DELAY_TIME_TO_SHOW_DS,
            RemoteConfigValues.IS_SHOW_CLOSE_BTN_ONBOARD,
            RemoteConfigValues.DELAY_SHOW_CLOSE_DS_OB,
            RemoteConfigValues.DIRECT_STORE_BENEFIT_LIST,
            RemoteConfigValues.SUBSCRIPTION_TERMS,
            RemoteConfigValues.IS_SHOW_DS_AFTER_CONNECT_DEVICE,
            RemoteConfigValues.ENABLE_DS_FIRST,
            RemoteConfigValues.DAILY_QUOTA_LIMIT,
            RemoteConfigValues.COUNT_CONTROL_UNTIL_REVIEW,
            RemoteConfigValues.RATING_CONFIG,
            RemoteConfigValues.INTERSTITIAL_TRIGGER_WITH_TIME,
            RemoteConfigValues.ENABLE_DS_MIRROR,
            RemoteConfigValues.LOAD_AD_CONFIGS,
            RemoteConfigValues.LOAD_BANNER_AD_CONFIG,
            RemoteConfigValues.OPEN_AD_RESUME,
            RemoteConfigValues.OPEN_AD_COLD_START,
            RemoteConfigValues.INIT_OPEN_AD_ENABLE,
            RemoteConfigValues.CASTING_LIMIT_ENABLE,
            RemoteConfigValues.FIRST_INTER_ADS_ENABLED,
            RemoteConfigValues.ENABLE_INLINE_BANNER,
            RemoteConfigValues.LUCKY_DS_PACKAGE,
            RemoteConfigValues.MAX_HEIGHT_BANNER,
            RemoteConfigValues.DS_TIMER_CONFIG,
            RemoteConfigValues.ADS_NATIVE_FULL_SCREEN_ID,
            RemoteConfigValues.VERIFY_PURCHASE,
            RemoteConfigValues.ONBOARD_NATIVE_AD_FLOW,
        )
    }

    /**
     * Ad unit ids, interstitial thresholds and the DS timer are applied only when the fetch
     * succeeded or values were loaded from a previous version. Purchase verification, daily quotas
     * and the SKU list are refreshed on every call from whatever the pairs currently hold.
     */
    override fun remoteConfigFetched(loadFromPreviousVersion: Boolean, configUpdated: Boolean, fetchSuccess: Boolean) {
        if (fetchSuccess || loadFromPreviousVersion) {
            val isInitOpenAdsEnable = RemoteConfigValues.initOpenAdEnable()
            adsManager.setInterstitialUnitId(RemoteConfigValues.ADS_INTERSTITIAL_ID.second.convert())
            adsManager.setBannerId(RemoteConfigValues.ADS_BANNER_ID.second.convert())
            adsManager.setRewardAdsId(RemoteConfigValues.ADS_REWARD_ID.second.convert())
            // An empty id is passed when app-open ads are disabled by remote config.
            adsManager.setOpenAppAdsId(
                if (isInitOpenAdsEnable) {
                    RemoteConfigValues.APP_OPEN_ADS_ID.second.convert()
                } else {
                    ""
                }
            )
            adsManager.updateInterstitialAdsThresholdWithFirstInitUsage(
                RemoteConfigValues.getInterstitialAdsThresholdWithFirstInitUsage()
            )
            adsManager.updateInterstitialAdsTriggerTime(RemoteConfigValues.parseInterAdsTriggerTimeData())
            // Uses the deep-link value saved by receiver, so a link that arrived before this fetch
            // still selects its timer config.
            setUpDSTimer(appPreference.dsDeepLink)
        }

        val verifyPurchaseConfig = RemoteConfigValues.getVerifyPurchaseConfig()
        billingClientManager.setupVerifyPurchase(verifyPurchaseConfig.enable, verifyPurchaseConfig.url)
        // DAILY_QUOTA_LIMIT holds a JSON object whose values are read with asInt. For example,
        // {"cast":3} calls updateQuotaLimit("cast", 3).
        jsonToMap(RemoteConfigValues.DAILY_QUOTA_LIMIT.second.convert<String>()).run {
            map { it.key to it.value.asInt }
        }.toMap().forEach {
            quotaManager.updateQuotaLimit(it.key, it.value)
        }

        // Item ids from all store configs are merged and deduplicated, so an id shared by two
        // configs reaches billing once.
        val skuList =
            StoreConfigItem.getStoreConfigList(RemoteConfigValues.STORE_CONFIG.second.toString())
                .flatMap {
                    it.items
                }
                .distinct()
        billingClientManager.updateSkuList(skuList)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs in attachBaseContext so secondary dex files are installed before classes from them
        // are loaded.
        MultiDex.install(this)
    }

    // Re-creates the Firebase app with the deleted app's options and a fixed application id
    override fun onDeleted(firebaseAppName: String?, options: FirebaseOptions) {
        // Every field except the application id is copied from the deleted app's options.
        val secondaryOptions = FirebaseOptions.Builder()
            .setApiKey(options.apiKey)
            .setApplicationId("FIREBASE_APPLICATION_ID_PLACEHOLDER")
            .setDatabaseUrl(options.databaseUrl)
            .setGaTrackingId(options.gaTrackingId)
            .setGcmSenderId(options.gcmSenderId)
            .setStorageBucket(options.storageBucket)
            .setProjectId(options.projectId)
            .build()

        // No app name is passed, so the new app is created under the default name.
        FirebaseApp.initializeApp(
            this,
            secondaryOptions,
        )
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    /**
     * Counted on start rather than create, so the count follows activities that are currently
     * started.
     */
    override fun onActivityStarted(activity: Activity) {
        activityReferences++
    }

    override fun onActivityResumed(activity: Activity) {
        // Acts only on the first resume after a background transition and clears the flag, so
        // later resumes in the foreground do nothing.
        if (rewardAdManager.mAppIsInBackground) {
            rewardAdManager.mAppIsInBackground = false
            // Suppresses exactly one resume ad when set, then resets itself.
            if (rewardAdManager.mForceNotShow) {
                rewardAdManager.mForceNotShow = false
                return
            } else {
                // An app-open ad follows only for an AppCompatActivity other than SplashActivity,
                // when nothing is purchased and resume ads are enabled in remote config.
                val isShowAds: Boolean =
                    activity !is AppCompatActivity || activity is SplashActivity || billingClientManager.isAppPurchased()
                if (RemoteConfigValues.isOpenAdResume() && !isShowAds)
                    adsManager.showOpenAppAds(activity, "")
                return
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        // Read before decrementing so that the background check below sees this stop's reason.
        isActivityChangingConfigurations = activity.isChangingConfigurations
        // For example, rotating the only activity drops the count to 0, but
        // isChangingConfigurations is true, so the flag stays unset, and the recreated activity's
        // start brings the count back to 1.
        activityReferences--
        if (activityReferences == 0 && !isActivityChangingConfigurations) {
            // App enters background
            rewardAdManager.mAppIsInBackground = true
            showLog(tag = "MyApp", message = "App enters background")
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    /**
     * Parses the broadcast's JSON payload with a custom DeepLinkData deserializer and updates the
     * DS timer when a link is found. Exceptions from parsing or handling go to handleExecption
     * instead of escaping onReceive.
     */
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == AFConstant.DEEP_LINK_RESULT) {
                try {
                    val stringExtra = intent.getStringExtra(AFConstant.PARAM_VALUE)
                    val deeplinkResult = GsonBuilder()
                        .registerTypeAdapter(
                            DeepLinkData::class.java,
                            DeepLinkDataDeserializer()
                        )
                        .create()
                        .fromJson(stringExtra, DeepLinkData::class.java)

                    // A missing extra makes fromJson return null, which falls to the else branch
                    // and is reported as an error.
                    when (deeplinkResult?.status) {
                        "FOUND" -> {
                            showLog("Deep link found", TAG)
                            val deepLinkValue =
                                deeplinkResult.deepLink.deepLinkValue.defaultEmpty()
                            if (deepLinkValue.isNotEmpty()) {
                                // An isDeferred of true is logged as a first-launch session; false
                                // or null is logged as other.
                                val isFirstLaunch = deeplinkResult.deepLink.isDeferred
                                logEventTracking(
                                    DeeplinkSessionEvent(
                                        deepLinkValue,
                                        if (isFirstLaunch == true) "first" else "other"
                                    )
                                )
                            }
                            // Saved even when empty, so a found link without a value replaces an
                            // earlier one, and remoteConfigFetched later reuses what is stored
                            // here.
                            appPreference.dsDeepLink = deepLinkValue
                            setUpDSTimer(deepLinkValue)
                        }
                        "NOT_FOUND" -> {
                            showLog("Deep link not found", TAG)
                        }
                        else -> handleExecption(Exception("There was an error getting Deep Link data: " + deeplinkResult?.status))
                    }
                } catch (e: Exception) {
                    handleExecption(e)
                }
            }
        }
    }

    override fun onTerminate() {
        // Removes the receiver registered in registerDeeplink before the base class tears down.
        unregisterReceiver(receiver)
        super.onTerminate()
    }

    companion object {
        /**
         * Log tag used by the receiver's messages.
         */
        const val TAG = "MyApplication"
    }
}
