/*
 * Home screen that connects the connected-device state, ads, billing, store prompts and
 * navigation. setupView runs its steps in a fixed order: the purchase observer first, then the
 * click handlers and the countdown observer, then ad loading, then a delayed store prompt for
 * users who have not purchased. The purchase LiveData drives ad visibility,
 * appManager.isPremiumAccount and the lucky-box countdown. The mirror button checks the quota
 * counters to choose between an interstitial, a rewarded ad or the store before it opens the
 * system cast settings. Disconnect and exit both pass through a dialog, and their action runs
 * after an interstitial closes, or at once when no interstitial is shown.
 */
package co.solvaza.miracastandroid.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.solvaza.library.extension.convert
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.extension.showToast
import co.solvaza.library.managers.AdsManager
import co.solvaza.library.managers.InterstitialAdCallback
import co.solvaza.library.managers.logEventTracking
import co.solvaza.library.managers.QuotaManager
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.base.BaseActivity
import co.solvaza.miracastandroid.database.MiraSharePreference
import co.solvaza.miracastandroid.databinding.ActivityMainBinding
import co.solvaza.miracastandroid.management.AppManager
import co.solvaza.miracastandroid.management.BannerAdsHelper
import co.solvaza.miracastandroid.management.CastManager
import co.solvaza.miracastandroid.management.HomeClickEvent
import co.solvaza.miracastandroid.management.RatingHelper
import co.solvaza.miracastandroid.management.RemoteConfigValues
import co.solvaza.miracastandroid.management.RewardAdManager
import co.solvaza.miracastandroid.management.ScreenMirroringEvent
import co.solvaza.miracastandroid.management.ScreenViewEvent
import co.solvaza.miracastandroid.management.ShowDSFirstEvent
import co.solvaza.miracastandroid.ui.RemoteControlActivity
import co.solvaza.miracastandroid.ui.SettingActivity
import co.solvaza.miracastandroid.ui.dialog.DisconnectDialogFragment
import co.solvaza.miracastandroid.ui.dialog.ExitDialogFragment
import co.solvaza.miracastandroid.ui.gallery.GalleryActivity
import co.solvaza.miracastandroid.utils.default
import co.solvaza.miracastandroid.utils.defaultEmpty
import co.solvaza.miracastandroid.utils.edgeToEdge
import co.solvaza.miracastandroid.utils.isSamsungTV
import co.solvaza.miracastandroid.utils.openDirectStore
import co.solvaza.miracastandroid.utils.safeShow
import co.solvaza.remoteSDK.samsung.SamsungControlManager
import com.connectsdk.discovery.DiscoveryManager
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.samsung.multiscreen.Search
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.BuildOption

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>(ActivityMainBinding::class.java) {

    /**
     * Both view models are scoped to this activity, so they keep their state across configuration
     * changes.
     */
    private val mViewModel: MainViewModel by viewModels()
    private val countdownVM: CountdownViewModel by viewModels()

    private val topSliderAdapter = TopSliderAdapter(this)

    /**
     * Only showInterAdsAndNextAction reads this, and it clears it the first time it skips the
     * interstitial. The value belongs to this instance, so a new activity starts at true again.
     */
    var firstOpenApp = true
    /**
     * Kept so the bottom native ad can be destroyed when a newer one replaces it and in onDestroy.
     */
    private var currentBottomNativeAd: NativeAd? = null
    /**
     * Holds the coroutine from checkUseRewardAds. It is cancelled before each relaunch so that
     * only one repeatOnLifecycle loop runs at a time.
     */
    private var rewardAdsJob: Job? = null

    /**
     * Among the injected members, discoveryManager and samsungSearch are only used here to stop
     * them in onDestroy.
     */
    @Inject
    lateinit var discoveryManager: DiscoveryManager

    @Inject
    lateinit var samsungSearch: Search

    @Inject
    lateinit var castManager: CastManager

    @Inject
    lateinit var miraSharePreference: MiraSharePreference

    @Inject
    lateinit var ratingHelper: RatingHelper

    @Inject
    lateinit var samsungControlManager: SamsungControlManager

    @Inject
    lateinit var rewardAdManager: RewardAdManager

    @Inject
    lateinit var quotaManager: QuotaManager

    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var bannerAdsHelper: BannerAdsHelper

    override fun setupView(savedInstanceState: Bundle?) {
        edgeToEdge(viewbinding.root, false)

        logEventTracking(ScreenViewEvent("home"))

        // Back never finishes the screen directly. It always goes through the exit dialog, whose
        // confirm action calls finishAffinity.
        onBackPressedDispatcher.addCallback {
            showExitDialog()
        }

        // The purchase observer is registered before the click handlers and ad loading, so
        // appManager.isPremiumAccount is updated whenever the LiveData delivers a value.
        initAdsAndBilling()
        setupEvent()
        prepareForShowAd()

        miraSharePreference.stopShowOnboard = true
        if (!billingClientManager.isAppPurchased()) {
            // A null or non-Boolean config result fails the == true check, so in that case only
            // appPref.isValidTime can enable the prompt.
            val canShowDS =
                RemoteConfigValues.ENABLE_DS_FIRST.second.convert<Boolean>() == true || appPref.isValidTime
            if (canShowDS) {
                // The delay runs in lifecycleScope, so it is cancelled if the activity is
                // destroyed before the delay ends.
                lifecycleScope.launch {
                    val delayTime =
                        (RemoteConfigValues.DELAY_TIME_TO_SHOW_DS.second as? Long) ?: 3000L
                    delay(delayTime)
                    showDSFirst()
                }
            }
        }

        viewbinding.apply {
            viewModel = mViewModel
            lifecycleOwner = this@MainActivity
            vpTopMain.adapter = topSliderAdapter
            btnDisconnect.setOnClickListener {
                showDisconnectDialog()
            }
        }

        // A non-null device triggers the review check and slides the pager to page 1. A null
        // device only hides groupDeviceState. Page 0 is restored in disconnectDevice.
        mViewModel.currentDevice.observe(this) {
            if (it != null) {
                showReviewPopup()
                viewbinding.vpTopMain.setCurrentItem(1, true)
            }
            viewbinding.groupDeviceState.isVisible = it != null
        }

        // The popup opens on launch when the caller sets EXTRA_SHOW_DS_LUCKY or when the lucky
        // time is still valid.
        val shouldShowLuckyOnLaunch = intent.getBooleanExtra(EXTRA_SHOW_DS_LUCKY, false)
        if (shouldShowLuckyOnLaunch || appPref.isValidDsLuckyTime) {
            openDSLucky()
        }
    }

    private fun showDisconnectDialog() {
        val disconnectDialog = DisconnectDialogFragment.newInstance()
        disconnectDialog.onClickAction = {
            showInterAdsWithAction("disconnect") {
                // The disconnect waits 500 ms in lifecycleScope after the ad closes or is skipped,
                // so it is dropped if the activity is destroyed first.
                lifecycleScope.launch {
                    delay(500)
                    disconnectDevice()
                }
            }
        }

        disconnectDialog.safeShow(
            supportFragmentManager,
            ExitDialogFragment::class.java.canonicalName.default("ExitDialogFragment")
        )
    }

    /**
     * The pager moves back to page 0 even when there is no current device. The disconnect and the
     * state clearing happen only when a device exists.
     */
    private fun disconnectDevice() {
        viewbinding.vpTopMain.setCurrentItem(0, true)
        mViewModel.currentDevice.value?.let {
            // Samsung TVs are disconnected through samsungControlManager, and other devices
            // through their own disconnect call.
            if (it.isSamsungTV()) {
                samsungControlManager.disconnect()
            } else {
                it.disconnect()
            }
            // Both the view model and castManager are cleared, so the home UI and the cast session
            // agree that no device is connected.
            mViewModel.setCurrentDevice(null)
            castManager.currentSessionDevice = null
        }
    }

    private fun showExitDialog() {
        ExitDialogFragment.newInstance().apply {
            onClickAction = {
                showInterAdsWithAction("exit_app") {
                    // finishAffinity closes this activity and the activities below it in the task
                    // that share its affinity.
                    finishAffinity()
                }
            }
        }.safeShow(
            supportFragmentManager,
            ExitDialogFragment::class.java.canonicalName.default("ExitDialogFragment")
        )
    }

    /**
     * Purchasers run the action at once. Otherwise the action runs from onClosed when
     * showInterstitialAd returns true, or right away when it returns false. The position parameter
     * repeats adsCondition for tracking.
     */
    private fun showInterAdsWithAction(adsCondition: String, action: () -> Unit) {
        if (billingClientManager.isAppPurchased()) {
            action.invoke()
            return
        }
        val showInterAds = adsManager.showInterstitialAd(
            this,
            adsCondition,
            callback = object : InterstitialAdCallback {
                override fun onClosed() {
                    super.onClosed()
                    action.invoke()
                }
            },
            params = mapOf("position" to adsCondition)
        )
        if (!showInterAds) {
            action.invoke()
        }
    }

    private fun showReviewPopup() {
        // A null enableShowAtHome counts as disabled.
        if (!miraSharePreference.isAlreadyShowReview && RemoteConfigValues.getRatingConfig().enableShowAtHome == true) {
            ratingHelper.showPopupReview(this, supportFragmentManager)
        }
    }

    /**
     * The reward icon shows only when the limit is on, the user is not premium, quota_mira_cast is
     * reached and quota_reward_mira_cast is not. Each call replaces the previous coroutine with one
     * that reapplies the bounce or clears it every time the activity reaches RESUMED.
     */
    fun checkUseRewardAds() {
        val isEnableRewardAds = RemoteConfigValues.isCastingLimitEnable()
                && !billingClientManager.isAppPurchased()
                && quotaManager.checkQuotaReach("quota_mira_cast")
                && !quotaManager.checkQuotaReach("quota_reward_mira_cast")
        // isInvisible hides the icon but keeps its layout space, so the neighbouring views do not
        // shift.
        viewbinding.imgRewardAds.isInvisible = !isEnableRewardAds
        rewardAdsJob?.cancel()
        rewardAdsJob = lifecycleScope.launch {
            // The block finishes right away. It runs again each time the activity returns to
            // RESUMED, which restarts the bounce.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                if (isEnableRewardAds) {
                    viewbinding.imgRewardAds.startAnimation(
                        AnimationUtils.loadAnimation(
                            viewbinding.imgRewardAds.context, R.anim.bounce
                        )
                    )
                } else {
                    viewbinding.imgRewardAds.clearAnimation()
                }
            }
        }
    }

    private fun setupEvent() {
        // When the first-time interstitial is disabled, a last-show time is recorded here, at
        // setup.
        if (!RemoteConfigValues.isInterAdsFirstEnabled()) {
            adsManager.updateLastShowTime()
        }
        // This flag is read once, at setup. The mirror click handler uses this captured value, not
        // a fresh config read.
        val isEnableRewardAds = RemoteConfigValues.isCastingLimitEnable()
        checkUseRewardAds()
        viewbinding.apply {
            screenMirroringBtn.setOnClickListener {
                logEventTracking(HomeClickEvent("mirror"))
                // Premium accounts skip all ad and quota checks and go straight to the cast
                // settings.
                val shouldOpenMiracast = !appManager.isPremiumAccount
                if (!shouldOpenMiracast) {
                    gotoMirroring()
                } else {
                    // check theo quota
                    val showInterAds = !isEnableRewardAds || quotaManager.onEvent("quota_mira_cast")

                    if (showInterAds) {
                        showInterAdsAndNextAction()
                    } else {
                        val showReward =
                            quotaManager.onEvent("quota_reward_mira_cast")
                        if (showReward) {
                            // check ads reward
                            adsManager.showAdsRewards(this@MainActivity, { _, _ ->
                            }, {
                                gotoMirroring()
                            }) { isShown ->
                                if (!isShown) {
                                    internalMainOpenDS(isAtLaunch = false, "ds_mirror_open")
                                }
                            }
                        } else {
                            internalMainOpenDS(isAtLaunch = false, "ds_mirror_open")
                        }
                    }
                    // The icon is re-evaluated after every non-premium tap, because the quota
                    // counters may have changed.
                    checkUseRewardAds()
                }
            }
            remoteControlBtn.setOnClickListener {
                logEventTracking(HomeClickEvent("remote"))
                // The startActivity failure is handled instead of crashing the home screen.
                try {
                    val intent = Intent(this@MainActivity, RemoteControlActivity::class.java)
                    startActivity(intent)
                } catch (e: Exception) {
                    e.handleExecption()
                }
            }
            settingBtn.setOnClickListener {
                logEventTracking(HomeClickEvent("settings"))
                try {
                    val intent = Intent(this@MainActivity, SettingActivity::class.java)
                    startActivity(intent)
                } catch (e: Exception) {
                    e.handleExecption()
                }
            }

            premiumBtn.setOnClickListener {
                internalMainOpenDS(isAtLaunch = false, "ds_crown_open")
            }

            castPhotosBtn.setOnClickListener {
                logEventTracking(HomeClickEvent("photo"))
                // GalleryActivity receives the media type as the MEDIA_TYPE extra, either IMAGE or
                // VIDEO.
                goToGalleryActivity("IMAGE")
            }

            castVideoBtn.setOnClickListener {
                logEventTracking(HomeClickEvent("video"))
                goToGalleryActivity("VIDEO")
            }

            imgDSLucky.setOnClickListener {
                openDSLucky()
            }
        }

        // The lucky box is also toggled in updateDSLuckyCondition. Here it shows only while a
        // countdown text exists and the app is not purchased.
        countdownVM.countdownText.observe(this) {
            viewbinding.apply {
                txtCountdownGift.text = it.defaultEmpty()
                layoutLuckyBox.isVisible = it != null && !billingClientManager.isAppPurchased()
            }
        }
    }

    private fun openDSLucky() {
        // When the helper invokes the callback, the visibility and timer are recomputed from the
        // current purchase state.
        luckyDSHelper.showPopupDSLucky(this, supportFragmentManager) {
            updateDSLuckyCondition(billingClientManager.isAppPurchased())
        }
    }

    private fun showInterAdsAndNextAction() {
        // Trường hợp, ko bật firstTime
        // và là lần đầu tiên mở màn hình
        // thì ko show quảng cáo
        // show màn hình mirror luôn
        if (firstOpenApp && !RemoteConfigValues.isInterAdsFirstEnabled()) {
            // The flag is cleared so that only the first tap in this activity skips the
            // interstitial.
            firstOpenApp = false
            gotoMirroring()
            // Recording the show time here treats the skipped ad as if it had just been shown.
            adsManager.updateLastShowTime()
            return
        }
        val showInterAds = adsManager.showInterstitialAd(this, "miracast",
            true, object : InterstitialAdCallback {
                override fun onClosed() {
                    super.onClosed()
                    gotoMirroring()
                }
            }, params = mapOf("position" to "miracast"))
        // When no interstitial is shown, the ENABLE_DS_MIRROR config chooses between the store
        // flow and going straight to mirroring.
        if (!showInterAds) {
            if (RemoteConfigValues.ENABLE_DS_MIRROR.second.convert<Boolean>() == true) {
                internalMainOpenDS(isAtLaunch = false, "ds_mirror_open")
            } else {
                gotoMirroring()
            }
        }
    }

    private fun goToGalleryActivity(mediaType: String) {
        try {
            val intent = Intent(this@MainActivity, GalleryActivity::class.java)
            intent.putExtra("MEDIA_TYPE", mediaType)
            startActivity(intent)
        } catch (e: Exception) {
            e.handleExecption()
        }
    }

    override fun onResume() {
        // This is recomputed every time the user returns to the screen, so a purchase or an
        // expired lucky window made elsewhere is reflected before the screen resumes.
        updateDSLuckyCondition(billingClientManager.isAppPurchased())
        super.onResume()
    }

    private fun gotoMirroring() {
        try {
            // The flag is set before leaving for the system settings screen.
            rewardAdManager.mForceNotShow = true
            logEventTracking(ScreenMirroringEvent())
            // This is an implicit intent for the platform cast settings. If no activity handles
            // it, startActivity throws and the catch shows the not-supported toast.
            val intent = Intent("android.settings.CAST_SETTINGS")
            startActivity(intent)
        } catch (e: Exception) {
            getString(R.string.device_not_supported).showToast(this, false)
        }
    }

    private fun initAdsAndBilling() {
        billingClientManager.isAppPurchasedLiveData().observe(this) { isPurchased ->
            adsManager.showAds = !isPurchased && BuildOption.SHOW_ADS
            if (isPurchased) {
                // After a purchase, the banner views are removed. The native container and the
                // premium button are hidden below.
                viewbinding.adsContainer.removeAllViews()
            }
            appManager.isPremiumAccount = isPurchased
            viewbinding.botNativeAdsContainer.isVisible = !isPurchased
            viewbinding.premiumBtn.isVisible = !isPurchased
            updateDSLuckyCondition(isPurchased)
        }
    }

    /**
     * Hàm update điều kiện để show ds lucky
     */
    private fun updateDSLuckyCondition(isPurchased: Boolean) {
        // Both conditions must hold. A purchase always hides the box and cancels the countdown.
        val canShowDs = !isPurchased && appPref.isValidDsLuckyTime
        viewbinding.layoutLuckyBox.isVisible = canShowDs
        if (!canShowDs) {
            countdownVM.cancelTimer()
            // Closes an open lucky popup when the offer no longer applies.
            luckyDSHelper.safetyDismissIfNeeded(this, supportFragmentManager)
        } else {
            // A start time of 0 means no lucky period has started. In that case the timer is
            // neither started nor cancelled.
            if (appPref.dsLuckyStartTime != 0L) {
                val remainingTime = appPref.remainingDsLuckyTimer
                // For example, a remaining time of 90000 starts a countdown from 90000, while 0 or
                // a negative value cancels it.
                if (remainingTime > 0) {
                    countdownVM.startTimer(remainingTime)
                } else {
                    countdownVM.cancelTimer()
                }
            }
        }
    }

    private fun showDSFirst() {
        // When the time is not valid, the first call only sets the local flag and shows nothing.
        // Any later call shows the store. A valid time shows it on the first call.
        if (!miraSharePreference.showDsFirstLocally && !appPref.isValidTime) {
            miraSharePreference.showDsFirstLocally = true
        } else {
            logEventTracking(ShowDSFirstEvent())
            internalMainOpenDS(isAtLaunch = true, "ds_inapp_open")
        }
    }

    private fun internalMainOpenDS(isAtLaunch: Boolean = false, dsCondition: String) {
        // An active lucky window takes priority, so every store entry point opens the lucky popup
        // instead.
        if (appPref.isValidDsLuckyTime) {
            openDSLucky()
        } else {
            openDirectStore(
                appPref,
                isAtLaunch,
                dsCondition = dsCondition
            )
        }
    }

    private fun prepareForShowAd() {
        // The banner is requested only for users who have not purchased, and it is keyed by the
        // simple class name, which is MainActivity.
        if (!billingClientManager.isAppPurchased()) {
            val className = this::class.java.simpleName
            bannerAdsHelper.showRefreshBannerAds(
                className, viewbinding.adsContainer, "main"
            )
        }

        // The native ad loads whenever the config enables it. For purchasers, its container is
        // hidden by the purchase observer.
        if (RemoteConfigValues.getLoadAdConfig().enableNativeAds == true) {
            adsManager.loadNativeAd(
                this,
                "Main",
                RemoteConfigValues.ADS_NATIVE_ID.second.convert<String>(),
                extraTrackingInfo = AdsManager.NativeExtraTrackingInfo(mapOf("position" to "main")),
                adOptions = mNativeAdsOption,
                callback = object : AdsManager.NativeAdLoadedCallback {
                    override fun onSuccess(nativeAd: NativeAd) {
                        // make sure to avoid bad condition
                        if (this@MainActivity.isDestroyed || this@MainActivity.isFinishing || this@MainActivity.isChangingConfigurations) {
                            nativeAd.destroy()
                            return
                        }
                        // Destroy current ad so keep only new one
                        currentBottomNativeAd?.destroy()
                        currentBottomNativeAd = nativeAd

                        val adView =
                            layoutInflater.inflate(
                                R.layout.item_native_ads, null
                            ) as NativeAdView
                        adView.setUpWith(nativeAd)

                        val adContainer = viewbinding.botNativeAdsContainer
                        // The container is cleared first, so it holds only the newest ad view.
                        adContainer.removeAllViews()
                        adContainer.addView(adView)
                    }

                    override fun onError(error: Exception) {
                        error.handleExecption()
                    }
                })
        }
    }

    /**
     * Built once, on first access during loadNativeAd, with AdChoices placed in the top-right
     * corner.
     */
    private val mNativeAdsOption: NativeAdOptions by lazy {
        val adOptions = NativeAdOptions.Builder()
        adOptions.setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
        adOptions.build()
    }

    override fun onDestroy() {
        // Discovery, the Samsung search and the native ad are released before super.onDestroy.
        discoveryManager.stop()
        discoveryManager.onDestroy()
        samsungSearch.stop()
        currentBottomNativeAd?.destroy()
        currentBottomNativeAd = null
        super.onDestroy()
    }

    companion object {
        /**
         * The intent extra key that setupView reads to open the lucky popup at launch.
         */
        const val EXTRA_SHOW_DS_LUCKY = "EXTRA_SHOW_DS_LUCKY"
    }
}
