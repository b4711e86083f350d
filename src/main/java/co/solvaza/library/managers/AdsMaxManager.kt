/*
 * Wraps the AppLovin MAX SDK to gate, load and show interstitial, banner, app-open, rewarded and
 * native ads, with Google UMP consent checks before any request. init starts the SDK off the main
 * thread and, once it is ready, begins loading the app-open and interstitial ads. Show methods
 * then either present a ready ad or start a load. Load progress for each format is written into
 * one shared ResultLoadAds object inside resultInitAds, which the wait-for-load methods observe so
 * they can act once a status turns to success or failure. Interstitials are rationed by per-event
 * counters measured against configured thresholds, and auto-refreshing banners use a Timer, a
 * stack of containers and one preloaded view that each tick swaps in.
 */
package co.solvaza.library.managers

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.core.view.get
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import co.solvaza.library.common.R
import co.solvaza.library.extension.handleCustomKey
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.extension.isConnect
import co.solvaza.library.extension.isEventAdsTriggerTime
import co.solvaza.library.extension.runOnUiThread
import co.solvaza.library.extension.showLog
import co.solvaza.library.objects.AdBannerImpression
import co.solvaza.library.objects.AdInterstitialImpression
import co.solvaza.library.objects.AdOpenAppImpression
import co.solvaza.library.objects.ResultLoadAds
import co.solvaza.library.objects.TypeAds
import co.solvaza.library.objects.TypeAdsSupplier
import co.solvaza.library.objects.TypeLoadAds
import co.solvaza.library.objects.VulcanAdLoadFailEvent
import co.solvaza.library.utils.isAppInForeground
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.facebook.ads.AdSettings
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentDebugSettings.DebugGeography
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import java.util.Date
import java.util.Stack
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds all ad state for one SDK key. context is used for SDK setup, connectivity checks and ad
 * creation, so setupContext changes what later calls bind to. adsInterstitialAdThreshold maps each
 * event type to the number of events per interstitial. maxRetry is the default limit on automatic
 * interstitial reloads after load failures.
 */
