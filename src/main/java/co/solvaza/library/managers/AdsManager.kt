package co.solvaza.library.managers

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.extension.isEventAdsTriggerTime
import co.solvaza.library.extension.showLog
import co.solvaza.library.objects.AdBannerImpression
import co.solvaza.library.objects.AdInterstitialImpression
import co.solvaza.library.objects.AdNativeImpression
import co.solvaza.library.objects.AdOpenImpression
import co.solvaza.library.objects.TypeAds
import co.solvaza.library.objects.VulcanAdLoadFailEvent
import co.solvaza.library.utils.isAppInForeground
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import java.security.MessageDigest
import java.util.WeakHashMap

/**
 * Google Mobile Ads for the app: interstitials between screens, banners, native, app-open and
 * rewarded ads, and the UMP consent forms. An ad is requested or shown only while showAds is on,
 * the consent state allows ad requests and the app is not purchased.
 */
class AdsManager(
    private val app: Application,
    private var adsInterstitialAdThreshold: Map<String, Int>,
    var showAds: Boolean,
    private val isTesting: Boolean,
    private var interstitialUnitId: String,
    private var bannerId: String,
    private val nativeAdId: String,
    private var openAppAdsId: String,
) : BaseAdsManager {
    private val sharePreference = BaseSharePreference(app)
    private val handler = Handler(Looper.getMainLooper())
    private var rewardAdsId: String = ""
    private var isMobileAdsInitialized = false

    /**
     * Per-placement count of interstitial events since the last ad of that placement.
     */
    private val interstitialAdsEventCount = mutableMapOf<String, Int>()
    private var interstitialTriggerTime: Pair<Long, List<String>>? = null
    private var lastShowTime: Long = 0L

    /**
     * True while any full-screen ad (interstitial, app-open, rewarded) is on screen.
     */
    private var isShowingAd = false
    private var interstitialAd: InterstitialAd? = null
    private var isInterstitialLoading = false
    private var appOpenAd: AppOpenAd? = null
    private var appOpenAdLoadTime: Long = 0L
    private var isAppOpenAdLoading = false
    private val appOpenAdWaiters = mutableListOf<(Boolean) -> Unit>()
    private var isRewardedAdLoading = false

    private var adSize: AdSize = AdSize.BANNER

    /**
     * The refresh task of each banner container set up with auto refresh.
     */
    private val bannerRefreshers = WeakHashMap<ViewGroup, Runnable>()

    override fun canRequestAds(): Boolean {
        return UserMessagingPlatform.getConsentInformation(app).canRequestAds()
    }

    override fun isPrivacyOptionsRequired(): Boolean {
        return UserMessagingPlatform.getConsentInformation(app).privacyOptionsRequirementStatus ==
            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
    }

    override fun preloadAds() {
        init()
    }

    /**
     * Starts the SDK once, then loads an interstitial and an app-open ad so they are ready when
     * asked for. Nothing happens while ads are not allowed.
     */
    fun init() {
        if (!canLoadAds()) return
        if (!isMobileAdsInitialized) {
            isMobileAdsInitialized = true
            if (isTesting) {
                MobileAds.setRequestConfiguration(
                    RequestConfiguration.Builder().setTestDeviceIds(listOf(hashedDeviceId())).build()
                )
            }
            MobileAds.initialize(app)
        }
        loadInterstitialAd()
        loadAppOpenAd()
    }

    /**
     * Asks UMP for the consent state and shows the consent form when it is required. Ends in
     * onPersonalizedConsent when ads may be requested, otherwise in onNonPersonalizedConsent. With
     * needCheck false nothing is asked; with showingAds false the outcome is "no ads". isDebug
     * treats the test device given by its hashed id as being in the EEA. A failed consent request
     * is tried again retry times.
     */
    fun showConsentForm(
        activity: Activity,
        needCheck: Boolean,
        showingAds: Boolean,
        isDebug: Boolean,
        hashTestDeviceId: String,
        retry: Int = 0,
        onNonPersonalizedConsent: () -> Unit,
        onPersonalizedConsent: () -> Unit,
    ) {
        if (!showingAds) {
            onNonPersonalizedConsent()
            return
        }
        if (!needCheck) {
            onPersonalizedConsent()
            return
        }
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false)
        if (isDebug) {
            params.setConsentDebugSettings(
                ConsentDebugSettings.Builder(activity)
                    .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                    .addTestDeviceHashedId(hashTestDeviceId)
                    .build()
            )
        }
        val onResult = {
            if (consentInformation.canRequestAds()) onPersonalizedConsent() else onNonPersonalizedConsent()
        }
        consentInformation.requestConsentInfoUpdate(
            activity,
            params.build(),
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    formError?.let { handleExecption(Exception("Consent form: ${it.message}")) }
                    onResult()
                }
            },
            { formError ->
                if (retry > 0) {
                    showConsentForm(
                        activity, needCheck, showingAds, isDebug, hashTestDeviceId, retry - 1,
                        onNonPersonalizedConsent, onPersonalizedConsent
                    )
                } else {
                    // The consent given in an earlier session still counts.
                    handleExecption(Exception("Consent info update: ${formError.message}"))
                    onResult()
                }
            }
        )
    }

    fun showPrivacyOptionsForm(activity: Activity) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity) { formError ->
            formError?.let { handleExecption(Exception("Privacy options form: ${it.message}")) }
        }
    }

    fun setInterstitialUnitId(id: String) {
        interstitialUnitId = id
    }

    fun setBannerId(id: String) {
        bannerId = id
    }

    fun setRewardAdsId(id: String) {
        rewardAdsId = id
    }

    /**
     * An empty id turns app-open ads off.
     */
    fun setOpenAppAdsId(id: String) {
        openAppAdsId = id
    }

    /**
     * Each pair holds (first, threshold): the first ad of a placement comes after `first` events,
     * each later one after `threshold` events. For (4, 8) the count starts at 4, so the fourth
     * event shows an ad, then every eighth.
     */
    fun updateInterstitialAdsThresholdWithFirstInitUsage(map: Map<String, Pair<Int, Int>>) {
        adsInterstitialAdThreshold = map.mapValues { it.value.second }
        interstitialAdsEventCount.clear()
        map.forEach { (placement, value) ->
            interstitialAdsEventCount[placement] = value.second - value.first
        }
    }

    /**
     * (time, placements): a listed placement also shows an ad once `time` ms have passed since
     * the last interstitial.
     */
    fun updateInterstitialAdsTriggerTime(interstitialTriggerTime: Pair<Long, List<String>>) {
        this.interstitialTriggerTime = interstitialTriggerTime
    }

    /**
     * Marks an interstitial as just shown, for the trigger-time rule.
     */
    fun updateLastShowTime() {
        lastShowTime = System.currentTimeMillis()
    }

    /**
     * Counts one event of the placement and shows the loaded interstitial when the placement's
     * threshold or trigger time is reached, or at once with showNow. Returns true when an ad is
     * shown: the callback's onClosed then runs when it goes away. On false no ad shows, and
     * another one is loaded for next time. onFinished runs after the ad, or at once on false.
     */
    fun showInterstitialAd(
        activity: Activity,
        placement: String,
        showNow: Boolean = false,
        callback: InterstitialAdCallback? = null,
        params: Map<String, String> = emptyMap(),
        onFinished: (() -> Unit)? = null,
    ): Boolean {
        if (!canLoadAds()) {
            onFinished?.invoke()
            return false
        }
        val isThresholdReached = countInterstitialEvent(placement)
        val isTriggerTime = placement.isEventAdsTriggerTime(interstitialTriggerTime, lastShowTime)
        val ad = interstitialAd
        if (!(isThresholdReached || isTriggerTime || showNow) || ad == null || isShowingAd) {
            showLog("Interstitial $placement not shown: ${interstitialAdsEventCount[placement]}/${adsInterstitialAdThreshold[placement]}, loaded=${ad != null}")
            loadInterstitialAd()
            onFinished?.invoke()
            return false
        }
        interstitialAd = null
        interstitialAdsEventCount[placement] = 0
        isShowingAd = true
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdImpression() {
                logEventTracking(AdInterstitialImpression(placement, params))
                callback?.onImpression()
            }

            override fun onAdDismissedFullScreenContent() {
                onInterstitialEnded(callback, onFinished)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                handleExecption(Exception("Interstitial failed to show: ${adError.message}"))
                onInterstitialEnded(callback, onFinished)
            }
        }
        ad.show(activity)
        return true
    }

    /**
     * Shows the loaded app-open ad if it is fresh and no full-screen ad is on screen; otherwise
     * loads one for next time and returns false.
     */
    fun showOpenAppAds(activity: Activity, adsCondition: String): Boolean {
        val ad = appOpenAd
        if (!canLoadAds() || ad == null || !isAppOpenAdFresh() || isShowingAd) {
            loadAppOpenAd()
            return false
        }
        showAppOpenAd(activity, ad, adsCondition, null)
        return true
    }

    /**
     * Shows an app-open ad, waiting for it to load if needed. onShowComplete(false) when none can
     * be shown; otherwise onShowComplete(true), and onNextAction once the ad goes away.
     */
    fun showOpenAppAdsWaitLoadAds(
        activity: Activity,
        adsCondition: String,
        onNextAction: () -> Unit,
        onShowComplete: (Boolean) -> Unit,
    ) {
        loadAppOpenAd { loaded ->
            val ad = appOpenAd
            if (!loaded || ad == null || isShowingAd || activity.isFinishing || activity.isDestroyed) {
                onShowComplete(false)
            } else {
                showAppOpenAd(activity, ad, adsCondition, onNextAction)
                onShowComplete(true)
            }
        }
    }

    /**
     * Loads a rewarded ad and shows it as soon as it is loaded. onAdsLoaded(true) when it is
     * shown, then onRewardEarned(item, true) when the user earns the reward and onAdsRewardClosed
     * when it goes away. When none can be shown: onAdsLoaded(false) and onRewardEarned(null,
     * false).
     */
    fun showAdsRewards(
        activity: Activity,
        onRewardEarned: (RewardItem?, Boolean) -> Unit,
        onAdsRewardClosed: (() -> Unit)? = null,
        onAdsLoaded: ((Boolean) -> Unit)? = null,
    ) {
        val notShown = {
            onAdsLoaded?.invoke(false)
            onRewardEarned(null, false)
        }
        if (!canLoadAds() || rewardAdsId.isEmpty() || isShowingAd || isRewardedAdLoading) {
            notShown()
            return
        }
        isRewardedAdLoading = true
        val unitId = rewardAdsId
        RewardedAd.load(app, unitId, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                isRewardedAdLoading = false
                if (isShowingAd || activity.isFinishing || activity.isDestroyed) {
                    notShown()
                    return
                }
                ad.setOnPaidEventListener { logRevenue(it, ad.responseInfo, "rewarded") }
                ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        isShowingAd = false
                        onAdsRewardClosed?.invoke()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        handleExecption(Exception("Rewarded ad failed to show: ${adError.message}"))
                        isShowingAd = false
                        onAdsRewardClosed?.invoke()
                    }
                }
                isShowingAd = true
                onAdsLoaded?.invoke(true)
                ad.show(activity) { onRewardEarned(it, true) }
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                isRewardedAdLoading = false
                logLoadFail(TypeAds.REWARD, loadAdError, unitId)
                notShown()
            }
        })
    }

    /**
     * Size of the banners loaded from now on.
     */
    fun setAdSize(adSize: AdSize) {
        this.adSize = adSize
    }

    /**
     * Loads one banner into adContainer; it replaces the container's banner once loaded. Stops
     * any auto refresh of the container.
     */
    fun setupBannerAds(
        pageName: String,
        adContainer: ViewGroup,
        bannerAdCallback: BannerAdCallback? = null,
        extraTrackingInfo: BannerExtraTrackingInfo = BannerExtraTrackingInfo(),
    ) {
        bannerRefreshers.remove(adContainer)?.let { handler.removeCallbacks(it) }
        loadBanner(pageName, adContainer, bannerAdCallback, extraTrackingInfo)
    }

    /**
     * Like setupBannerAds, then loads a new banner every refreshTime ms while the app is in the
     * foreground, until the container leaves the window or ads are no longer allowed.
     */
    fun setupBannerAdsWithAutoRefresh(
        pageName: String,
        adContainer: ViewGroup,
        refreshTime: Long,
        bannerAdCallback: BannerAdCallback? = null,
        extraTrackingInfo: BannerExtraTrackingInfo = BannerExtraTrackingInfo(),
    ) {
        setupBannerAds(pageName, adContainer, bannerAdCallback, extraTrackingInfo)
        val refresher = object : Runnable {
            override fun run() {
                if (!canLoadAds()) {
                    bannerRefreshers.remove(adContainer)
                    return
                }
                if (isAppInForeground(app)) {
                    loadBanner(pageName, adContainer, bannerAdCallback, extraTrackingInfo)
                }
                handler.postDelayed(this, refreshTime)
            }
        }
        bannerRefreshers[adContainer] = refresher
        handler.postDelayed(refresher, refreshTime)
        adContainer.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                handler.removeCallbacks(refresher)
                if (bannerRefreshers[adContainer] === refresher) {
                    bannerRefreshers.remove(adContainer)
                }
            }
        })
    }

    /**
     * Short on-screen message about ads, for checking ad behaviour on a device.
     */
    fun showNotificationWaring(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Loads one native ad for the page named by tag. The callback gets the ad, which the caller
     * shows and destroys, or the load error. When no request is made (ads not allowed, no unit
     * id) only loadedFromCallback(false) is called; after a loaded ad, loadedFromCallback(true).
     */
    fun loadNativeAd(
        activity: Activity,
        tag: String,
        adId: String = nativeAdId,
        extraTrackingInfo: NativeExtraTrackingInfo = NativeExtraTrackingInfo(),
        adOptions: NativeAdOptions = NativeAdOptions.Builder().build(),
        callback: NativeAdLoadedCallback,
        loadedFromCallback: ((Boolean) -> Unit)? = null,
    ) {
        if (!canLoadAds() || adId.isEmpty()) {
            loadedFromCallback?.invoke(false)
            return
        }
        AdLoader.Builder(activity, adId)
            .forNativeAd { nativeAd ->
                nativeAd.setOnPaidEventListener { logRevenue(it, nativeAd.responseInfo, "native") }
                callback.onSuccess(nativeAd)
                loadedFromCallback?.invoke(true)
            }
            .withAdListener(object : AdListener() {
                override fun onAdImpression() {
                    logEventTracking(AdNativeImpression(tag, extraTrackingInfo.extraParams))
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    logLoadFail(TypeAds.NATIVE, loadAdError, adId)
                    callback.onError(Exception("Native ad $tag failed to load: ${loadAdError.message}"))
                }
            })
            .withNativeAdOptions(adOptions)
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    private fun canLoadAds(): Boolean {
        return showAds && canRequestAds() && !sharePreference.isAppPurchased
    }

    /**
     * Adds one event to the placement's count; true once the count reaches the placement's
     * threshold. A placement without a positive threshold never reaches it.
     */
    private fun countInterstitialEvent(placement: String): Boolean {
        val threshold = adsInterstitialAdThreshold[placement]?.takeIf { it > 0 } ?: return false
        val count = (interstitialAdsEventCount[placement] ?: 0) + 1
        interstitialAdsEventCount[placement] = count
        return count >= threshold
    }

    private fun onInterstitialEnded(callback: InterstitialAdCallback?, onFinished: (() -> Unit)?) {
        isShowingAd = false
        updateLastShowTime()
        loadInterstitialAd()
        callback?.onClosed()
        onFinished?.invoke()
    }

    private fun loadInterstitialAd() {
        if (!canLoadAds() || interstitialUnitId.isEmpty() || interstitialAd != null || isInterstitialLoading) {
            return
        }
        isInterstitialLoading = true
        val unitId = interstitialUnitId
        InterstitialAd.load(app, unitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                isInterstitialLoading = false
                ad.setOnPaidEventListener { logRevenue(it, ad.responseInfo, "interstitial") }
                interstitialAd = ad
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                isInterstitialLoading = false
                logLoadFail(TypeAds.INTER, loadAdError, unitId)
            }
        })
    }

    /**
     * Loads an app-open ad unless a fresh one is kept or one is loading; onLoaded, if given, gets
     * whether a fresh ad is ready once the load ends.
     */
    private fun loadAppOpenAd(onLoaded: ((Boolean) -> Unit)? = null) {
        if (canLoadAds() && appOpenAd != null && isAppOpenAdFresh()) {
            onLoaded?.invoke(true)
            return
        }
        if (!canLoadAds() || openAppAdsId.isEmpty()) {
            onLoaded?.invoke(false)
            return
        }
        onLoaded?.let { appOpenAdWaiters.add(it) }
        if (isAppOpenAdLoading) return
        isAppOpenAdLoading = true
        val unitId = openAppAdsId
        AppOpenAd.load(app, unitId, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                ad.setOnPaidEventListener { logRevenue(it, ad.responseInfo, "open") }
                appOpenAd = ad
                appOpenAdLoadTime = System.currentTimeMillis()
                onAppOpenAdLoadEnded(true)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                logLoadFail(TypeAds.OPEN, loadAdError, unitId)
                onAppOpenAdLoadEnded(false)
            }
        })
    }

    private fun onAppOpenAdLoadEnded(loaded: Boolean) {
        isAppOpenAdLoading = false
        val waiters = appOpenAdWaiters.toList()
        appOpenAdWaiters.clear()
        waiters.forEach { it(loaded) }
    }

    /**
     * An app-open ad may be shown up to four hours after it was loaded.
     */
    private fun isAppOpenAdFresh(): Boolean {
        return System.currentTimeMillis() - appOpenAdLoadTime < OPEN_AD_VALIDITY_MS
    }

    private fun showAppOpenAd(activity: Activity, ad: AppOpenAd, adsCondition: String, onDismissed: (() -> Unit)?) {
        appOpenAd = null
        isShowingAd = true
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdImpression() {
                logEventTracking(AdOpenImpression(adsCondition, emptyMap()))
            }

            override fun onAdDismissedFullScreenContent() {
                isShowingAd = false
                loadAppOpenAd()
                onDismissed?.invoke()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                handleExecption(Exception("App open ad failed to show: ${adError.message}"))
                isShowingAd = false
                loadAppOpenAd()
                onDismissed?.invoke()
            }
        }
        ad.show(activity)
    }

    private fun loadBanner(
        pageName: String,
        adContainer: ViewGroup,
        bannerAdCallback: BannerAdCallback?,
        extraTrackingInfo: BannerExtraTrackingInfo,
    ) {
        if (!canLoadAds() || bannerId.isEmpty()) {
            removeBanners(adContainer)
            bannerAdCallback?.onBannerAdLoaded(false)
            return
        }
        val unitId = bannerId
        val adView = AdView(adContainer.context)
        adView.setAdUnitId(unitId)
        adView.setAdSize(adSize)
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                removeBanners(adContainer)
                adContainer.addView(adView)
                bannerAdCallback?.onBannerAdLoaded(true)
            }

            override fun onAdImpression() {
                logEventTracking(AdBannerImpression(pageName, extraTrackingInfo.impressionExtraTrackingInfo))
                bannerAdCallback?.onBannerAdImpression()
            }

            override fun onAdOpened() {
                bannerAdCallback?.onBannerAdOpen()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                logLoadFail(TypeAds.BANNER, loadAdError, unitId)
                adView.destroy()
                bannerAdCallback?.onBannerAdLoaded(false)
            }
        }
        adView.setOnPaidEventListener { logRevenue(it, adView.responseInfo, "banner") }
        adView.loadAd(AdRequest.Builder().build())
    }

    /**
     * Removes and destroys the banners in the container; its other views stay.
     */
    private fun removeBanners(adContainer: ViewGroup) {
        (0 until adContainer.childCount).map { adContainer.getChildAt(it) }
            .filterIsInstance<AdView>()
            .forEach {
                it.destroy()
                adContainer.removeView(it)
            }
    }

    private fun logRevenue(adValue: AdValue, responseInfo: ResponseInfo?, adType: String) {
        logEventTrackingRevenue(
            adsValue = adValue,
            monetizationNetwork = responseInfo?.loadedAdapterResponseInfo?.adSourceName.orEmpty(),
            mediationNetwork = MEDIATION_NETWORK,
            adType = adType
        )
    }

    private fun logLoadFail(typeAds: TypeAds, loadAdError: LoadAdError, unitId: String) {
        showLog("$typeAds failed to load: ${loadAdError.message}")
        logEventTracking(
            VulcanAdLoadFailEvent(
                typeAds = typeAds,
                errorMessage = loadAdError.message,
                placementId = unitId
            )
        )
    }

    /**
     * AdMob's id of this device for test ads: the MD5 of its Android id, in upper-case hex.
     */
    private fun hashedDeviceId(): String {
        val androidId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        return MessageDigest.getInstance("MD5").digest(androidId.toByteArray())
            .joinToString("") { "%02X".format(it) }
    }

    /**
     * Extra parameters added to the native ad impression event.
     */
    class NativeExtraTrackingInfo(val extraParams: Map<String, String> = emptyMap())

    interface NativeAdLoadedCallback {
        fun onSuccess(nativeAd: NativeAd)

        fun onError(exception: Exception)
    }

    companion object {
        private const val MEDIATION_NETWORK = "admob"
        private const val OPEN_AD_VALIDITY_MS = 4 * 60 * 60 * 1000L
    }
}
