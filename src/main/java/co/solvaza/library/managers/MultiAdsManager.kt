/*
 * Routes ad operations (consent, interstitial, banner, app-open, rewarded and native ads) to one
 * of two backends: AdsManager for AdMob or AdsMaxManager for AppLovin MAX. The backend is chosen
 * by adsTypeCurrent, which only setupManager or setupManagerWithAdsFirstUsage set. Call one of
 * those setup methods before anything else. Until then, most calls take a fallback branch that
 * reports false through onAdsLoaded or onFailure, logs, and passes an exception to
 * handleExecption; a few calls do nothing at all. Both backends can exist at once: switching the
 * type routes calls to the other backend without discarding the first. When consent must come
 * first, needShowConsent defers backend init until initAds or initAdsManager runs.
 */
package co.solvaza.library.managers

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.extension.showLog
import co.solvaza.library.objects.ResultLoadAds
import co.solvaza.library.objects.TypeAds
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.mediation.MediationExtrasReceiver
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.rewarded.RewardItem
import javax.inject.Inject

/**
 * context is a var so setupContext can replace it. A backend built later by a setup method
 * receives whatever context is held at that moment. Backends that already exist are updated
 * through their own setupContext instead.
 */
class MultiAdsManager @Inject constructor(var context: Context) :
    BaseAdsManager {
    /**
     * Stored here and handed to the current backend only inside initAds (and so preloadAds). Set
     * it before calling initAds, or the backend will not receive it.
     */
    private var counterAdsCallback: CounterAdCallback? = null
    /**
     * AdMob backend. It stays null until a setup method runs with ADMOB, and it stays alive after
     * the type switches to ADMAX, so switching back without force reuses it.
     */
    private var adsManager: AdsManager? = null
    /**
     * AppLovin backend, with the same lifetime rules as adsManager: built on the first ADMAX
     * setup, or again when force is true.
     */
    private var adsMaxManager: AdsMaxManager? = null
    /**
     * Selects which backend each routed call goes to. It is null until a setup method runs, and in
     * that state the routed calls fall to their else or null branch.
     */
    private var adsTypeCurrent: AdsType? = null

    /**
     * Updates both backends, not only the current one, so a backend switched back to later also
     * holds the new context. Before any setup, only the field changes and the ?. calls skip the
     * null backends.
     */
    fun setupContext(context: Context) {
        this.context = context
        adsManager?.setupContext(context)
        adsMaxManager?.setupContext(context)
    }

    /**
     * Only stores the callback. initAds passes it to the current backend, so the order is this
     * call first, then initAds.
     */
    fun setUpCounterAdsCallback(callback: CounterAdCallback) {
        this.counterAdsCallback = callback
    }

    // region For AdMob
    fun setUpDataExtrasForAdmob(initParamsCallback: (TypeAds) -> ArrayList<Pair<Class<out MediationExtrasReceiver>, Bundle>>?) {
        // Forwarded only to the AdMob backend, and only if it already exists. Before setup the ?.
        // call does nothing and the extras provider is not kept for later, so call this after
        // setupManager(ADMOB, ...).
        adsManager?.setUpDataExtras(initParamsCallback)
    }

    // end region

    enum class AdsType {
        /**
         * ADMOB routes calls to adsManager, ADMAX to adsMaxManager.
         */
        ADMOB, ADMAX
    }

    /**
     * Returns false both when no type is set and when the chosen backend was never built. Callers
     * cannot tell those cases apart from a backend that answers false.
     */
    override fun canRequestAds(): Boolean {
        return when (adsTypeCurrent) {
            AdsType.ADMOB -> adsManager?.canRequestAds() ?: false
            AdsType.ADMAX -> adsMaxManager?.canRequestAds() ?: false
            else -> false
        }
    }

    /**
     * Same routing and the same false default as canRequestAds.
     */
    override fun isPrivacyOptionsRequired(): Boolean {
        return when (adsTypeCurrent) {
            AdsType.ADMOB -> adsManager?.isPrivacyOptionsRequired() ?: false
            AdsType.ADMAX -> adsMaxManager?.isPrivacyOptionsRequired() ?: false
            else -> false
        }
    }

    /**
     * retry defaults to 0 and is passed unchanged to whichever backend is current; how it is
     * counted is up to that backend.
     */
    fun showConsentForm(
        activity: Activity,
        needCheck: Boolean,
        isShowAds: Boolean,
        isTesting: Boolean,
        hashTestDeviceId: String,
        retry: Int = 0,
        onFailure: () -> Unit,
        onSuccess: () -> Unit,
    ) {
        // If the type is set but its backend was never built, the ?. call does nothing and neither
        // onFailure nor onSuccess is invoked.
        when (adsTypeCurrent) {
            AdsType.ADMOB -> adsManager?.showConsentForm(
                activity = activity,
                needCheck = needCheck,
                isShowAds = isShowAds,
                isTesting = isTesting,
                hashTestDeviceId = hashTestDeviceId,
                retry = retry,
                onFailure = onFailure,
                onSuccess = onSuccess
            )

            AdsType.ADMAX -> adsMaxManager?.showConsentForm(
                activity = activity,
                needCheck = needCheck,
                isShowAds = isShowAds,
                isTesting = isTesting,
                hashTestDeviceId = hashTestDeviceId,
                retry = retry,
                onFailure = onFailure,
                onSuccess = onSuccess
            )

            else -> {
                // Reached only when adsTypeCurrent is null, meaning neither setup method has run
                // yet.
                onFailure()
            }
        }
    }

    /**
     * onFailure is optional here, so the no-type fallback may invoke nothing at all.
     */
    fun showPrivacyOptionsForm(activity: Activity, retry: Int = 0, onFailure: (() -> Unit)? = null) {
        when (adsTypeCurrent) {
            AdsType.ADMOB -> adsManager?.showPrivacyOptionsForm(activity, retry, onFailure)
            AdsType.ADMAX -> adsMaxManager?.showPrivacyOptionsForm(activity, retry, onFailure)
            else -> onFailure?.invoke()
        }
    }

    /**
     * Before setup this does nothing; no log or exception is produced, unlike the ad-showing
     * calls.
     */
    fun resetConsent(activity: Activity) {
        when (adsTypeCurrent) {
            AdsType.ADMOB -> adsManager?.resetConsent(activity)
            AdsType.ADMAX -> adsMaxManager?.resetConsent(activity)
            else -> {}
        }
    }

    /**
     * Initialises every backend that has been built, not just the current one. It is meant for use
     * after consent, when a setup method ran with needShowConsent = true and skipped init. Unlike
     * initAds, it does not pass counterAdsCallback to the backends.
     */
    fun initAdsManager() {
        adsManager?.init()
        adsMaxManager?.init()
    }

    /**
     * Sets the type, builds that backend if needed, and pushes thresholds. A backend is
     * constructed only when it is absent or force is true; otherwise every argument except adsType
     * and adsInterstitialAdThreshold is ignored. Example: setupManager(ADMOB, ...) then
     * setupManager(ADMAX, ..., force = false) builds both backends, leaves the AdMob one idle and
     * routes all calls to AppLovin.
     */
    fun setupManager(
        adsType: AdsType,
        adsInterstitialAdThreshold: Map<String, Int> = mutableMapOf(),
        isShowAds: Boolean,
        isTesting: Boolean,
        interstitialUnitId: String,
        bannerId: String,
        rewardAdsId: String? = null,
        openAppAdsId: String? = null,
        rewardedInterstitialId: String? = null,
        force: Boolean,
        bannerIdHashMap: HashMap<String, String>? = hashMapOf(),
        interstitialTriggerTime: Pair<Long, List<String>>? = null,
        maxRetry: Int = 6,
        countReturnLoadFail: Int = 2,
        baseDelayMillis: Int = 1000,
        continueWhenCountIsMaxRetry: Boolean = true,
        isShowToastWhenInit: Boolean = false,
        needShowConsent: Boolean = false,
        keyApplovin: String? = null,
    ) {
        // Set before the branch so the threshold update at the end, and every later call, targets
        // this type even when the backend is reused.
        adsTypeCurrent = adsType
        when (adsType) {
            AdsType.ADMOB -> {
                // Without force, a second call with new unit ids keeps the existing instance and
                // the ids it was built with.
                if (adsManager == null || force) {
                    // A null bannerIdHashMap is replaced by an empty map, so the backend always
                    // receives a non-null map.
                    adsManager = AdsManager(
                        context = context,
                        interstitialAdThreshold = adsInterstitialAdThreshold,
                        isShowAds = isShowAds,
                        isTesting = isTesting,
                        interstitialUnitId = interstitialUnitId,
                        bannerId = bannerId,
                        rewardAdsId = rewardAdsId,
                        rewardedInterstitialId = rewardedInterstitialId,
                        openAppUnitId = openAppAdsId,
                        bannerIdHashMap = bannerIdHashMap ?: hashMapOf(),
                        interstitialTriggerTime = interstitialTriggerTime,
                        maxRetry = maxRetry,
                        countReturnLoadFail = countReturnLoadFail,
                        baseDelayMillis = baseDelayMillis,
                        continueWhenCountIsMaxRetry = continueWhenCountIsMaxRetry,
                        isShowToastWhenInit = isShowToastWhenInit
                    )
                    // With needShowConsent true, this class does not call init here. The caller
                    // should run showConsentForm and then initAds or initAdsManager.
                    if (!needShowConsent) {
                        adsManager?.init()
                    }
                }
            }

            AdsType.ADMAX -> {
                if (adsMaxManager == null || force) {
                    // This constructor receives neither rewardedInterstitialId nor
                    // countReturnLoadFail, baseDelayMillis, continueWhenCountIsMaxRetry or
                    // isShowToastWhenInit. Those settings reach only the AdMob backend.
                    adsMaxManager = AdsMaxManager(
                        context = context,
                        interstitialAdThreshold = adsInterstitialAdThreshold,
                        isShowAds = isShowAds,
                        isTesting = isTesting,
                        interstitialUnitId = interstitialUnitId,
                        bannerUnitId = bannerId,
                        rewardAdsUnitId = rewardAdsId,
                        openAppUnitId = openAppAdsId,
                        bannerIdHashMap = bannerIdHashMap ?: hashMapOf(),
                        interstitialTriggerTime = interstitialTriggerTime,
                        maxRetry = maxRetry,
                        keyApplovin = keyApplovin ?: ""
                    )
                    // Same consent deferral as the AdMob branch.
                    if (!needShowConsent) {
                        adsMaxManager?.init()
                    }
                }
            }

            else -> {
                // Do nothing
            }
        }
        // Runs even when the backend was reused, so thresholds can be changed by calling
        // setupManager again without force. With no argument, an empty map is pushed.
        updateInterstitialAdsThreshold(adsInterstitialAdThreshold)
    }

    /**
     * Variant whose interstitial thresholds are pairs of ints. Both backends are constructed with
     * an empty threshold map, and the pairs are applied after the branch through
     * updateInterstitialAdsThresholdWithFirstInitUsage. The meaning of the two ints is decided by
     * the backends.
     */
    fun setupManagerWithAdsFirstUsage(
        adsType: AdsType,
        adsInterstitialAdThreshold: Map<String, Pair<Int, Int>> = mutableMapOf(),
        isShowAds: Boolean,
        isTesting: Boolean,
        interstitialUnitId: String,
        bannerId: String,
        rewardAdsId: String? = null,
        openAppAdsId: String? = null,
        force: Boolean,
        bannerIdHashMap: HashMap<String, String>? = hashMapOf(),
        interstitialTriggerTime: Pair<Long, List<String>>? = null,
        maxRetry: Int = 6,
        countReturnLoadFail: Int = 2,
        baseDelayMillis: Int = 1000,
        continueWhenCountIsMaxRetry: Boolean = true,
        isShowToastWhenInit: Boolean = false,
        needShowConsent: Boolean = false,
        keyApplovin: String? = null,
    ) {
        // As in setupManager, the type switches even if the existing backend is kept.
        adsTypeCurrent = adsType
        when (adsType) {
            AdsType.ADMOB -> {
                if (adsManager == null || force) {
                    // Built with an empty threshold map; the pair-based thresholds are pushed once
                    // the branch completes.
                    adsManager = AdsManager(
                        context = context,
                        interstitialAdThreshold = mutableMapOf(),
                        isShowAds = isShowAds,
                        isTesting = isTesting,
                        interstitialUnitId = interstitialUnitId,
                        bannerId = bannerId,
                        rewardAdsId = rewardAdsId,
                        openAppUnitId = openAppAdsId,
                        bannerIdHashMap = bannerIdHashMap ?: hashMapOf(),
                        interstitialTriggerTime = interstitialTriggerTime,
                        maxRetry = maxRetry,
                        countReturnLoadFail = countReturnLoadFail,
                        baseDelayMillis = baseDelayMillis,
                        continueWhenCountIsMaxRetry = continueWhenCountIsMaxRetry,
                        isShowToastWhenInit = isShowToastWhenInit
                    )
                    // Same consent deferral as setupManager: init waits for initAds or
                    // initAdsManager.
                    if (!needShowConsent) {
                        adsManager?.init()
                    }
                }
            }

            AdsType.ADMAX -> {
                if (adsMaxManager == null || force) {
                    adsMaxManager = AdsMaxManager(
                        context = context,
                        interstitialAdThreshold = mutableMapOf(),
                        isShowAds = isShowAds,
                        isTesting = isTesting,
                        interstitialUnitId = interstitialUnitId,
                        bannerUnitId = bannerId,
                        rewardAdsUnitId = rewardAdsId,
                        openAppUnitId = openAppAdsId,
                        bannerIdHashMap = bannerIdHashMap ?: hashMapOf(),
                        interstitialTriggerTime = interstitialTriggerTime,
                        maxRetry = maxRetry,
                        keyApplovin = keyApplovin ?: ""
                    )
                    if (!needShowConsent) {
                        adsMaxManager?.init()
                    }
                }
            }

            else -> {
                // Do nothing
            }
        }
        // Applied to whichever backend is now current, including one that was reused because force
        // was false.
        updateInterstitialAdsThresholdWithFirstInitUsage(adsInterstitialAdThreshold)
    }

    /**
     * Initialize Ads Manager callback
     */
    fun initAds(callback: ((Boolean) -> Unit)? = null) {
        // Only the current backend is initialised, right after it receives the stored counter
        // callback. With no type set, callback receives false immediately. If the type is set but
        // its backend is null, nothing is called.
        when (adsTypeCurrent) {
            AdsType.ADMOB -> {
                adsManager?.setUpCounterAdsCallback(counterAdsCallback)
                adsManager?.init(callback = callback)
            }

            AdsType.ADMAX -> {
                adsMaxManager?.setUpCounterAdsCallback(counterAdsCallback)
                adsMaxManager?.init()
            }

            else -> callback?.invoke(false)
        }
    }

    /**
     * Set show ad
     */
    fun setShowAd(value: Boolean) {
        // Before setup the value is dropped, not stored, so call this after a setup method.
        when (adsTypeCurrent) {
            AdsType.ADMOB -> adsManager?.setShowAds(value)
            AdsType.ADMAX -> adsMaxManager?.setShowAds(value)
            else -> {}
        }
    }

    /**
     * false also stands for "not set up" or "backend missing".
     */
    fun isShowAds(): Boolean {
        return when (adsTypeCurrent) {
            AdsType.ADMOB -> adsManager?.isShowAds() ?: false
            AdsType.ADMAX -> adsMaxManager?.isShowAds() ?: false
            else -> false
        }
    }

    /**
     * Public so thresholds can change at runtime. With no current backend, the map is discarded.
     */
    fun updateInterstitialAdsThreshold(map: Map<String, Int>) {
        when (adsTypeCurrent) {
            AdsType.ADMOB -> adsManager?.updateInterstitialAdsThreshold(map)
            AdsType.ADMAX -> adsMaxManager?.updateInterstitialAdsThreshold(map)
            else -> {}
        }
    }

    /**
     * Pair-based counterpart of updateInterstitialAdsThreshold, with the same routing and the same
     * discard rule.
     */
    fun updateInterstitialAdsThresholdWithFirstInitUsage(map: Map<String, Pair<Int, Int>>) {
        when (adsTypeCurrent) {
            AdsType.ADMOB -> adsManager?.updateInterstitialAdsThresholdWithFirstInitUsage(map)
            AdsType.ADMAX -> adsMaxManager?.updateInterstitialAdsThresholdWithFirstInitUsage(map)
            else -> {}
        }
    }

    /**
     * Show interstitial ad
     * @param activity: Reference to an activity
     */
    fun showInterstitialAd(
        activity: Activity,
        eventType: String,
        showNow: Boolean = false,
        interstitialAdCallback: InterstitialAdCallback? = null,
        impressionExtraTrackingInfo: Map<String, String> = emptyMap(),
        skipByReward: Boolean = false,
        isWaiting: Boolean = false,
        onAdsLoaded: ((Boolean) -> Unit)? = null,
        extraData: Pair<*, *>? = null,
    ): Boolean {
        // Returns the backend's Boolean for a direct show, or false when that backend is null. The
        // AdMob waiting path always returns false, so callers using isWaiting rely on onAdsLoaded
        // and interstitialAdCallback for the outcome.
        return when (adsTypeCurrent) {
            AdsType.ADMOB -> {
                // isWaiting is honoured only for AdMob; the AppLovin branch always takes its
                // direct show call.
                if (!isWaiting) {
                    adsManager?.showInterstitialAd(
                        activity = activity,
                        eventCallToAction = eventType,
                        showNow = showNow,
                        callback = interstitialAdCallback,
                        impressionExtraTrackingInfo = impressionExtraTrackingInfo,
                        onAdsLoaded = onAdsLoaded,
                    ) ?: false
                } else {
                    adsManager?.showInterstitialAdWaitLoadAds(
                        context = activity,
                        eventCallToAction = eventType,
                        showNow = showNow,
                        callback = interstitialAdCallback,
                        impressionExtraTrackingInfo = impressionExtraTrackingInfo,
                        onAdsLoaded = onAdsLoaded,
                    )
                    // The waiting call produces no result here, so false is returned regardless of
                    // what happens next.
                    false
                }
            }

            // skipByReward and extraData reach only this backend; the AdMob branches drop them.
            AdsType.ADMAX -> {
                adsMaxManager?.showInterstitialAd(
                    activity = activity,
                    eventCallToAction = eventType,
                    showNow = showNow,
                    callback = interstitialAdCallback,
                    impressionExtraTrackingInfo = impressionExtraTrackingInfo,
                    skipByReward = skipByReward,
                    onAdsLoaded = onAdsLoaded,
                    extraData = extraData
                ) ?: false
            }

            else -> {
                // Fallback: reports false through onAdsLoaded, logs, and hands a new exception to
                // handleExecption rather than throwing it here.
                onAdsLoaded?.invoke(false)
                showLog("Need init ads type")
                handleExecption(Exception("Need init ads type"))
                return false
            }
        }
    }

    /**
     * Setup banner ads
     */
    fun setupBannerAds(
        pageName: String,
        adContainer: ViewGroup,
        bannerAdCallback: BannerAdCallback? = null,
        bannerExtraTrackingInfo: BannerExtraTrackingInfo = BannerExtraTrackingInfo(),
        onAdsLoaded: ((Boolean) -> Unit)? = null,
        bannerKey: String? = null,
        retryWhenFail: Boolean = true,
        maxBannerAdsRetry: Int = 2,
        onAdsRetrying: ((Int) -> Unit)? = null,
        extraData: Pair<*,*>? = null,
    ) {
        // retryWhenFail, maxBannerAdsRetry (default 2) and onAdsRetrying reach only AdMob, while
        // extraData reaches only AppLovin. pageName, adContainer, the callbacks and bannerKey go
        // to both.
        when (adsTypeCurrent) {
            AdsType.ADMOB -> adsManager?.setupBannerAds(
                pageName = pageName,
                adContainer = adContainer,
                bannerAdCallback = bannerAdCallback,
                bannerExtraTrackingInfo = bannerExtraTrackingInfo,
                onAdsLoaded = onAdsLoaded,
                bannerKey = bannerKey,
                retryWhenFail = retryWhenFail,
                maxBannerAdsRetry = maxBannerAdsRetry,
                onAdsRetrying = onAdsRetrying
            )

            AdsType.ADMAX -> adsMaxManager?.setupBannerAds(
                pageName = pageName,
                adContainer = adContainer,
                bannerAdCallback = bannerAdCallback,
                bannerExtraTrackingInfo = bannerExtraTrackingInfo,
                onAdsLoaded = onAdsLoaded,
                bannerKey = bannerKey,
                extraData = extraData
            )

            // A null branch is used instead of else, so this when lists both enum values and null.
            // Adding another AdsType value makes the compiler report this when as not exhaustive.
            null -> {
                onAdsLoaded?.invoke(false)
                showLog("Need init ads type")
                handleExecption(Exception("Need init ads type"))
            }
        }
    }

    /**
     * Setup banner ads
     */
    fun setupBannerAdsWithAutoRefresh(
        pageName: String,
        adContainer: ViewGroup,
        refreshTime: Long,
        bannerAdCallback: BannerAdCallback? = null,
        bannerExtraTrackingInfo: BannerExtraTrackingInfo = BannerExtraTrackingInfo(),
        bannerKey: String? = null,
        extraData: Pair<*,*>? = null,
        onAdsLoaded: ((Boolean) -> Unit)? = null,
        retryWhenFail: Boolean = true,
        maxBannerAdsRetry: Int = 2,
        onAdsRetrying: ((Int) -> Unit)? = null
    ) {
        // Same split as setupBannerAds: retry settings go only to AdMob and extraData only to
        // AppLovin. refreshTime reaches both backends unchanged; its unit is decided there.
        when (adsTypeCurrent) {
            AdsType.ADMOB -> adsManager?.setupBannerAdsWithAutoRefresh(
                pageName = pageName,
                adContainer = adContainer,
                refreshTime = refreshTime,
                bannerAdCallback = bannerAdCallback,
                bannerExtraTrackingInfo = bannerExtraTrackingInfo,
                bannerKey = bannerKey,
                onAdsLoaded = onAdsLoaded,
                retryWhenFail = retryWhenFail,
                maxBannerAdsRetry = maxBannerAdsRetry,
                onAdsRetrying = onAdsRetrying
            )

            AdsType.ADMAX -> adsMaxManager?.setupBannerAdsWithAutoRefresh(
                pageName = pageName,
                adContainer = adContainer,
                refreshTime = refreshTime,
                bannerAdCallback = bannerAdCallback,
                bannerExtraTrackingInfo = bannerExtraTrackingInfo,
                onAdsLoaded = onAdsLoaded,
                bannerKey = bannerKey,
                extraData = extraData
            )

            else -> {
                // Same fallback as setupBannerAds: false through onAdsLoaded, then a log and an
                // exception passed to handleExecption.
                onAdsLoaded?.invoke(false)
                showLog("Need init ads type")
                handleExecption(Exception("Need init ads type"))
            }
        }
    }


    /**
     * Remove ad viewContainer
     */
    fun popAdsContainer() {
        // Before setup this only logs; no exception is raised.
        when (adsTypeCurrent) {
            AdsType.ADMOB -> adsManager?.popAdsContainer()
            AdsType.ADMAX -> adsMaxManager?.popAdsContainer()
            else -> showLog("Can not pop ads container")
        }
    }

    /**
     * Clear timer if it's needed
     */
    fun clearTimer() {
        // Routed to the current backend only; a backend that is not current keeps its timer.
        when (adsTypeCurrent) {
            AdsType.ADMOB -> adsManager?.clearTimer()
            AdsType.ADMAX -> adsMaxManager?.clearTimer()
            else -> showLog("Can not clear timer")
        }
    }

    /**
     * When it need to get ads callback
     * @param onAdsModManager: Return ads manager for admob
     * @param onAdsMaxManager: Return ads manager for applovin
     */
    fun fetchCurrentAds(
        onAdsModManager: ((AdsManager) -> Unit)? = null,
        onAdsMaxManager: ((AdsMaxManager) -> Unit)? = null
    ) {
        // Invokes at most one callback: the one matching the current type, and only if that
        // backend exists. The other callback is never called, even if its backend was built
        // earlier.
        when (adsTypeCurrent) {
            AdsType.ADMOB -> {
                adsManager?.also { adsManager ->
                    onAdsModManager?.invoke(adsManager)
                }
            }

            AdsType.ADMAX -> {
                adsMaxManager?.also {
                    onAdsMaxManager?.invoke(it)
                }
            }

            else -> {}
        }
    }

    /**
     * Show app open ads
     * @param activity
     */
    fun showOpenAppAds(
        activity: Activity,
        adsCondition: String,
        impressionExtraTrackingInfo: Map<String, String> = emptyMap(),
        onAdsShowing: ((Boolean) -> Unit)? = null,
        onAdsDismiss: (() -> Unit)? = null,
        onAdsLoaded: ((Boolean) -> Unit)? = null
    ): Boolean? {
        // The result is nullable: it is null when the type is set but the backend is missing, or
        // when the backend itself returns null. The no-type fallback returns false.
        return when (adsTypeCurrent) {
            AdsType.ADMOB -> {
                adsManager?.showOpenAppAds(
                    activity = activity,
                    adsCondition = adsCondition,
                    impressionExtraTrackingInfo = impressionExtraTrackingInfo,
                    onAdsShowing = onAdsShowing,
                    onAdsDismiss = onAdsDismiss,
                    onAdsLoaded = onAdsLoaded,
                )
            }

            // activity is not passed to the AppLovin backend; only the condition, tracking info
            // and callbacks are.
            AdsType.ADMAX -> {
                adsMaxManager?.showOpenAppAds(
                    adsCondition = adsCondition,
                    impressionExtraTrackingInfo = impressionExtraTrackingInfo,
                    onAdsShowing = onAdsShowing,
                    onAdsDismiss = onAdsDismiss,
                    onAdsLoaded = onAdsLoaded
                )
            }

            else -> {
                onAdsLoaded?.invoke(false)
                showLog("Need init ads type")
                handleExecption(Exception("Need init ads type"))
                return false
            }
        }
    }

    /**
     * Takes one reward callback per SDK because the two report rewards with different types
     * (RewardItem and MaxReward). Only the callback for the current type is used, and extraData
     * reaches only AppLovin.
     */
    fun showAdsRewards(
        activity: Activity,
        onRewardEarnedForAdmob: (RewardItem, Boolean) -> Unit,
        onRewardEarnedForMax: (MaxReward, Boolean) -> Unit,
        onAdsRewardClosed: (() -> Unit)? = null,
        onAdsLoaded: ((Boolean) -> Unit)? = null,
        extraData: Pair<*,*>? = null,
    ) {
        when (adsTypeCurrent) {
            AdsType.ADMOB -> adsManager?.showAdsRewards(activity, onRewardEarnedForAdmob, onAdsRewardClosed, onAdsLoaded)
            AdsType.ADMAX -> adsMaxManager?.showAdsRewards(activity, onRewardEarnedForMax, onAdsRewardClosed, onAdsLoaded, extraData = extraData)
            else -> {
                onAdsLoaded?.invoke(false)
                showLog("Need init ads type")
                handleExecption(Exception("Need init ads type"))
            }
        }
    }

    /**
     * AdMob only. When ADMAX is current, this takes the fallback and reports false exactly as if
     * no type were set.
     */
    fun showAdsRewardedInterstitialWaitLoadAds(
        activity: Activity,
        onRewardEarnedForAdmob: (RewardItem, Boolean) -> Unit,
        onAdsRewardClosed: (() -> Unit)? = null,
        onAdsLoaded: ((Boolean) -> Unit)? = null,
    ){
        when (adsTypeCurrent) {
            AdsType.ADMOB -> adsManager?.showAdsRewardedInterstitialWaitLoadAds(activity, onRewardEarnedForAdmob, onAdsRewardClosed, onAdsLoaded)
            else -> {
                onAdsLoaded?.invoke(false)
                showLog("Need init ads type")
                handleExecption(Exception("Need init ads type"))
            }
        }
    }

    /**
     * AdMob only: nativeAdsId becomes adUnitId and pageName becomes pageTag. With ADMAX current,
     * this reports false through the fallback; AppLovin native ads go through loadNativeAdForMax.
     */
    fun loadNativeAd(
        activity: Activity,
        pageName: String,
        nativeAdsId: String,
        adBehaviorCallback: AdsManager.NativeAdBehaviorCallback? = null,
        extraTrackingInfo: AdsManager.NativeExtraTrackingInfo = AdsManager.NativeExtraTrackingInfo(),
        nativeAdOptions: NativeAdOptions = NativeAdOptions.Builder().build(),
        nativeAdLoadedCallback: AdsManager.NativeAdLoadedCallback,
        onAdsLoaded: ((Boolean) -> Unit)? = null
    ) {
        when (adsTypeCurrent) {
            AdsType.ADMOB -> adsManager?.loadNativeAd(
                context = activity,
                pageTag = pageName,
                adUnitId = nativeAdsId,
                nativeAdBehaviorCallback = adBehaviorCallback,
                extraTrackingInfo = extraTrackingInfo,
                nativeAdOptions = nativeAdOptions,
                nativeAdLoadedCallback = nativeAdLoadedCallback,
                onAdsLoaded = onAdsLoaded
            )

            else -> {
                onAdsLoaded?.invoke(false)
                showLog("Need init ads type")
                handleExecption(Exception("Need init ads type"))
            }
        }
    }

    /**
     * Ignores adsTypeCurrent: it uses the AppLovin backend whenever that backend was built, even
     * while AdMob is current. If the backend was never built, nothing runs and onError is not
     * called.
     */
    fun loadNativeAdForMax(
        activity: Activity,
        binder: MaxNativeAdViewBinder,
        nativeAdsId: String,
        onSuccess: (nativeAdView: MaxNativeAdView, ad: MaxAd) -> Unit,
        onError: (String, MaxError) -> Unit,
        onAdClick: (MaxAd) -> Unit,
    ) {
        adsMaxManager?.loadNativeAd(
            activity,
            binder,
            nativeAdsId,
            onSuccess,
            onError,
            onAdClick
        )
    }

    /**
     * Get result when init ads
     * @return MutableLiveData<ResultLoadAds>, or null if the current manager is not set up
     */
    fun getResultInitAds(): MutableLiveData<ResultLoadAds>? {
        // Returns the current backend's LiveData, or null if that backend is missing. With no type
        // set, it returns a new empty MutableLiveData that this class does not store.
        return when (adsTypeCurrent) {
            AdsType.ADMOB -> adsManager?.getResultInitAds()
            AdsType.ADMAX -> adsMaxManager?.getResultInitAds()
            else -> {
                showLog("Need init ads type")
                handleExecption(Exception("Need init ads type"))
                MutableLiveData()
            }
        }
    }

    /**
     * Has no fallback: before setup, no callback fires and nothing is logged.
     */
    fun showOpenAppAdsWaitLoadAds(
        activity: Activity,
        adsCondition: String,
        impressionExtraTrackingInfo: Map<String, String> = emptyMap(),
        onAdsShowing: ((Boolean) -> Unit)? = null,
        onAdsDismiss: (() -> Unit)? = null,
        onAdsLoaded: ((Boolean) -> Unit)? = null
    ) {
        when (adsTypeCurrent) {
            AdsType.ADMOB -> adsManager?.showOpenAppAdsWaitLoadAds(
                activity = activity,
                adsCondition = adsCondition,
                impressionExtraTrackingInfo = impressionExtraTrackingInfo,
                onAdsShowing = onAdsShowing,
                onAdsDismiss = onAdsDismiss,
                onAdsLoaded = onAdsLoaded,
            )

            AdsType.ADMAX -> adsMaxManager?.showOpenAppAdsWaitLoadAds(
                activity = activity,
                adsCondition = adsCondition,
                impressionExtraTrackingInfo = impressionExtraTrackingInfo,
                onAdsShowing = onAdsShowing,
                onAdsDismiss = onAdsDismiss,
                onAdsLoaded = onAdsLoaded,
            )

            else -> {}
        }
    }

    /**
     * retry (default 10) and extraData go only to AppLovin. Unlike showInterstitialAd, this has no
     * fallback, so before setup no callback fires.
     */
    fun showInterstitialAdWaitLoadAds(
        activity: Activity,
        eventType: String,
        showNow: Boolean = false,
        interstitialAdCallback: InterstitialAdCallback? = null,
        impressionExtraTrackingInfo: Map<String, String> = emptyMap(),
        onAdsLoaded: ((Boolean) -> Unit)? = null,
        retry: Int = 10,
        extraData: Pair<*,*>? = null,
    ) {
        when (adsTypeCurrent) {
            AdsType.ADMOB -> adsManager?.showInterstitialAdWaitLoadAds(
                context = activity,
                eventCallToAction = eventType,
                showNow = showNow,
                callback = interstitialAdCallback,
                impressionExtraTrackingInfo = impressionExtraTrackingInfo,
                onAdsLoaded = onAdsLoaded,
            )

            AdsType.ADMAX -> adsMaxManager?.showInterstitialAdWaitLoadAds(
                context = activity,
                eventCallToAction = eventType,
                showNow = showNow,
                callback = interstitialAdCallback,
                impressionExtraTrackingInfo = impressionExtraTrackingInfo,
                retry = retry,
                onAdsLoaded = onAdsLoaded,
                extraData = extraData
            )

            else -> {}
        }
    }

    /**
     * Show ads rewards waiting for loading ads when click
     */
    fun showAdsRewardsWaitLoadAds(
        activity: Activity,
        onRewardEarned: (RewardItem, Boolean) -> Unit,
        onAdsRewardClosed: (() -> Unit)? = null,
        onAdsLoaded: ((Boolean) -> Unit)? = null,
    ) {
        // Calls the AdMob backend directly, regardless of adsTypeCurrent. If AdMob was never set
        // up, nothing happens and onAdsLoaded is not called.
        adsManager?.showAdsRewardsWaitLoadAds(
            activity = activity,
            onRewardEarned = onRewardEarned,
            onAdsRewardClosed = onAdsRewardClosed,
            onAdsLoaded = onAdsLoaded,
        )
    }

    /**
     * Show rewarded interstitial ads
     */
    fun showAdsRewardedInterstitial(
        activity: Activity,
        onRewardEarned: (RewardItem, Boolean) -> Unit,
        onAdsRewardClosed: (() -> Unit)? = null,
        onAdsLoaded: ((Boolean) -> Unit)? = null,
    ) {
        // Also bypasses the type routing and uses only the AdMob backend, with the same silent
        // no-op when it is null.
        adsManager?.showAdsRewardedInterstitial(
            activity = activity,
            onRewardEarned = onRewardEarned,
            onAdsRewardClosed = onAdsRewardClosed,
            onAdsLoaded = onAdsLoaded,
        )
    }

    /**
     * Routed to the current backend only, so the idle backend's record is not touched.
     */
    fun updateLastShowTime() {
        when (adsTypeCurrent) {
            AdsType.ADMOB -> adsManager?.updateLastShowTime()
            AdsType.ADMAX -> adsMaxManager?.updateLastShowTime()
            else -> {}
        }
    }

    // region For AdMob
    fun setAdSize(adSize: AdSize) {
        // Applies only while AdMob is current. Otherwise the size is dropped, not stored, so call
        // this after setupManager(ADMOB, ...).
        when (adsTypeCurrent) {
            AdsType.ADMOB -> adsManager?.setAdSize(adSize)
            else -> {}
        }
    }
    // end region

    override fun preloadAds() {
        // Implements BaseAdsManager by running initAds with no completion callback, which also
        // re-sends the stored counter callback to the current backend.
        this.initAds()
    }
}