class AdsMaxManager(
    var key: String,
    var context: Context,
    private var adsInterstitialAdThreshold: Map<String, Int> = mutableMapOf(),
    var isShowAds: Boolean,
    private val isTesting: Boolean,
    var interstitialUnitId: String,
    var bannerId: String,
    var rewardAdsId: String? = null,
    var openAppAdsId: String? = null,
    var bannerIdHashMap: HashMap<String, String> = HashMap(),
    var interstitialTriggerTime: Pair<Long, List<String>>? = null,
    var maxRetry: Int = 10
) : BaseAdsManager {
    /**
     * One counter per event type, seeded with 0 for each key of the threshold map at construction.
     * Event types absent here never pass the count check in showInterstitialAd, and both update
     * methods rebuild this map from their new thresholds.
     */
    private val interstitialAdsEventCount = adsInterstitialAdThreshold.mapValues { 0 }.toMutableMap()
    /**
     * Single interstitial object reused for every load and show. initInterstitialAd creates it
     * lazily, and init drops it when ads are off.
     */
    private var mInterstitialAd: MaxInterstitialAd? = null
    /**
     * Set by showOpenAppAds and read by the app-open listener at hide and display time, so the
     * hooks from the most recent show call are the ones that run.
     */
    private var onAdsDismissForOpenAds: (() -> Unit)? = null
    private var onAdsShowingForOpenAds: ((Boolean) -> Unit)? = null
    private var preLoad: Boolean = false
    /**
     * Stored by showInterstitialAd on every call that passes the connectivity and isShowAds
     * checks, whether or not an ad is shown. The shared listener reports impression and close to
     * whichever callback was stored last.
     */
    private var interstitialAdCallback: InterstitialAdCallback? = null
    /**
     * Hooks read by the interstitial listener at display and hide time. initInterstitialAd
     * overwrites both on each call, while showing an already ready ad leaves them as they were.
     */
    private var onInterstitialImpression: (() -> Unit)? = null
    private var onInterstitialHidden: (() -> Unit)? = null
    /**
     * Impression logger built by showOpenAppAds and run by the app-open listener when the ad is
     * displayed.
     */
    private var pushEventImpression: (() -> Unit)? = null
    private var appOpenAd: MaxAppOpenAd? = null
    private var rewardedAd: MaxRewardedAd? = null
    /**
     * Milliseconds of the last trigger-time show. It is set only through updateLastShowTime and is
     * passed to isEventAdsTriggerTime.
     */
    protected var lastShowTime: Long = 0L
    /**
     * Refresh timer; at most one exists at a time. clearTimer cancels it, so the next auto-refresh
     * setup creates a new one.
     */
    private var timer: Timer? = null
    /**
     * Banner loaded by the refresh path and waiting to be moved into the top container. After the
     * first refresh load it always holds the most recently loaded view.
     */
    private var savedAdsView: MaxAdView? = null
    private var savedBannerAdCallback: BannerAdCallback? = null
    /**
     * True from the app-open ad's display event to its hide event; showOpenAppAds will not show
     * another ad while it is set.
     */
    private var isShowingAd: Boolean = false
    /**
     * Epoch milliseconds of the last app-open load, used to treat ads older than four hours as
     * unavailable.
     */
    private var loadTime: Long = 0
    /**
     * Consecutive interstitial load failures, shared by all loads of mInterstitialAd and reset
     * only when a load succeeds. It drives both the backoff delay and the retry cutoff.
     */
    private var retryAttempt: Int = 0
    /**
     * True while a rewarded ad is on screen, from its display event to its hide event. It lets
     * showInterstitialAd hold back an interstitial when skipByReward is passed.
     */
    private var isShowReward: Boolean = false

    /**
     * Last native loader created for each ad unit ID, kept so clearNativeLoader can destroy it
     * together with its ad.
     */
    private val nativeAdLoader: HashMap<String, MaxNativeAdLoader> = HashMap()
    /**
     * Containers registered for auto-refresh banners. Refresh work always targets the top one, so
     * pushing a new screen's container redirects the swap there until popAdsContainer removes it.
     */
    private val savedAdsContainerStack: Stack<ViewGroup> = Stack()

    /**
     * Holds one ResultLoadAds object whose per-format fields are mutated in place and then
     * reposted, so observers see every status change. Its value stays null until init runs with
     * ads enabled, and until then every in-place status update is skipped.
     */
    val resultInitAds: MutableLiveData<ResultLoadAds> = MutableLiveData()

    /**
     * Notified of clicks by the interstitial and banner listeners only.
     */
    protected var counterAdsCallback: CounterAdCallback? = null
    fun setUpCounterAdsCallback(callback: CounterAdCallback?) {
        counterAdsCallback = callback
    }

    /**
     * True when UMP reports that a privacy options entry point must be offered, which is when
     * callers need a way to reach showPrivacyOptionsForm.
     */
    override fun isPrivacyOptionsRequired(): Boolean {
        return UserMessagingPlatform.getConsentInformation(context)
            .privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
    }

    /**
     * Reads the UMP consent state for the current context. preloadAds and initOpenAppAds both
     * depend on this result.
     */
    override fun canRequestAds(): Boolean {
        return UserMessagingPlatform.getConsentInformation(context).canRequestAds()
    }

    /**
     * Starts SDK init only when consent already allows requests. Otherwise it does nothing, and
     * init has to be called later, once consent is obtained.
     */
    override fun preloadAds() {
        if (canRequestAds()) {
            init()
        }
    }

    /**
     * Replaces the threshold map and restarts every counter at 0. Event types missing from the new
     * map lose their counters, so their count check fails until another update adds them back.
     */
    fun updateInterstitialAdsThreshold(map: Map<String, Int>) {
        this.adsInterstitialAdThreshold = map
        interstitialAdsEventCount.clear()
        adsInterstitialAdThreshold.forEach {
            interstitialAdsEventCount[it.key] = 0
        }
    }

    /**
     * Affects only checks made and objects created after this call; ad objects already built keep
     * the context they were created with.
     */
    fun setupContext(context: Context) {
        this.context = context
    }

    /**
     * Each pair holds (first, second). second becomes the threshold, and the counter starts at
     * second minus first, so the first interstitial comes on the first-th event and later ones
     * every second events. Example with (2, 5): the counter starts at 3, the next event stores 4,
     * and the one after reaches 5 and triggers. Without a first value the counter starts at the
     * threshold, which for thresholds above 1 acts like starting at 0.
     */
    fun updateInterstitialAdsThresholdWithFirstInitUsage(map: Map<String, Pair<Int, Int>>) {
        this.adsInterstitialAdThreshold = map
            .map { it.key to it.value.second }.toMap().toMutableMap()

        interstitialAdsEventCount.clear()
        adsInterstitialAdThreshold.forEach {
            interstitialAdsEventCount[it.key] = it.value - (map[it.key]?.first ?: 0)
            "Interstitial: ${it.key} - ${interstitialAdsEventCount[it.key]}/${adsInterstitialAdThreshold[it.key]}".showLog()
        }
    }

    /**
     * Replaces the rule later handed to isEventAdsTriggerTime; null is stored as is.
     */
    fun updateInterstitialAdsTriggerTime(interstitialTriggerTime: Pair<Long, List<String>>?) {
        this.interstitialTriggerTime = interstitialTriggerTime
    }

    /**
     * With ads enabled, resets the status object and, when online, starts SDK initialization on an
     * IO coroutine. The callback receives true as soon as that coroutine is launched, before the
     * SDK has finished. resultInitAds.value is assigned directly, which LiveData allows only on
     * the main thread.
     */
    fun init(callback: ((Boolean) -> Unit)? = null) {
        if (this.isShowAds) {
            resultInitAds.value = ResultLoadAds()
            // Offline, the call returns false before any SDK work, but the status object has
            // already been reset.
            if (!isConnect(context)) {
                callback?.invoke(false)
                return
            }
            // The IO dispatcher keeps the blocking advertising ID lookup below off the main
            // thread, where that lookup is not allowed.
            GlobalScope.launch(Dispatchers.IO) {
                val builder =
                    AppLovinSdkInitializationConfiguration.builder(key)
                builder.mediationProvider = MEDIATION_PROVIDER
                val sdk = AppLovinSdk.getInstance(context)
                // Test mode registers this device's advertising ID as a test device, turns on
                // verbose logging and opens the mediation debugger. A failed ID lookup is only
                // logged and initialization continues.
                if (isTesting) {
                    try {
                        AdvertisingIdClient.getAdvertisingIdInfo(context).id?.let {
                            builder.testDeviceAdvertisingIds = listOf(it)
                        }
                    } catch (e: Exception) {
                        e.message?.showLog("exception")
                    }
                    sdk.settings.setVerboseLogging(true)
                    sdk.showMediationDebugger()
                }

                // Hands the Audience Network SDK an empty list of data processing options before
                // MAX initializes.
                AdSettings.setDataProcessingOptions(emptyArray<String>())

                val initConfig = builder.build()
                // Both ad loads start only from this completion callback. Each load still applies
                // its own guards, such as isShowAds and a non-empty unit ID.
                sdk.initialize(initConfig) {
                    it.consentDialogState.name.showLog("AppLovin SDK is initialized")
                    initOpenAppAds()
                    initInterstitialAd()
                }
            }
            callback?.invoke(true)
        } else {
            // With ads off the interstitial reference is dropped, so the next enabled load builds
            // a fresh object with a new listener.
            mInterstitialAd = null
            callback?.invoke(false)

        }
    }

    /**
     * Resolves consent before ads are requested. It goes straight to onSuccess when no check is
     * needed, ads are off or consent already allows requests; otherwise it refreshes consent info
     * and shows the form only if UMP requires it. A failed info request is retried retry times,
     * each retry forcing needCheck and isShowAds to true, so retry 2 makes three requests before
     * onFailure.
     */
    fun showConsentForm(
        activity: Activity,
        needCheck: Boolean,
        isShowAds: Boolean,
        isTesting: Boolean,
        hashTestDeviceId: String,
        retry: Int = 0,
        onFailure: () -> Unit,
        onSuccess: () -> Unit
    ) {
        if (!needCheck || !isShowAds) {
            onSuccess.invoke()
            return
        }

        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        // Set tag for under age of consent. Here, it's set to false to inform the consent request
        // that the user is not under the age of consent.

        if (consentInformation.canRequestAds()) {
            onSuccess.invoke()
            return
        }

        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
        // Test mode presents the device as located in the EEA and marks the given hashed ID as a
        // test device.
        if (isTesting) {
            val debugSettings = ConsentDebugSettings.Builder(activity)
                .setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId(hashTestDeviceId)
                .build()

            params.setConsentDebugSettings(debugSettings)
        }
        consentInformation.requestConsentInfoUpdate(
            activity,
            params.build(),
            {
                if (consentInformation.canRequestAds()) {
                    onSuccess.invoke()
                } else {
                    // A form error counts as failure only if consent still does not allow
                    // requests; otherwise onSuccess runs even after an error.
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { loadAndShowError ->
                        if (!consentInformation.canRequestAds() && loadAndShowError != null) {
                            onFailure.invoke()
                            return@loadAndShowConsentFormIfRequired
                        }
                        onSuccess.invoke()
                    }
                }
            },
            {
                if (retry > 0) {
                    showConsentForm(
                        activity,
                        true,
                        true,
                        isTesting,
                        hashTestDeviceId,
                        retry - 1,
                        onFailure,
                        onSuccess
                    )
                } else {
                    onFailure.invoke()
                }
            })
    }

    /**
     * Shows the UMP privacy options form and reopens it up to retry more times when it returns an
     * error. onFailure runs once after the last error, and no callback runs on success.
     */
    fun showPrivacyOptionsForm(
        activity: Activity,
        retry: Int = 0,
        onFailure: (() -> Unit)? = null
    ) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity) { formError ->
            if (formError != null && retry > 0) {
                showPrivacyOptionsForm(activity, retry - 1, onFailure)
            } else if (formError != null) {
                onFailure?.invoke()
            }
        }
    }

    /**
     * Clears the stored UMP consent so that the next showConsentForm call goes through the consent
     * request again.
     */
    fun resetConsent(activity: Activity) {
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        consentInformation.reset()
    }

    /**
     * Show interstitial ads when the event threshold or trigger time is reached, loading them if needed.
     * @param activity: necessary param to show ads.
     * @param eventType: for event ads.
     * @param showNow: show the ads regardless of the event threshold
     * @param interstitialAdCallback: callback for interstitial ads
     * @param retry: number of retrying time if load ads fail.
     * @param onAdsLoaded: called with false when ads can not be shown.
     * @return true if ads is being shown or loaded, false otherwise
     */
    fun showInterstitialAd(
        activity: Activity,
        eventType: String,
        showNow: Boolean = false,
        interstitialAdCallback: InterstitialAdCallback? = null,
        impressionExtraTrackingInfo: Map<String, String> = mapOf(),
        retry: Int = maxRetry,
        skipByReward: Boolean = false,
        onAdsLoaded: ((Boolean) -> Unit)? = null,
        extraData: Pair<Any, Any>? = null
    ): Boolean {
        if (!isConnect(context)) {
            onAdsLoaded?.invoke(false)
            return false
        }
        if (!isShowAds) {
            onAdsLoaded?.invoke(false)
            this@AdsMaxManager.interstitialAdCallback = null
            return false
        }
        var statusShowAds = false
        val count = interstitialAdsEventCount[eventType]
        // Thresholds of 0 or below count as unset, so the count check fails for that event type.
        val interstitialAdThreshold = adsInterstitialAdThreshold[eventType]?.takeIf { it > 0 }

        // The counter advances only while the step stays inside the cycle, or when it wraps while
        // the interstitial is loaded. Example with threshold 3: counts 0 and 1 step to 1 and 2 and
        // give false. From 2 the step is 3, which wraps to 0 and gives true if inter is
        // LOAD_SUCCESS. Otherwise it gives true without storing anything, so every later event
        // also gives true until a load has succeeded.
        val isCorrectCount = when {
            count == null || interstitialAdThreshold == null -> false
            else -> (count + 1).let {
                if (it % interstitialAdThreshold in 1 until interstitialAdThreshold ||
                    (it % interstitialAdThreshold == 0 && resultInitAds.value?.inter == TypeLoadAds.LOAD_SUCCESS)
                ) {
                    interstitialAdsEventCount[eventType] = it % interstitialAdThreshold
                    it == adsInterstitialAdThreshold[eventType]
                } else {
                    true
                }
            }
        }
        // When this is true and the ad has to be loaded first, updateLastShowTime runs from the
        // hidden hook once that ad closes. Showing an already ready ad does not update
        // lastShowTime.
        val isEventTriggerTime = eventType.isEventAdsTriggerTime(interstitialTriggerTime, lastShowTime)
        "MaxInterstitialAd Ads, $isCorrectCount,  $eventType: ${interstitialAdsEventCount[eventType]}/${adsInterstitialAdThreshold[eventType]}".showLog()

        // Stored before the decision below, so even a call that shows nothing replaces the
        // callback used for the next interstitial shown.
        this@AdsMaxManager.interstitialAdCallback = interstitialAdCallback

        // Any one of the three conditions starts the show-or-load path, and the status is set to
        // LOADING even when a ready ad is about to be shown.
        if (isCorrectCount || showNow || isEventTriggerTime) {
            resultInitAds.value?.let { it.inter = TypeLoadAds.LOADING }
            resultInitAds.postValue(resultInitAds.value)
            // A ready ad is shown at once and true is returned without touching the impression and
            // hidden hooks, so the hooks stored by the previous initInterstitialAd call still run
            // for this ad.
            mInterstitialAd?.let {
                if (it.isReady) {
                    // While a rewarded ad is on screen and skipByReward is set, a ready
                    // interstitial is held back and the call reports false.
                    if (skipByReward && isShowReward) {
                        onAdsLoaded?.invoke(false)
                        return false
                    }
                    "On MaxInterstitialAd isReady and show".showLog()
                    preLoad = false
                    mInterstitialAd?.showAd(activity)
                    return true
                }
            }

            // When the ad is missing or not ready, this only starts a load with fresh hooks, and
            // true means a load is under way. The listener does not show the ad when it arrives;
            // showInterstitialAdWaitLoadAds is the path that shows after loading.
            initInterstitialAd(
                extraData,
                {
                    logEventTracking(
                        AdInterstitialImpression(eventType, impressionExtraTrackingInfo)
                    )
                },
                {
                    if (isEventTriggerTime) {
                        updateLastShowTime()
                    }
                },
                retry
            )
            statusShowAds = true
        } else {
            // Below the threshold, an ad that exists but is not ready is loaded again so it can be
            // ready by the time the count is reached.
            if (mInterstitialAd != null && mInterstitialAd?.isReady != true) {
                mInterstitialAd?.loadAd()
            }
            onAdsLoaded?.invoke(false)
        }

        return statusShowAds
    }

    /**
     * Creates the interstitial object on first use with revenue logging, the optional local extra
     * parameter and the listener. It then requests a load on every call, even when an ad is
     * already loaded. extraData is applied only at creation, so later calls cannot change it.
     */
    fun initInterstitialAd(
        extraData: Pair<Any, Any>? = null,
        onAdsImpression: (() -> Unit)? = null,
        onAdsHidden: (() -> Unit)? = null,
        retry: Int = maxRetry
    ) {
        if (!isShowAds) {
            this@AdsMaxManager.interstitialAdCallback = null
            return
        }

        // An empty unit ID ends the call before the status is touched, so no LOADING is recorded.
        if (interstitialUnitId.isEmpty()) {
            return
        }

        resultInitAds.value?.let { it.inter = TypeLoadAds.LOADING }
        resultInitAds.postValue(resultInitAds.value)

        // The listener is attached only when the ad object is first created, with the retry passed
        // on that call. It reads onAdsImpression and onAdsHidden from these fields, so each call's
        // own take effect.
        this@AdsMaxManager.onInterstitialImpression = onAdsImpression
        this@AdsMaxManager.onInterstitialHidden = onAdsHidden
        if (this@AdsMaxManager.mInterstitialAd == null) {
            // Revenue from every ad shown through this object is logged with the interstitial
            // format.
            val ad = MaxInterstitialAd(this.interstitialUnitId, context)
            this@AdsMaxManager.mInterstitialAd = ad
            this@AdsMaxManager.mInterstitialAd?.setRevenueListener {
                logEventTrackingRevenue(
                    ad = it,
                    networkName = it.networkName.orEmpty(),
                    mediationProvider = MEDIATION_PROVIDER,
                    adFormat = "interstitial"
                )
            }

            if (extraData != null) {
                this@AdsMaxManager.mInterstitialAd?.setLocalExtraParameter(
                    extraData.first.toString(),
                    extraData.second
                )
            }

            this@AdsMaxManager.mInterstitialAd?.setListener(object : MaxAdListener {
                override fun onAdLoaded(ad: MaxAd?) {
                    // A success clears the failure count, so the next run of failures starts its
                    // backoff from 2 seconds again.
                    this@AdsMaxManager.retryAttempt = 0
                    resultInitAds.value?.let { it.inter = TypeLoadAds.LOAD_SUCCESS }
                    resultInitAds.postValue(resultInitAds.value)
                }

                override fun onAdDisplayed(ad: MaxAd?) {
                    "On MaxInterstitialAd showed".showLog()
                    this@AdsMaxManager.onInterstitialImpression?.invoke()
                    this@AdsMaxManager.interstitialAdCallback?.onImpression()
                    ad?.networkName?.showLog("networkName")
                }

                // On hide, the hidden hook runs first, then the same object starts loading the
                // next ad, and the caller's onClosed runs last.
                override fun onAdHidden(ad: MaxAd?) {
                    this@AdsMaxManager.onInterstitialHidden?.invoke()
                    "On MaxInterstitialAd is hidden, pre-load the next ad".showLog()
                    preLoad = true
                    this@AdsMaxManager.mInterstitialAd?.loadAd()
                    this@AdsMaxManager.interstitialAdCallback?.onClosed()
                }

                override fun onAdClicked(ad: MaxAd?) {
                    this@AdsMaxManager.counterAdsCallback?.onAdsClick()
                }

                // Each failure sets LOAD_FAIL, which ends any observer waiting in
                // showInterstitialAdWaitLoadAds. A delayed reload is then scheduled unless the
                // retry limit has been reached.
                override fun onAdLoadFailed(adUnitId: String?, error: MaxError) {
                    resultInitAds.value?.let { it.inter = TypeLoadAds.LOAD_FAIL }
                    resultInitAds.postValue(resultInitAds.value)
                    logEventTracking(
                        VulcanAdLoadFailEvent(
                            adsProvider = TypeAdsSupplier.MAX,
                            typeAds = TypeAds.INTER,
                            errorMessage = error.message ?: "error",
                            placementId = this@AdsMaxManager.interstitialUnitId
                        )
                    )
                    // Only the first failure of a run calls handleCustomKey with the failure
                    // message.
                    if (this@AdsMaxManager.retryAttempt == 0) {
                        handleCustomKey(
                            "MaxInterstitialAd_failed_to_load",
                            "mess = ${error.message}"
                        )
                    }
                    // The count is raised before the delay is computed. So the first failure waits
                    // 2^1 = 2 seconds, the third waits 8 seconds, and the sixth and every later
                    // one wait 64 seconds.
                    this@AdsMaxManager.retryAttempt++
                    // Exponential backoff, capped at 2^6 seconds
                    val delayMillis = TimeUnit.SECONDS.toMillis(
                        2.0.pow(this@AdsMaxManager.retryAttempt.coerceAtMost(6)).toLong()
                    )

                    // With retry 10, failures 1 to 9 schedule a reload and the tenth stops. The
                    // count is not reset here, so until a load succeeds, any later failure also
                    // stops at once, even one from a load started elsewhere.
                    if (this@AdsMaxManager.retryAttempt >= retry) {
                        handleCustomKey(
                            "MaxInterstitialAd_failed_after",
                            "MaxInterstitialAd failed after $retry times to reload, ${error.message}"
                        )
                        return

                    }
                    // The reload runs after the delay on a GlobalScope coroutine that is not tied
                    // to any lifecycle. It reads mInterstitialAd only at that time, so an object
                    // dropped in the meantime is not reloaded.
                    GlobalScope.launch {
                        delay(delayMillis)
                        this@AdsMaxManager.mInterstitialAd?.loadAd()
                    }
                }

                // A display failure reloads at once, outside the retry count and backoff, and no
                // caller callback is invoked.
                override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError) {
                    handleCustomKey(
                        "MaxInterstitialAd_failed_to_display", error.message.toString()
                    )


                    this@AdsMaxManager.mInterstitialAd?.loadAd()
                }
            })
        }
        this@AdsMaxManager.mInterstitialAd?.loadAd()
    }

    /**
     * Makes sure an interstitial is created and loading, then waits on resultInitAds. It calls
     * showInterstitialAd once inter becomes LOAD_SUCCESS, or reports false on LOAD_FAIL. The show
     * call still applies the count, showNow and trigger checks, so a loaded ad may still not be
     * shown.
     */
    fun showInterstitialAdWaitLoadAds(
        activity: Activity,
        eventType: String,
        showNow: Boolean = false,
        interstitialAdCallback: InterstitialAdCallback? = null,
        impressionExtraTrackingInfo: Map<String, String> = mapOf(),
        retry: Int = maxRetry,
        onAdsLoaded: ((Boolean) -> Unit)? = null,
        extraData: Pair<Any, Any>? = null
    ) {
        if (!isConnect(context)) {
            onAdsLoaded?.invoke(false)
            return
        }
        if (!isShowAds) {
            onAdsLoaded?.invoke(false)
            this@AdsMaxManager.interstitialAdCallback = null
            return
        }

        // When the ad is created here, the hidden callback is null and the impression logging
        // stays in effect until the next initInterstitialAd call.
        if (this@AdsMaxManager.mInterstitialAd == null) {
            initInterstitialAd(
                extraData,
                {
                    logEventTracking(
                        AdInterstitialImpression(
                            eventType, impressionExtraTrackingInfo
                        )
                    )
                },
                onAdsHidden = null,
                retry
            )
        }

        // An existing ad that is not ready gets another load; a ready one is left alone.
        if (this@AdsMaxManager.mInterstitialAd != null) {
            if (this@AdsMaxManager.mInterstitialAd?.isReady != true) {
                this@AdsMaxManager.mInterstitialAd?.loadAd()
            }
        }

        // The observer is bound to the activity lifecycle, so LiveData removes it when the
        // activity is destroyed. Any repost of the shared object calls onChanged, including banner
        // or app-open updates, but only the inter field decides. An activity that is not a
        // ComponentActivity gets false at once, even though a load may already have started.
        if (activity is ComponentActivity) {
            val observer = object : Observer<ResultLoadAds> {
                override fun onChanged(t: ResultLoadAds) {
                    if (t.inter == TypeLoadAds.LOAD_SUCCESS) {
                        showInterstitialAd(
                            activity,
                            eventType,
                            showNow,
                            interstitialAdCallback,
                            impressionExtraTrackingInfo,
                            onAdsLoaded = onAdsLoaded,
                            extraData = extraData
                        )
                        // Removed right after the first decisive status, so one wait produces at
                        // most one show attempt.
                        resultInitAds.removeObserver(this)
                    } else if (t.inter == TypeLoadAds.LOAD_FAIL) {
                        onAdsLoaded?.invoke(false)
                        resultInitAds.removeObserver(this)
                    }
                }
            }
            resultInitAds.observe(activity, observer)
        } else
            onAdsLoaded?.invoke(false)
    }

    /**
     * Resolves the banner unit ID and, when ads are on, loads a banner straight into adContainer;
     * with ads off it clears the container. A trimmed bannerKey is looked up only when
     * bannerIdHashMap has entries, and an unknown key yields an empty ID and a false result. With
     * an empty map the default bannerId is used.
     */
    fun setupBannerAds(
        pageName: String,
        adContainer: ViewGroup,
        bannerAdCallback: BannerAdCallback? = null,
        bannerExtraTrackingInfo: BannerExtraTrackingInfo = BannerExtraTrackingInfo(),
        onAdsLoaded: ((Boolean) -> Unit)? = null,
        bannerKey: String? = null,
        extraData: Pair<Any, Any>? = null
    ) {
        if (!isConnect(context)) {
            onAdsLoaded?.invoke(false)
            return
        }

        val bannerIDNew = if (bannerKey != null && !bannerIdHashMap.isEmpty()) {
            bannerIdHashMap[bannerKey.trim()] ?: ""
        } else {
            bannerId
        }

        if (bannerIDNew.isEmpty()) {
            onAdsLoaded?.invoke(false)
            return
        }

        if (isShowAds) {
            initBannerAds(
                pageName,
                bannerIDNew,
                adContainer,
                onAdsLoaded,
                bannerAdCallback,
                bannerExtraTrackingInfo,
                extraData
            )
        } else {
            if (adContainer.childCount > 0) {
                adContainer.removeAllViews()
            }
        }
    }

    /**
     * Loads one banner either into a container, reusing its first child when there is one, or,
     * with no container, into a detached view for the refresh path. The status goes to LOADING
     * first. The listener then reports through the callbacks in container mode and feeds
     * savedAdsView in refresh mode.
     */
    fun initBannerAds(
        pageName: String,
        bannerIDNew: String,
        adContainer: ViewGroup? = null,
        onAdsLoaded: ((Boolean) -> Unit)? = null,
        bannerAdCallback: BannerAdCallback? = null,
        bannerExtraTrackingInfo: BannerExtraTrackingInfo = BannerExtraTrackingInfo(),
        extraData: Pair<Any, Any>? = null
    ) {
        var adView: MaxAdView? = null
        resultInitAds.value?.let { it.banner = TypeLoadAds.LOADING }
        resultInitAds.postValue(resultInitAds.value)
        if (adContainer != null) {
            val frameLayout = adContainer
            //Check if view already exist , reuse view
            if (frameLayout.childCount > 0) {
                // If the first child is not a MaxAdView the cast throws, adView stays null, and
                // this call sets up no listener and no load.
                try {
                    val view = frameLayout[0]
                    adView = view as MaxAdView
                } catch (e: Exception) {
                    e.handleExecption()
                }
            } else {
                // A new view takes the full width and the banner_height dimension, and its
                // adaptive_banner extra parameter is set before the first load.
                adView = MaxAdView(bannerIDNew, context)
                val heightPx = adContainer.context.resources
                    .getDimensionPixelSize(R.dimen.banner_height)
                adView.setExtraParameter("adaptive_banner", "true")
                adView.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    heightPx
                )
                frameLayout.addView(adView)
            }

        } else {
            // With no container, this is a refresh load. The new view is sized for the container on
            // top of the stack, if there is one, and setupBannerAdsRefresh moves it in.
            adView = MaxAdView(bannerIDNew, context)
            val topContainer =
                if (savedAdsContainerStack.isNotEmpty()) savedAdsContainerStack.peek() else null
            topContainer?.let {
                val heightPx = it.context.resources
                    .getDimensionPixelSize(R.dimen.banner_height)
                adView.setExtraParameter("adaptive_banner", "true")
                adView.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    heightPx
                )
            }
        }

        // The listener replaces any earlier one on a reused view, so only the latest call's
        // callbacks and page name are reported for that view.
        adView?.setListener(object : MaxAdViewAdListener {
            override fun onAdLoaded(ad: MaxAd?) {
                resultInitAds.value?.let { it.banner = TypeLoadAds.LOAD_SUCCESS }
                resultInitAds.postValue(resultInitAds.value)
                adContainer?.let { _ ->
                    bannerAdCallback?.onBannerAdLoaded(true)
                    onAdsLoaded?.invoke(true)
                } ?: run {
                    // The first successful refresh load is stored and swapped in, then another
                    // load starts at once. Later successes replace savedAdsView and destroy an unshown one.
                    if (this@AdsMaxManager.savedAdsView == null) {
                        this@AdsMaxManager.savedAdsView = adView
                        this@AdsMaxManager.setupBannerAdsRefresh(this@AdsMaxManager.savedBannerAdCallback)
                        this@AdsMaxManager.initBannerAds(
                            pageName,
                            bannerIDNew,
                            null,
                            null,
                            this@AdsMaxManager.savedBannerAdCallback,
                            bannerExtraTrackingInfo,
                            extraData
                        )
                    } else {
                        this@AdsMaxManager.savedAdsView?.takeIf { it.parent == null && it != adView }?.destroy()
                        this@AdsMaxManager.savedAdsView = adView
                    }
                }
            }

            // Each displayed banner logs an impression for pageName with the tracking info passed
            // to this call.
            override fun onAdDisplayed(ad: MaxAd?) {
                ad?.networkName?.showLog("banner networkName")
                logEventTracking(
                    AdBannerImpression(
                        pageName, bannerExtraTrackingInfo.impressionExtraTrackingInfo
                    )
                )
                bannerAdCallback?.onBannerAdImpression()
            }

            override fun onAdHidden(ad: MaxAd?) {
            }

            override fun onAdClicked(ad: MaxAd?) {
                bannerAdCallback?.onBannerAdOpen()
                this@AdsMaxManager.counterAdsCallback?.onAdsClick()
            }

            override fun onAdLoadFailed(adUnitId: String?, error: MaxError) {
                resultInitAds.value?.let { it.banner = TypeLoadAds.LOAD_FAIL }
                resultInitAds.postValue(resultInitAds.value)
                logEventTracking(
                    VulcanAdLoadFailEvent(
                        adsProvider = TypeAdsSupplier.MAX,
                        typeAds = TypeAds.BANNER,
                        errorMessage = error.message.toString(),
                        placementId = bannerIDNew
                    )
                )
                // In container mode, a failure removes the container's first child, which is the
                // banner view itself, before reporting false. In refresh mode only the status and
                // the log are updated, and the next timer tick tries again.
                adContainer?.let {
                    val callback = onAdsLoaded
                    val adCallback = bannerAdCallback

                    if (it.childCount > 0) {
                        it.removeViewAt(0)
                    }
                    callback?.invoke(false)
                    adCallback?.onBannerAdLoaded(false)
                }
            }

            // A display failure reports false only through onAdsLoaded, and the view stays in
            // place.
            override fun onAdDisplayFailed(ad: MaxAd, adError: MaxError) {
                onAdsLoaded?.invoke(false)
            }

            override fun onAdExpanded(ad: MaxAd) {

            }

            override fun onAdCollapsed(ad: MaxAd) {

            }
        })

        // The local extra parameter is set before every load, on new and reused views alike.
        extraData?.let {
            adView?.setLocalExtraParameter(it.first.toString(), it.second)
        }
        adView?.loadAd()

        adView?.setRevenueListener { it ->
            logEventTrackingRevenue(
                ad = it,
                networkName = it.networkName.orEmpty(),
                mediationProvider = MEDIATION_PROVIDER,
                adFormat = "banner"
            )
        }
    }

    /**
     * Moves savedAdsView into the top container when it differs from the view shown there. A
     * differing first child that is a MaxAdView is removed and destroyed and the saved view added,
     * as long as the saved view has no parent. A first child that is not a MaxAdView reports
     * false, and an empty container gets the saved view. Views are compared by hashCode, with 0
     * for a missing saved view.
     */
    private fun setupBannerAdsRefresh(bannerAdCallback: BannerAdCallback? = null) {
        val topContainer =
            if (savedAdsContainerStack.isNotEmpty()) savedAdsContainerStack.peek() else null
        // Called on the main thread by the refresh tick and the load listener. View changes are
        // posted to the UI thread because only it may touch views.
        synchronized(this) {
            topContainer?.let { container ->
                if (container.childCount > 0) {
                    val currentAdsView = getCurrentAdsView(container)
                    if (currentAdsView != null) {
                        if (currentAdsView.hashCode() != (savedAdsView?.hashCode() ?: 0)) {
                            {
                                try {
                                    savedAdsView?.let {
                                        // A saved view that already has a parent is left where it
                                        // is, and no callback runs.
                                        if (it.parent == null) {
                                            container.removeAllViews()
                                            (currentAdsView as? MaxAdView)?.destroy()
                                            container.addView(it)
                                            bannerAdCallback?.onBannerAdLoaded(true)
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.handleExecption()
                                }
                            }.runOnUiThread()
                        } else {
                            Log.d("AdsManager", "Ads same")
                        }
                    } else {
                        {
                            bannerAdCallback?.onBannerAdLoaded(false)
                        }.runOnUiThread()
                    }
                } else {
                    {
                        try {
                            // With no saved view yet, as on the first timer tick, nothing happens
                            // and no callback runs.
                            savedAdsView?.let {
                                if (it.parent == null) {
                                    container.addView(it)
                                    bannerAdCallback?.onBannerAdLoaded(true)
                                } else {
                                    bannerAdCallback?.onBannerAdLoaded(false)
                                }
                            }
                        } catch (e: Exception) {
                            e.handleExecption()
                        }
                    }.runOnUiThread()
                }
            } ?: {
                bannerAdCallback?.onBannerAdLoaded(false)
            }.runOnUiThread()
        }
    }

    /**
     * Uses the same ID resolution and ads-off clearing as setupBannerAds, but registers the
     * container for timer-driven refresh instead of loading into it. onAdsLoaded is used only for
     * the early false results.
     */
    fun setupBannerAdsWithAutoRefresh(
        pageName: String,
        adContainer: ViewGroup,
        refreshTime: Long,
        bannerAdCallback: BannerAdCallback? = null,
        bannerExtraTrackingInfo: BannerExtraTrackingInfo = BannerExtraTrackingInfo(),
        onAdsLoaded: ((Boolean) -> Unit)? = null,
        bannerKey: String? = null,
        extraData: Pair<Any, Any>? = null
    ) {
        if (!isConnect(context)) {
            onAdsLoaded?.invoke(false)
            return
        }

        val bannerIDNew = if (bannerKey != null && !bannerIdHashMap.isEmpty()) {
            bannerIdHashMap[bannerKey.trim()] ?: ""
        } else {
            bannerId
        }

        if (bannerIDNew.isEmpty()) {
            onAdsLoaded?.invoke(false)
            return
        }

        if (isShowAds) {
            autoRefreshBannerSetup(
                pageName,
                bannerIDNew,
                refreshTime,
                bannerAdCallback,
                bannerExtraTrackingInfo,
                adContainer,
                extraData
            )
        } else {
            if (adContainer.childCount > 0) {
                adContainer.removeAllViews()
            }
        }
    }

    /**
     * Pushes the container and stores the callback used by the refresh path. The timer is created
     * only on the first call after clearTimer, so its page name, banner ID, tracking info, extra
     * data and period come from that call. Later calls change only the top container and the
     * callback.
     */
    private fun autoRefreshBannerSetup(
        pageName: String,
        bannerIDNew: String,
        refreshTime: Long,
        bannerAdCallback: BannerAdCallback? = null,
        bannerExtraTrackingInfo: BannerExtraTrackingInfo = BannerExtraTrackingInfo(),
        adContainer: ViewGroup,
        extraData: Pair<Any, Any>? = null
    ) {
        this.savedBannerAdCallback = bannerAdCallback

        savedAdsContainerStack.push(adContainer)

        if (this.timer == null) {
            this.timer = Timer()
            // Runs once at once and then every refreshTime milliseconds on the Timer's own thread;
            // Timer rejects a period of 0 or less with IllegalArgumentException. While the app is
            // in the foreground, each tick posts a swap and a new load to the UI thread. Example:
            // tick 1 finds no saved view and only loads A. A's success swaps A in and loads B, and
            // tick 2 replaces A with B and loads C.
            this.timer?.schedule(object : TimerTask() {
                override fun run() {
                    if (isAppInForeground(this@AdsMaxManager.context)) {
                        {
                            this@AdsMaxManager.setupBannerAdsRefresh(this@AdsMaxManager.savedBannerAdCallback)
                            this@AdsMaxManager.initBannerAds(
                                pageName,
                                bannerIDNew,
                                null,
                                null,
                                this@AdsMaxManager.savedBannerAdCallback,
                                bannerExtraTrackingInfo,
                                extraData
                            )
                        }.runOnUiThread()
                    }
                }
            }, 0, refreshTime)
        }
    }

    /**
     * Shows the app-open ad and returns true when none is on screen and isAdAvailable holds, first
     * storing the hooks and impression logger the listener will run. Otherwise it returns false.
     * Only when no ad object exists does it report false and start a new load with onAdsLoaded,
     * which is then called again with that load's result. An existing object that is not ready, or
     * was loaded over four hours ago, is left as it is.
     */
    fun showOpenAppAds(
        adsCondition: String,
        impressionExtraTrackingInfo: Map<String, String> = mapOf(),
        onAdsShowingForOpenAds: ((Boolean) -> Unit)? = null,
        onAdsDismissForOpenAds: (() -> Unit)? = null, onAdsLoaded: ((Boolean) -> Unit)? = null
    ): Boolean {
        if (!isConnect(context)) {
            onAdsLoaded?.invoke(false)
            return false
        }
        return if (!isShowingAd && isAdAvailable()) {
            this.onAdsDismissForOpenAds = onAdsDismissForOpenAds
            this.onAdsShowingForOpenAds = onAdsShowingForOpenAds
            this@AdsMaxManager.pushEventImpression = {
                logEventTracking(
                    AdOpenAppImpression(adsCondition, impressionExtraTrackingInfo)
                )
            }
            "Open app ads: Will show ad.".showLog()
            appOpenAd?.showAd()
            true
        } else {
            "Open app ads: Can not show ad.".showLog()
            if (appOpenAd == null) {
                onAdsLoaded?.invoke(false)
                initOpenAppAds(onAdsLoaded)
            }
            false
        }
    }

    /**
     * Starts a load if no usable app-open ad exists, then waits on resultInitAds. It calls
     * showOpenAppAds on LOAD_SUCCESS or reports false on LOAD_FAIL. onAdsLoaded is not passed to
     * the show call, so on this path it only ever receives false. Any existing app-open object
     * that is not available is replaced by a new one.
     */
    fun showOpenAppAdsWaitLoadAds(
        activity: Activity,
        adsCondition: String,
        impressionExtraTrackingInfo: Map<String, String> = mapOf(),
        onAdsShowing: ((Boolean) -> Unit)? = null,
        onAdsDismiss: (() -> Unit)? = null,
        onAdsLoaded: ((Boolean) -> Unit)? = null
    ) {
        if (!isConnect(context)) {
            onAdsLoaded?.invoke(false)
            return
        }
        if (!isAdAvailable()) {
            initOpenAppAds()
        }

        if (activity is ComponentActivity) {
            val observer = object : Observer<ResultLoadAds> {
                override fun onChanged(t: ResultLoadAds) {
                    if (t.open == TypeLoadAds.LOAD_SUCCESS) {
                        showOpenAppAds(
                            adsCondition,
                            impressionExtraTrackingInfo,
                            onAdsShowing,
                            onAdsDismiss
                        )
                        resultInitAds.removeObserver(this)
                    } else if (t.open == TypeLoadAds.LOAD_FAIL) {
                        onAdsLoaded?.invoke(false)
                        resultInitAds.removeObserver(this)
                    }
                }
            }
            resultInitAds.observe(activity, observer)
        } else
            onAdsLoaded?.invoke(false)
    }

    /**
     * Removes the top refresh container and clears its views. Later ticks use the container below
     * it, or report false once the stack is empty. The timer keeps running until clearTimer.
     */
    fun popAdsContainer() {
        if (savedAdsContainerStack.isNotEmpty()) {
            val startContainer = savedAdsContainerStack.pop()
            startContainer?.removeAllViews()
        }
    }

    /**
     * Records the current time as the last trigger-time show. The interstitial hidden hook calls
     * it for trigger-time loads, and callers may also call it directly.
     */
    fun updateLastShowTime() {
        lastShowTime = System.currentTimeMillis()
    }

    /**
     * Returns the first child when it is a MaxAdView, and null otherwise. A failed cast or a
     * missing child is caught rather than checked in advance.
     */
    private fun getCurrentAdsView(adContainer: ViewGroup): View? {
        var currentAdsView: View?
        try {
            currentAdsView = adContainer[0] as MaxAdView
        } catch (e: Exception) {
            currentAdsView = null
        }
        return currentAdsView
    }

    /**
     * Stops refresh ticks; setupBannerAdsWithAutoRefresh must be called again to restart them. The
     * container stack and the saved banner are left as they are.
     */
    fun clearTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * Builds a fresh app-open object and starts its load after checking that ads are on, consent
     * allows requests, the device is connected and the unit ID is not empty; any failed check
     * reports false. After a hide, the shown ad is discarded and the next one loaded with the same
     * onAdsLoaded. A failed load discards the object without retrying.
     */
    private fun initOpenAppAds(onAdsLoaded: ((Boolean) -> Unit)? = null) {
        if (!isShowAds || !canRequestAds()) {
            onAdsLoaded?.invoke(false)
            return
        }

        if (!isConnect(context)) {
            onAdsLoaded?.invoke(false)
            return
        }

        if (openAppAdsId.isNullOrEmpty()) {
            onAdsLoaded?.invoke(false)
            return
        }

        resultInitAds.value?.let { it.open = TypeLoadAds.LOADING }
        resultInitAds.postValue(resultInitAds.value)

        // Initialize the OpenAppAd.
        appOpenAd = MaxAppOpenAd(openAppAdsId ?: "YOUR_AD_UNIT_ID", context)
        appOpenAd?.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd?) {
                // The load time feeds the four-hour freshness check in isAdAvailable.
                loadTime = Date().time
                resultInitAds.value?.let { it.open = TypeLoadAds.LOAD_SUCCESS }
                resultInitAds.postValue(resultInitAds.value)
                onAdsLoaded?.invoke(true)
            }

            // The impression logger and the showing hook come from the latest showOpenAppAds call,
            // and isShowingAd blocks further shows until the hide event.
            override fun onAdDisplayed(ad: MaxAd?) {
                this@AdsMaxManager.pushEventImpression?.invoke()
                isShowingAd = true
                onAdsShowingForOpenAds?.invoke(true)
            }

            // The shown ad is discarded and a replacement load starts before the dismiss hook
            // runs.
            override fun onAdHidden(ad: MaxAd?) {
                appOpenAd = null
                isShowingAd = false
                initOpenAppAds(onAdsLoaded)
                onAdsDismissForOpenAds?.invoke()
            }

            override fun onAdClicked(ad: MaxAd?) {}

            override fun onAdLoadFailed(adUnitId: String?, error: MaxError) {
                appOpenAd = null
                resultInitAds.value?.let { it.open = TypeLoadAds.LOAD_FAIL }
                resultInitAds.postValue(resultInitAds.value)
                onAdsLoaded?.invoke(false)
                "Open app ads: MaxError = ${error.message}".showLog()
                logEventTracking(
                    VulcanAdLoadFailEvent(
                        adsProvider = TypeAdsSupplier.MAX,
                        typeAds = TypeAds.OPEN,
                        errorMessage = error.message.toString(),
                        placementId = this@AdsMaxManager.openAppAdsId.toString()
                    )
                )
            }

            // A display failure reports false to both hooks, but keeps the object and leaves
            // isShowingAd unchanged.
            override fun onAdDisplayFailed(ad: MaxAd, adError: MaxError) {
                "Open app ads: MaxError = ${adError.message}".showLog()
                onAdsLoaded?.invoke(false)
                onAdsShowingForOpenAds?.invoke(false)
            }
        })

        appOpenAd?.loadAd()

        appOpenAd?.setRevenueListener {
            logEventTrackingRevenue(
                ad = it,
                networkName = it.networkName.orEmpty(),
                mediationProvider = MEDIATION_PROVIDER,
                adFormat = "open"
            )
        }
    }

    /**
     * Example: a ready ad loaded 3 hours ago is available. One loaded 5 hours ago fails the time
     * check even though it is still ready.
     */
    private fun isAdAvailable(): Boolean {
        return appOpenAd?.isReady == true && wasLoadTimeLessThanNHoursAgo(4)
    }

    /** Check if ad was loaded less than n hours ago. */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        // For 4 hours the limit is 4 × 3,600,000 = 14,400,000 milliseconds.
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /**
     * Loads a rewarded ad and shows it as soon as it loads. onRewardEarned gets (reward, true)
     * when the user earns the reward, and (null, false) on the failure paths. A non-null
     * rewardedAd, which means a load is still in progress, gives onAdsLoaded true and
     * onRewardEarned (null, false) without starting a new load. Failures retry by calling this
     * method again with retry minus one and without extraData.
     */
    fun showAdsRewards(
        activity: Activity,
        onRewardEarned: (MaxReward?, Boolean) -> Unit,
        onAdsRewardClosed: (() -> Unit)? = null,
        onAdsLoaded: ((Boolean) -> Unit)? = null,
        retry: Int = 2,
        extraData: Pair<Any, Any>? = null
    ) {
        if (!isConnect(context)) {
            onAdsLoaded?.invoke(false)
            return
        }
        if (rewardAdsId.isNullOrEmpty()) {
            onAdsLoaded?.invoke(false)
            onRewardEarned.invoke(null, false)
            return
        }

        if (this.rewardedAd != null) {
            onAdsLoaded?.invoke(true)
            onRewardEarned.invoke(null, false)
            return
        }


        // The last retry ends here: retry 0 or below reports false to both callbacks.
        if (retry <= 0) {
            onAdsLoaded?.invoke(false)
            onRewardEarned.invoke(null, false)
            return
        }

        resultInitAds.value?.let { it.reward = TypeLoadAds.LOADING }
        resultInitAds.postValue(resultInitAds.value)

        rewardedAd = MaxRewardedAd.getInstance(rewardAdsId, activity)
        rewardedAd?.setListener(object : MaxRewardedAdListener {
            override fun onAdLoaded(ad: MaxAd?) {
                resultInitAds.value?.let { it.reward = TypeLoadAds.LOAD_SUCCESS }
                resultInitAds.postValue(resultInitAds.value)
                onAdsLoaded?.invoke(true)

                // The ad is shown directly from the load callback, with no separate show call.
                rewardedAd?.showAd()
            }

            // The reference is cleared on display, so another showAdsRewards call can start a new
            // load while this ad is on screen; isShowReward marks the on-screen period instead.
            override fun onAdDisplayed(ad: MaxAd?) {
                isShowReward = true
                rewardedAd = null
            }

            override fun onAdHidden(ad: MaxAd?) {
                isShowReward = false
                rewardedAd = null
                onAdsRewardClosed?.invoke()
            }

            override fun onAdClicked(ad: MaxAd?) {}

            override fun onAdLoadFailed(adUnitId: String?, error: MaxError) {
                resultInitAds.value?.let { it.reward = TypeLoadAds.LOAD_FAIL }
                resultInitAds.postValue(resultInitAds.value)
                onAdsLoaded?.invoke(false)
                rewardedAd = null
                // Trace with the default retry 2 and two load failures: the first failure only
                // retries with 1. The second calls onRewardEarned(null, false) and retries with 0,
                // which reports false to both callbacks again. So onRewardEarned sees (null,
                // false) twice and onAdsLoaded sees false three times.
                if (retry < 2) {
                    onRewardEarned.invoke(null, false)
                }
                showAdsRewards(
                    activity,
                    onRewardEarned,
                    onAdsRewardClosed,
                    onAdsLoaded,
                    retry - 1
                )
                logEventTracking(
                    VulcanAdLoadFailEvent(
                        typeAds = TypeAds.REWARD,
                        errorMessage = error.message.toString(),
                        placementId = this@AdsMaxManager.rewardAdsId.toString()
                    )
                )
            }

            override fun onAdDisplayFailed(ad: MaxAd, adError: MaxError) {
                rewardedAd = null
                if (retry < 2) {
                    onRewardEarned.invoke(null, false)
                }
                showAdsRewards(
                    activity,
                    onRewardEarned,
                    onAdsRewardClosed,
                    onAdsLoaded,
                    retry - 1
                )
            }

            // The reward arrives through this callback on its own; onAdsRewardClosed fires
            // separately when the ad is hidden.
            override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
                onRewardEarned.invoke(reward, true)
            }
        })
        extraData?.let {
            rewardedAd?.setLocalExtraParameter(
                it.first.toString(),
                it.second
            )
        }

        rewardedAd?.loadAd()

        rewardedAd?.setRevenueListener {
            logEventTrackingRevenue(
                ad = it,
                networkName = it.networkName.orEmpty(),
                mediationProvider = MEDIATION_PROVIDER,
                adFormat = "rewarded"
            )
        }
    }

    /**
     * Inflates a native ad view from the binder and loads into it with a new loader that logs
     * revenue, forwarding load, failure and click events to the given lambdas. An empty unit ID
     * returns without calling any of them. The loader is stored under its unit ID, replacing any
     * earlier entry in the map, for clearNativeLoader.
     */
    fun loadNativeAd(
        activity: Activity,
        binder: MaxNativeAdViewBinder,
        adUnitId: String,
        onSuccess: (MaxNativeAdView?, MaxAd) -> Unit,
        onError: (String, MaxError) -> Unit,
        onAdClick: (MaxAd?) -> Unit
    ) {
        if (adUnitId.isEmpty()) return
        val nativeAdView = MaxNativeAdView(binder, activity)
        val ld = MaxNativeAdLoader(adUnitId, activity)
        ld.setRevenueListener {
            logEventTrackingRevenue(
                ad = it,
                networkName = it.networkName.orEmpty(),
                mediationProvider = MEDIATION_PROVIDER,
                adFormat = "native"
            )
        }
        val listener = object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                onSuccess.invoke(nativeAdView, ad)
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                onError.invoke(adUnitId, error)
            }

            override fun onNativeAdClicked(ad: MaxAd) {
                onAdClick.invoke(ad)
            }
        }

        ld.setNativeAdListener(listener)
        ld.loadAd(nativeAdView)

        nativeAdLoader[adUnitId] = ld
    }

    /**
     * Destroys the given native ad and then the loader last stored for adUnitId; an unknown ID
     * does nothing.
     */
    fun clearNativeLoader(
        adUnitId: String,
        nativeAd: MaxAd,
    ) {
        nativeAdLoader[adUnitId]?.let {
            it.destroy(nativeAd)
            it.destroy()
        }
    }

    companion object {
        /**
         * Mediation provider name given to the SDK configuration and to every revenue log.
         */
        const val MEDIATION_PROVIDER = "max"
    }
}
