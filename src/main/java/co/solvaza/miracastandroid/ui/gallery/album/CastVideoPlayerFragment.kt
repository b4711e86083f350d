/*
 * Casts the videos of one gallery album to the connected TV and drives a mini controller with play
 * and pause, next, previous and a seekbar. On entry, the media list comes from the activity-scoped
 * GalleryViewModel and the starting item is chosen from the navigation args. A play request then
 * goes out through a purchase, quota and interstitial-ad gate. Playback state returns through
 * viewModel.mediaControllerState into handleMediaState, and progress arrives through LiveData or
 * through a per-device polling loop held in mediaStatusJob. mediaItems and selectedPosition are
 * the shared state that the play, next and previous handlers read and move. Banner and native ads
 * appear only while the app is not purchased.
 */
package co.solvaza.miracastandroid.ui.gallery.album

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import co.solvaza.library.extension.convert
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.extension.showLog
import co.solvaza.library.extension.showToast
import co.solvaza.library.managers.AdsManager
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.managers.InterstitialAdCallback
import co.solvaza.library.managers.QuotaManager
import co.solvaza.library.managers.logEventTracking
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.database.MiraSharePreference
import co.solvaza.miracastandroid.databinding.FragmentVideoDetailBinding
import co.solvaza.miracastandroid.management.AppManager
import co.solvaza.miracastandroid.management.BannerAdsHelper
import co.solvaza.miracastandroid.management.CastManager
import co.solvaza.miracastandroid.management.CastSuccessEvent
import co.solvaza.miracastandroid.management.RemoteConfigValues
import co.solvaza.miracastandroid.objects.MediaItem
import co.solvaza.miracastandroid.objects.RokuMediaStatus
import co.solvaza.miracastandroid.ui.gallery.GalleryViewModel
import co.solvaza.miracastandroid.ui.gallery.MediaControllerState
import co.solvaza.miracastandroid.ui.main.setUpWith
import co.solvaza.miracastandroid.ui.remote.CastWarningFragment
import co.solvaza.miracastandroid.utils.defaultEmpty
import co.solvaza.miracastandroid.utils.defaultZero
import co.solvaza.miracastandroid.utils.durationFormat
import co.solvaza.miracastandroid.utils.getDuration
import co.solvaza.miracastandroid.utils.isCastTV
import co.solvaza.miracastandroid.utils.isLGTV
import co.solvaza.miracastandroid.utils.isRokuTV
import co.solvaza.miracastandroid.utils.isSamsungTV
import co.solvaza.miracastandroid.utils.onDebounceClickListener
import co.solvaza.miracastandroid.utils.openDirectStore
import co.solvaza.miracastandroid.utils.safeShow

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.command.ServiceCommandError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.fourthline.cling.support.model.PositionInfo

/**
 * Hilt fragment whose base class inflates FragmentVideoDetailBinding and calls setupView;
 * viewbinding is nullable, so every view access is guarded with a null check.
 */
@AndroidEntryPoint
class CastVideoPlayerFragment :
    Hilt_CastVideoPlayerFragment<FragmentVideoDetailBinding>(FragmentVideoDetailBinding::class.java) {

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var castManager: CastManager

    @Inject
    lateinit var bannerAdsHelper: BannerAdsHelper

    @Inject
    lateinit var miraSharePreference: MiraSharePreference

    @Inject
    lateinit var billingClientManager: BillingClientManager

    @Inject
    lateinit var quotaManager: QuotaManager

    /**
     * Shared with the other gallery screens of the activity, so the album list, the connected
     * device and the controller state outlive this fragment.
     */
    private val viewModel: GalleryViewModel by activityViewModels()
    private val args: CastVideoPlayerFragmentArgs by navArgs()

    /**
     * Held so it can be destroyed when a newer native ad replaces it, or with the fragment.
     */
    private var currentBottomNativeAd: NativeAd? = null
    /**
     * Built once on first use and reused for every native ad request, with the AdChoices badge in
     * the top-right corner.
     */
    private val mNativeAdsOption: NativeAdOptions by lazy {
        NativeAdOptions.Builder()
            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
            .build()
    }

    /**
     * Working copy of the album's media, rebuilt by loadMediaItems on each setupView; next and
     * previous index into it.
     */
    private val mediaItems = mutableListOf<MediaItem>()
    /**
     * Stays -1 until setupInitialPosition runs; after that it is the index of the item being cast
     * and wraps at both ends of mediaItems.
     */
    private var selectedPosition = -1
    /**
     * Passed to onPlayEvent on next and previous, and when true it keeps LG position polling from
     * starting.
     */
    private var isPhoto = false
    /**
     * Holds at most one polling loop (Roku status or LG position): each start cancels the previous
     * job, and onDestroy cancels it.
     */
    private var mediaStatusJob: Job? = null

    /**
     * Data is initialized first so that mediaItems and selectedPosition are set before
     * handlePlayClick reads them; the selected video is therefore cast on every setupView, through
     * the quota gate.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        // Initialize data
        initializeData()

        // Setup observers
        setupObservers()

        // Setup clicks
        setupClickListeners()

        // Play the selected media
        handlePlayClick()

        // Observe billing state changes for ads management
        viewbinding?.let { binding ->
            billingClientManager.isAppPurchasedLiveData().observe(this) { isPurchased ->
                binding.linearBanner.removeAllViews()
                // The banner container is cleared on every purchase-state emission, so buying
                // removes the banner and each not-purchased emission re-adds exactly one.
                if (isPurchased.not()) {
                    bannerAdsHelper.showRefreshBannerAds(
                        binding.javaClass.simpleName,
                        binding.linearBanner,
                        "cast_video_player"
                    )
                }
            }
        }
    }

    /**
     * Ads start loading before the media list is built; the cast route is prepared last, once the
     * device is known from the view model.
     */
    private fun initializeData() {
        checkAndShowAds()
        loadMediaItems()
        setupInitialPosition()
        initializeCastIfNeeded()
    }

    /**
     * The native container is hidden for purchased users; an ad is requested only when the user
     * has not purchased and remote config explicitly enables native ads, since a null flag fails
     * the == true check.
     */
    private fun checkAndShowAds() {
        viewbinding?.botNativeAdsContainer?.visibility =
            if (billingClientManager.isAppPurchased()) View.GONE else View.VISIBLE

        if (!billingClientManager.isAppPurchased()
            && RemoteConfigValues.getLoadAdConfig().enableNativeAds == true
        ) {
            activity?.let { activity ->
                adsManager.loadNativeAd(
                    activity = activity,
                    tag = "CastVideo",
                    adId = RemoteConfigValues.ADS_NATIVE_ID.second.convert(),
                    extraTrackingInfo = AdsManager.NativeExtraTrackingInfo(
                        extraParams = mapOf("position" to "cast_video")
                    ),
                    adOptions = mNativeAdsOption,
                    callback = object : AdsManager.NativeAdLoadedCallback {
                        override fun onSuccess(nativeAd: NativeAd) {
                            // An ad that arrives after the activity has started finishing or
                            // recreating is destroyed at once instead of being kept.
                            if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
                                nativeAd.destroy()
                                return
                            }
                            // The previous ad is destroyed before being replaced, so only one
                            // NativeAd is held at a time.
                            currentBottomNativeAd?.destroy()
                            currentBottomNativeAd = nativeAd

                            // Inflated without a parent and attached to the container below, after
                            // its assets are bound.
                            val adView = activity.layoutInflater.inflate(
                                R.layout.item_native_ads,
                                null
                            ) as NativeAdView
                            adView.setUpWith(nativeAd)

                            // If the view is already gone, the ad stays in currentBottomNativeAd
                            // and is destroyed on the next load or with the fragment.
                            val binding = viewbinding ?: return
                            // The container property is nullable in the binding; if it is absent,
                            // the ad is kept but not shown.
                            binding.botNativeAdsContainer?.run {
                                removeAllViews()
                                addView(adView)
                            }
                        }

                        override fun onError(exception: Exception) {
                            exception.handleExecption()
                        }
                    }
                )
            }
        }
    }

    /**
     * The album is matched by name from the args; if no album matches, the items of every album
     * are concatenated. If listMediasLiveData has no value yet, mediaItems stays empty.
     */
    private fun loadMediaItems() {
        mediaItems.clear()
        viewModel.listMediasLiveData.value?.let { albums ->
            val selectedAlbum = albums.find { it.name == args.albumName }
            mediaItems.addAll(selectedAlbum?.mediaList ?: albums.flatMap { it.mediaList }.defaultEmpty())
        }
    }

    private fun setupInitialPosition() {
        // indexOfFirst yields -1 when mediaId is not in the list, and that becomes 0. With an
        // empty list the position is 0 but getOrNull returns null, so setupControllerView returns
        // early.
        selectedPosition = mediaItems.indexOfFirst { it.id == args.mediaId }.takeIf { it != -1 } ?: 0
        setupControllerView(selectedPosition, mediaItems.getOrNull(selectedPosition))
    }

    private fun initializeCastIfNeeded() {
        // The cast router is created only for a Cast device that has none yet; this is called
        // again from onResume, so a router that has been cleared is rebuilt.
        if (viewModel.getConnectableDevice()?.isCastTV() == true && castManager.castRouter == null) {
            castManager.initRoute()
        }
    }

    private fun setupObservers() {
        observeMediaState()
        observeDeviceSpecificUpdates()
        observeWaitingState()
    }

    private fun observeMediaState() {
        // The pair carries the position first and the duration second, hence the swapped named
        // arguments.
        viewModel.currentMediaProgress.observe(viewLifecycleOwner) {
            updateSeekbar(duration = it.second, position = it.first)
        }

        // Collection runs only while the lifecycle is at least STARTED and restarts from the
        // current state each time it returns there.
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.mediaControllerState.collect {
                    handleMediaState(it)
                }
            }
        }
    }

    private fun observeDeviceSpecificUpdates() {
        viewModel.currentMediaDetail.observe(viewLifecycleOwner) { detail ->
            if (viewModel.getConnectableDevice()?.isRokuTV() == true) {
                // Roku status details are applied only while the connected device is a Roku.
                handleRokuMediaUpdate(detail!!)
            }
        }

        // Samsung position info is applied only while the connected device is a Samsung TV.
        viewModel.samsungMediaPositionInfo.observe(viewLifecycleOwner) {
            if (viewModel.getConnectableDevice()?.isSamsungTV() == true) {
                handleSamsungMediaUpdate(it)
            }
        }
    }

    private fun observeWaitingState() {
        // Each emission shows a warning dialog asking the user to wait until the TV's media player
        // is ready.
        viewModel.waitingForLoadSamsungMediaEvent.observe(viewLifecycleOwner) {
            activity?.let {
                val dialog = CastWarningFragment.newInstance(
                    message = getString(R.string.wait_for_media_player_created),
                    content = getString(R.string.sorry)
                )
                dialog.safeShow(it.supportFragmentManager, "CastWarningFragment")
            }
        }
    }

    /**
     * Loading shows the spinner and zeroes the controller; Error hides the spinner before showing
     * the failure dialog; Stop and Pause only switch the button icon.
     */
    private fun handleMediaState(state: MediaControllerState) {
        when (state) {
            is MediaControllerState.Loading -> {
                showProgressView()
                resetMiniControllerView()
            }
            is MediaControllerState.Success -> {
                // A cast-success tracking event is sent on every Success emission, including those
                // for next and previous.
                logEventTracking(CastSuccessEvent("video"))
                handleMediaSuccess()
            }
            is MediaControllerState.Error -> {
                hideProgressLoading()
                handleMediaError()
            }
            is MediaControllerState.Stop -> updatePlayButton(false)
            is MediaControllerState.Playing -> {
                hideProgressLoading()
                updatePlayButton(true)
            }
            is MediaControllerState.Pause -> updatePlayButton(false)
        }
    }

    /**
     * After a successful cast, progress polling starts for Roku, and for LG only with video. Other
     * devices update the seekbar through currentMediaProgress.
     */
    private fun handleMediaSuccess() {
        updatePlayButton(true)
        when {
            viewModel.getConnectableDevice()?.isRokuTV() == true -> {
                startMediaStatusCheck()
            }
            viewModel.getConnectableDevice()?.isLGTV() == true && !isPhoto -> {
                startLGMediaUpdates()
            }
        }
    }

    private fun handleMediaError() {
        resetMiniControllerView()
        activity?.let {
            val dialog = CastWarningFragment.newInstance(
                message = it.getString(R.string.casting_failed),
            )
            dialog.safeShow(it.supportFragmentManager, "CastWarningFragment")
        }
    }

    /**
     * Non-numeric duration or position strings become 0, and the position is clamped to the
     * duration. For example, duration "60000" with position "61000" sets the seekbar to 60 of 60
     * seconds.
     */
    private fun handleRokuMediaUpdate(detail: RokuMediaStatus) {
        viewbinding?.let { _ ->
            val totalDuration = detail.mediaPlayerStatus.duration.toLongOrNull() ?: 0L
            val position = detail.mediaPlayerStatus.position.toLongOrNull() ?: 0L

            updateSeekbar(
                totalDuration,
                if (position > totalDuration) totalDuration else position
            )

            // The player's state (ECP player@state) is matched case-insensitively. Any state
            // other than play, stop or pause leaves the controller state unchanged.
            when (detail.mediaPlayerStatus.state.lowercase()) {
                "PLAY".lowercase() -> viewModel.setMediaState(MediaControllerState.Playing)
                "STOP".lowercase() -> viewModel.setMediaState(MediaControllerState.Stop)
                "PAUSE".lowercase() -> viewModel.setMediaState(MediaControllerState.Pause)
            }
        }
    }

    /**
     * Values are in seconds. Elapsed time is clamped to the track length, and equality is taken as
     * the end of playback, so 120/120 sets Stop; a 0/0 report also sets Stop. Otherwise the state
     * becomes Playing unless the user has paused.
     */
    private fun handleSamsungMediaUpdate(positionInfo: PositionInfo?) {
        if (positionInfo != null) {
            viewbinding?.let {
                val totalDuration = positionInfo.trackDurationSeconds
                val currentPosition = positionInfo.trackElapsedSeconds.let {
                    if (it > totalDuration) totalDuration else it
                }

                if (totalDuration == currentPosition) {
                    viewModel.setMediaState(MediaControllerState.Stop)
                } else if (viewModel.mediaControllerState.value != MediaControllerState.Pause) {
                    viewModel.setMediaState(MediaControllerState.Playing)
                }

                updateSeekbar(totalDuration, currentPosition)
            }
        }
    }

    /**
     * Polls the Roku player every REFRESH_INTERVAL while STARTED; the subscription callbacks
     * ignore success and only report errors.
     */
    private fun startMediaStatusCheck() {
        mediaStatusJob?.cancel()
        mediaStatusJob = viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (true) {
                    // The query result reaches the UI through currentMediaDetail
                    viewModel.queryMediaPlayerStatus()?.subscribe({
                    }, {
                        it.handleExecption()
                    }) {

                    }
                    // A 1.5-second gap between queries; delay also ends the loop when the job is
                    // cancelled.
                    delay(REFRESH_INTERVAL)
                }
            }
        }
    }

    /**
     * The duration is read once from the local file rather than from the TV, and is 0 when the
     * item or its path is missing.
     */
    private fun startLGMediaUpdates() {
        val duration = mediaItems.getOrNull(selectedPosition)?.path?.let {
            getDuration(context, Uri.fromFile(File(it)))
        } ?: 0L
        mediaStatusJob?.cancel()
        mediaStatusJob = viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (true) {
                    viewModel.lgMediaControl?.getPosition(object : MediaControl.PositionListener {
                        override fun onSuccess(`object`: Long?) {
                            viewbinding?.let {
                                updateSeekbar(
                                    duration = duration,
                                    position = `object`.defaultZero()
                                )

                                // Playback counts as finished only when the reported position
                                // exactly equals the file duration; the loop then cancels its own
                                // job.
                                if (`object` == duration) {
                                    viewModel.setMediaState(MediaControllerState.Stop)
                                    mediaStatusJob?.cancel()
                                }
                            }
                        }

                        override fun onError(error: ServiceCommandError?) {
                            "ServiceCommandError".showLog()
                        }
                    })
                    // Polls the LG position once per second.
                    delay(MEDIA_POSITION_INTERVAL)
                }
            }
        }
    }

    private fun setupClickListeners() {
        viewbinding?.let { binding ->
            // Back button
            binding.backScreenBtn.onDebounceClickListener {
                // Leaving the screen may show an interstitial first; navigation happens when it
                // closes, or at once if no ad is shown.
                showAdsBeforeAction("back_btn") {
                    findNavController().popBackStack()
                }
            }

            // The title is the album name from the args, even when the list fell back to all
            // albums.
            binding.tvTitle.text = args.albumName

            // Media controls
            setupMediaControls()
        }
    }

    private fun setupMediaControls() {
        viewbinding?.let { binding ->
            binding.imgPlay.onDebounceClickListener { handleOthersTVPlayEvent() }
            binding.btnNext.onDebounceClickListener { handleNextClick() }
            binding.btnPrevious.onDebounceClickListener { handlePreviousClick() }
        }
    }

    /**
     * Casts the item at selectedPosition as a video; on an empty list the item passed is null.
     */
    private fun handlePlayClick() {
        showAdsWithQuotaLimitAction("cast_video_play") {
            viewModel.onPlayEvent(
                mediaItem = mediaItems.getOrNull(selectedPosition),
                isPhoto = false,
                position = selectedPosition
            )
        }
    }

    /**
     * Moves forward with wrap-around: with 5 items, index 4 goes to 0. Playback in progress is
     * paused first, and the thumbnail is updated before the new cast.
     */
    private fun handleNextClick() {
        showAdsWithQuotaLimitAction("cast_video_next") {
            resetMiniControllerView()
            if (viewModel.mediaControllerState.value == MediaControllerState.Playing) viewModel.onPauseMediaEvent()

            selectedPosition = if (selectedPosition < mediaItems.size - 1) {
                selectedPosition + 1
            } else {
                0
            }
            loadData(mediaItems.getOrNull(selectedPosition))
            viewModel.onPlayEvent(
                mediaItem = mediaItems.getOrNull(selectedPosition),
                isPhoto = isPhoto,
                position = selectedPosition
            )
        }
    }

    /**
     * Moves back with wrap-around: with 5 items, index 0 goes to 4. On an empty list it becomes -1
     * and getOrNull yields null.
     */
    private fun handlePreviousClick() {
        showAdsWithQuotaLimitAction("cast_video_prev") {
            resetMiniControllerView()
            if (viewModel.mediaControllerState.value == MediaControllerState.Playing) viewModel.onPauseMediaEvent()

            selectedPosition = if (selectedPosition > 0) {
                selectedPosition - 1
            } else {
                mediaItems.size - 1
            }
            loadData(mediaItems.getOrNull(selectedPosition))
            viewModel.onPlayEvent(
                mediaItem = mediaItems.getOrNull(selectedPosition),
                isPhoto = isPhoto,
                position = selectedPosition
            )
        }
    }

    /**
     * When stopped or paused, Samsung uses its own play command. A paused video on another device
     * resumes through onPauseMediaEvent, and a stopped one is cast again. When playing, the video
     * pauses. Any other state, such as Loading or Error, casts again.
     */
    private fun handleOthersTVPlayEvent() {
        val state = viewModel.mediaControllerState.value
        when {
            state == MediaControllerState.Stop || state == MediaControllerState.Pause -> {
                when {
                    viewModel.getConnectableDevice()?.isSamsungTV() == true -> {
                        viewModel.onSamsungMediaPlayCommand()
                    }
                    // A paused video resumes; a stopped one is cast again through the quota gate.
                    state == MediaControllerState.Pause -> viewModel.onPauseMediaEvent()
                    else -> handlePlayClick()
                }
            }
            state == MediaControllerState.Playing -> {
                when {
                    viewModel.getConnectableDevice()?.isSamsungTV() == true -> {
                        viewModel.onSamsungMediaPauseCommand()
                    }
                    else -> {
                        viewModel.onPauseMediaEvent()
                    }
                }
            }
            else -> handlePlayClick()
        }
    }

    /**
     * Converts the values to whole seconds for the seekbar. Outside Samsung, 90500 ms and 45200 ms
     * become max 90 and progress 45; Samsung's 90 and 45 pass through unchanged.
     */
    private fun updateSeekbar(duration: Long, position: Long) {
        // Samsung reports seconds, other devices milliseconds
        val isSamsungTV = viewModel.getConnectableDevice()?.isSamsungTV() == true
        val dur = if (isSamsungTV) duration else duration / 1000
        val durationInt = dur.toInt()
        val posInt = if (isSamsungTV) position else position / 1000
        viewbinding?.let {
            it.seekBar.max = durationInt
            // Progress is capped at the maximum so that a position past the end does not overflow
            // the bar.
            it.seekBar.progress = posInt.toInt().coerceAtMost(durationInt)
            it.txtStartTime.text = posInt.durationFormat()
        }
    }

    private fun updatePlayButton(isPlaying: Boolean) {
        viewbinding?.imgPlay?.let {
            it.setImageResource(
                if (isPlaying) R.drawable.ic_mini_pause
                else R.drawable.ic_mini_play
            )
        }
    }

    /**
     * Does nothing for a null item or a missing view; the thumbnail comes from the local file
     * path, and the end label comes from videoDuration in milliseconds.
     */
    private fun loadData(portalMedia: MediaItem?) {
        portalMedia ?: return
        val binding = viewbinding ?: return

        Glide.with(binding.imgThumnailMedia)
            .load(Uri.fromFile(File(portalMedia.path)))
            .placeholder(R.color.indicator_selected)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.imgThumnailMedia)

        // The start label is reset for the new item before any progress arrives.
        binding.txtStartTime.text = "00:00:00"
        binding.txtEndTime.text = (portalMedia.videoDuration / 1000).durationFormat()
    }

    /**
     * Zeroes the seekbar and start label and shows the play icon, without touching the TV.
     */
    private fun resetMiniControllerView() {
        viewbinding?.let {
            updateSeekbar(0, 0)
            updatePlayButton(false)
        }
    }

    /**
     * A null item returns before selectedPosition is written.
     */
    private fun setupControllerView(position: Int, portalMedia: MediaItem?) {
        portalMedia ?: return
        selectedPosition = position
        loadData(portalMedia)
    }

    /**
     * For users who have not purchased, action runs when the interstitial closes, or immediately
     * if no ad is shown or there is no activity; purchased users get action at once.
     */
    private fun showAdsBeforeAction(position: String, action: () -> Unit) {
        if (billingClientManager.isAppPurchased().not()) {
            activity?.let { activity ->
                if (adsManager.showInterstitialAd(
                        activity,
                        placement = "screen_switch",
                        callback = object : InterstitialAdCallback {
                            override fun onClosed() {
                                super.onClosed()
                                action()
                            }
                        },
                        params = mapOf("position" to position)
                    ).not()
                ) {
                    action()
                }
            } ?: action()
        } else {
            action()
        }
    }

    /**
     * Purchased users act immediately. Otherwise quotaManager.onEvent decides: when allowed,
     * action runs from the interstitial's completion lambda; when refused, the store screen opens
     * and action does not run. Any exception along the way shows a device-not-supported toast.
     */
    private fun showAdsWithQuotaLimitAction(position: String, action: () -> Unit) {
        try {
            if (billingClientManager.isAppPurchased()) {
                action()
            } else {
                if (quotaManager.onEvent("quota_mira_cast")) {
                    activity?.let { activity ->
                        adsManager.showInterstitialAd(
                            activity,
                            placement = "miracast",
                            showNow = true,
                            params = mapOf("position" to position)
                        ) {
                            action()
                        }
                    }
                } else {
                    activity?.let {
                        it.openDirectStore(miraSharePreference, dsCondition = "ds_cast_app_open")
                    }
                }
            }
        } catch (e: Exception) {
            activity?.let {
                getString(R.string.device_not_supported).showToast(it, false)
            }
        }
    }

    /**
     * The rotation is posted so that loadingView has been measured and its centre can serve as the
     * pivot; it makes four full turns every 2.5 seconds.
     */
    fun showProgressView() {
        viewbinding?.let {
            it.imgPlay.visibility = View.INVISIBLE
            it.progressBar.visibility = View.VISIBLE

            it.loadingView.post {
                val anim = RotateAnimation(
                    0f,
                    360f * 4,
                    (it.loadingView.width / 2).toFloat(),
                    (it.loadingView.height / 2).toFloat()
                ).apply {
                    duration = 2500
                }

                it.loadingView.startAnimation(anim)
                anim.repeatCount = Animation.INFINITE
            }
        }
    }

    /**
     * Shows the play button again and hides the progress bar.
     */
    fun hideProgressLoading() {
        viewbinding?.let {
            it.imgPlay.visibility = View.VISIBLE
            it.progressBar.visibility = View.GONE
            it.progressBar.clearAnimation()
        }
    }

    /**
     * Rebuilds the cast route on every resume in case it has been cleared while the screen was in
     * the background.
     */
    override fun onResume() {
        super.onResume()
        initializeCastIfNeeded()
    }

    /**
     * Leaving the view zeroes the controller and pauses playback that is still running on the TV.
     */
    override fun onDestroyView() {
        resetMiniControllerView()
        if (viewModel.mediaControllerState.value == MediaControllerState.Playing) viewModel.onPauseMediaEvent()
        super.onDestroyView()
    }

    /**
     * The polling job and the held native ad are tied to the fragment, not its view, so they are
     * released here.
     */
    override fun onDestroy() {
        mediaStatusJob?.cancel()
        currentBottomNativeAd?.destroy()
        currentBottomNativeAd = null
        super.onDestroy()
    }

    companion object {
        private const val TAG = "VideoDetailFragment"
        /**
         * Interval for LG position polling in milliseconds.
         */
        private const val MEDIA_POSITION_INTERVAL = 1000L
        /**
         * Interval for Roku status queries in milliseconds.
         */
        private const val REFRESH_INTERVAL = 1500L
    }
}
