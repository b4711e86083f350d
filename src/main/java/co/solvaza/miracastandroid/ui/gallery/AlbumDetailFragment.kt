/*
 * Shows one album's media items in a four-column grid and casts a tapped item to the device held
 * by the shared GalleryViewModel. Devices for which isCastTV is true get a play event only; every
 * other device, or no device, also gets an inline mini controller with play/pause, previous and
 * next. All of these actions pass through showAdsBeforeAction, which gates them behind premium
 * status, a quota check and an interstitial ad. The controller redraws from the view model's
 * mediaControllerState flow, and on Success it starts a progress feed for the device type:
 * LiveData observers for Roku and Samsung, and a one-second polling Timer for LG. selectedPosition
 * and itemList are shared by the previous/next handlers and the LG poller.
 */
package co.solvaza.miracastandroid.ui.gallery

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import co.solvaza.library.extension.showLog
import co.solvaza.library.extension.showToast
import co.solvaza.library.managers.AdsManager
import co.solvaza.library.managers.InterstitialAdCallback
import co.solvaza.library.managers.QuotaManager
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.databinding.FragmentAlbumDetailBinding
import co.solvaza.miracastandroid.management.AppManager
import co.solvaza.miracastandroid.management.CastManager
import co.solvaza.miracastandroid.objects.MediaItem
import co.solvaza.miracastandroid.ui.remote.CastWarningFragment
import co.solvaza.miracastandroid.utils.durationFormat
import co.solvaza.miracastandroid.utils.getDuration
import co.solvaza.miracastandroid.utils.isCastTV
import co.solvaza.miracastandroid.utils.isLGTV
import co.solvaza.miracastandroid.utils.isRokuTV
import co.solvaza.miracastandroid.utils.isSamsungTV
import co.solvaza.miracastandroid.utils.onDebounceClickListener
import co.solvaza.miracastandroid.utils.openDirectStore
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.command.ServiceCommandError
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Job
import org.fourthline.cling.model.ModelUtil

@AndroidEntryPoint
class AlbumDetailFragment :
    Hilt_AlbumDetailFragment<FragmentAlbumDetailBinding>(
        FragmentAlbumDetailBinding::class.java
    ) {
    /**
     * Scoped to the host activity, so the album list, media type and connected device come from
     * state set before navigating here and outlive this fragment.
     */
    internal val viewModel: GalleryViewModel by activityViewModels()

    // The timer for getting cast media position of LG cast session
    private var refreshTimer: Timer? = null

    // The refresh time
    private val refreshTime = TimeUnit.SECONDS.toMillis(1).toInt()

    /**
     * Stays null when the view model has no album list yet; then no click listener is attached and
     * nothing can be cast from this screen.
     */
    private var adapter: AlbumDetailAdapter? = null

    // The collector of media controller states for the current mini controller
    private var stateCollectJob: Job? = null

    /**
     * Index into itemList of the item now in the mini controller; -1 until an item is tapped, then
     * moved with wrap-around by previous/next.
     */
    private var selectedPosition = -1

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var castManager: CastManager

    @Inject
    lateinit var quotaManager: QuotaManager

    @Inject
    lateinit var appManager: AppManager

    private var itemList: ArrayList<MediaItem>? = null

    private var isPhoto = false

    /**
     * Reads the album name argument, the media type and the album's items from the view model,
     * builds the grid, then wires item taps to the casting flow.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        checkAndShowAds()

        val albumName = arguments?.getString(ALBUM_NAME)
        // Only the exact value "IMAGE" counts as photos; any other media type is handled as video,
        // with play controls and progress tracking.
        isPhoto = viewModel.currentMediaType.value == "IMAGE"
        itemList = viewModel.listMediasLiveData.value?.first { a -> a.name == albumName }?.mediaList

        // Each emission opens a warning dialog telling the user to wait while the Samsung media
        // player is being created.
        viewModel.waitingForLoadSamsungMediaEvent.observe(this) {
            activity?.let { it1 ->
                CastWarningFragment.newInstance(
                    getString(R.string.wait_for_media_player_created),
                    getString(R.string.sorry)
                ).show(
                    it1.supportFragmentManager,
                    "CastWarningFragment"
                )
            }
        }

        viewbinding?.run {
            controllerView.visibility = View.GONE
            backScreenBtn.onDebounceClickListener { findNavController().popBackStack() }
            tvTitle.text = albumName.orEmpty()

            itemList?.let {
                adapter = AlbumDetailAdapter(it, isPhoto)
                rcvGallery.layoutManager = GridLayoutManager(context, 4)
                rcvGallery.adapter = adapter
            }
        }

        // Example: with an isCastTV device, tapping item 3 sends only onPlayEvent(item, isPhoto,
        // 3); with any other device, or none, the controller becomes visible and is set up for
        // item 3.
        adapter?.setOnItemClick { position: Int, item: MediaItem ->
            showAdsBeforeAction {
                viewModel.connectableDevice?.let { d ->
                    if (d.isCastTV()) {
                        viewModel.onPlayEvent(item, isPhoto, position)
                    } else {
                        viewbinding?.controllerView?.visibility = View.VISIBLE
                        setupControllerView(position, item)
                    }
                } ?: run {
                    viewbinding?.controllerView?.visibility = View.VISIBLE
                    setupControllerView(position, item)
                }
            }
        }
    }

    /**
     * Interstitial shown once when the screen opens for non-premium users; no callback is passed,
     * so setup continues whether or not an ad appears.
     */
    private fun checkAndShowAds() {
        if (!appManager.isPremiumAccount()) {
            activity?.let {
                adsManager.showInterstitialAd(it, "screen_switch", false)
            }
        }
    }

    /**
     * Roku progress: duration and position arrive as strings and are divided by 1000 before
     * formatting, so they are in milliseconds; unparseable values become 0. Example: duration
     * "60000", position "65000" gives position clamped to 60000 and a label from
     * durationFormat(60).
     */
    private fun updateMediaViewForRokuDevice() {
        viewModel.currentMediaDetail.observe(this) {
            viewbinding?.run {
                val totalDuration = it.mediaPlayerStatus.duration
                val currentPosition = it.mediaPlayerStatus.position

                val duration = totalDuration.toIntOrNull() ?: 0
                var position = currentPosition.toIntOrNull() ?: 0

                if (position > duration) {
                    position = duration
                }

                showLog("Update position: $position ")
                showLog("Update duration: $duration ")

                controllerView.updateSeekbar(duration, position)
                controllerView.updatePositionTextView(
                    durationFormat(
                        (position / 1000).toLong()
                    )
                )

                // Comparison is case-sensitive against "play", "stop" and "pause"; any other
                // decoder state leaves the controller state unchanged.
                if (it.mediaPlayerStatus.decoderState == "PLAY".lowercase(Locale.ROOT)) {
                    viewModel.setMediaState(MediaControllerState.Play)
                } else if (it.mediaPlayerStatus.decoderState == "STOP".lowercase(Locale.ROOT)) {
                    viewModel.setMediaState(MediaControllerState.Stop)
                } else if (it.mediaPlayerStatus.decoderState == "PAUSE".lowercase(Locale.ROOT)) {
                    viewModel.setMediaState(MediaControllerState.Pause)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.connectableDevice?.let {
            // The cast route is created lazily, only for such devices and only while castManager
            // has no router.
            if (it.isCastTV() && castManager.castRouter == null) {
                castManager.initRoute()
            }
        }
    }

    override fun onDestroyView() {
        // Stops LG polling before the view goes away, since the timer callback writes into
        // viewbinding.
        refreshTimer?.cancel()
        super.onDestroyView()
    }

    /**
     * Sets up the mini controller for the tapped item and immediately starts playback. Handlers
     * are replaced on each call, and the previous state collector is cancelled so only one
     * collector updates the view.
     */
    private fun setupControllerView(position: Int, item: MediaItem) {
        val controllerView = viewbinding?.controllerView

        val isLGTV = viewModel.connectableDevice?.isLGTV() == true

        viewModel.connectableDevice?.let {
            // Samsung progress observation starts before playback so elapsed-time updates are
            // drawn from the first report.
            if (it.isSamsungTV()) {
                updateMediaViewForSamsungDevice()
            }
        }

        selectedPosition = position
        controllerView?.let { view ->
            if (selectedPosition != viewModel.currentMediaPosition.value) {
                // Progress is cleared only when a different item is chosen; tapping the item
                // already playing keeps its seekbar and time.
                resetMiniControllerView()
            }
            view.loadData(item, isPhoto, isLGTV)
            viewModel.onPlayEvent(item, isPhoto, selectedPosition)

            view.setOnPlayEvent {
                showAdsBeforeAction {
                    // The play button does nothing for photos. Roku always goes through
                    // onPauseMediaEvent; other devices toggle through handleOthersTVPlayEvent.
                    if (!isPhoto) {
                        if (viewModel.connectableDevice?.isRokuTV() == true) {
                            viewModel.onPauseMediaEvent()
                        } else {
                            handleOthersTVPlayEvent(position, item)
                        }
                    }
                }
            }

            view.setOnPreviousEvent {
                showAdsBeforeAction {
                    resetMiniControllerView()
                    itemList?.let {
                        // Previous wraps around: with 5 items, position 0 moves to 4.
                        if (selectedPosition > 0) {
                            selectedPosition -= 1
                        } else {
                            selectedPosition = it.size - 1
                        }
                        Log.d(TAG, ": selected position $selectedPosition")
                        val next = it[selectedPosition]
                        view.loadData(next, isPhoto, isLGTV)
                        viewModel.onPlayEvent(next, isPhoto, selectedPosition)
                    }
                }
            }

            view.setOnNextEvent {
                showAdsBeforeAction {
                    resetMiniControllerView()
                    itemList?.let {
                        // Next wraps around: with 5 items, position 4 moves to 0.
                        if (selectedPosition < it.size - 1) {
                            selectedPosition += 1
                        } else {
                            selectedPosition = 0
                        }
                        Log.d(TAG, ": selected position $selectedPosition")
                        val next = it[selectedPosition]
                        view.loadData(next, isPhoto, isLGTV)
                        viewModel.onPlayEvent(next, isPhoto, selectedPosition)
                    }
                }
            }

            stateCollectJob?.cancel()
            // launchWhenStarted suspends collection while the fragment is below STARTED, so the
            // view is not updated in the background.
            stateCollectJob = lifecycleScope.launchWhenStarted {
                viewModel.mediaControllerState.collect {
                    when (it) {
                        is MediaControllerState.Loading -> {
                            view.showLoadingView()
                        }

                        is MediaControllerState.Success -> {
                            view.hideLoading()
                            if (!isPhoto) {
                                view.updatePlayButton(true)
                            }

                            // A successful cast starts the device-specific progress feed; LG and
                            // Samsung feeds run only for videos.
                            viewModel.connectableDevice?.let { d ->
                                if (d.isRokuTV()) {
                                    updateMediaViewForRokuDevice()
                                } else if (d.isLGTV()) {
                                    if (!isPhoto) {
                                        updateMediaViewForLGDevice()
                                    }
                                } else if (d.isSamsungTV() && !isPhoto) {
                                    updateMediaViewForSamsungDevice()
                                }
                            }
                        }

                        is MediaControllerState.Error -> {
                            // A cast failure hides the spinner and shows a warning dialog; the
                            // play button keeps its last state.
                            view.hideLoading()
                            activity?.let { it1 ->
                                CastWarningFragment.newInstance(
                                    view.context.getString(R.string.casting_failed)
                                ).show(
                                    it1.supportFragmentManager,
                                    "CastWarningFragment"
                                )
                            }
                        }

                        is MediaControllerState.Stop -> {
                            view.updatePlayButton(false)
                        }

                        is MediaControllerState.Play -> {
                            view.hideLoading()
                            view.updatePlayButton(true)
                        }

                        is MediaControllerState.Pause -> {
                            view.updatePlayButton(false)
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    private fun handleOthersTVPlayEvent(position: Int, item: MediaItem) {
        // Acts as a toggle: Stop or Pause resumes, and any other state, including Loading and
        // Success, is treated as playing and sends a pause.
        if (viewModel.mediaControllerState.value == MediaControllerState.Stop ||
            viewModel.mediaControllerState.value == MediaControllerState.Pause
        ) {
            if (viewModel.connectableDevice?.isSamsungTV() == true) {
                viewModel.onSamsungMediaPlayCommand()
            } else {
                // Non-Samsung devices resume by sending the current item again through
                // onPlayEvent.
                viewModel.onPlayEvent(item, isPhoto, position)
            }
        } else {
            if (viewModel.connectableDevice?.isSamsungTV() == true) {
                viewModel.onSamsungMediaPauseCommand()
            } else {
                viewModel.onPauseMediaEvent()
            }
        }
    }

    /**
     * Samsung progress arrives in seconds. Elapsed time is clamped to the duration; equality means
     * the track ended. Example: duration 120 and elapsed 130 becomes 120, so the state is set to
     * Stop.
     */
    private fun updateMediaViewForSamsungDevice() {
        viewModel.samsungMediaPositionInfo.observe(this) {
            if (it != null) {
                viewbinding?.run {
                    val totalDuration = it.trackDurationSeconds.toInt()
                    var currentTime = it.trackElapsedSeconds.toInt()
                    showLog("Update position for the SS cast session: $currentTime ")
                    showLog("Update duration for the SS cast session: $totalDuration ")

                    if (currentTime > totalDuration) {
                        currentTime = totalDuration
                    }

                    if (totalDuration == currentTime) {
                        viewModel.setMediaState(MediaControllerState.Stop)
                    } else {
                        // A Pause the user set is not replaced by Play just because a position
                        // update arrived.
                        if (viewModel.mediaControllerState.value != MediaControllerState.Pause) {
                            viewModel.setMediaState(MediaControllerState.Play)
                        }
                    }

                    controllerView.updateSeekbar(totalDuration, currentTime)
                    // The label uses the raw elapsed seconds, not the clamped value shown on the
                    // seekbar.
                    val duration = ModelUtil.toTimeString(it.trackElapsedSeconds)
                    controllerView.updatePositionTextView(duration)
                }
            }
        }
    }

    /**
     * LG progress: the duration comes from the local file's metadata, converted from milliseconds
     * to seconds, and the TV is polled for its position every second on the Timer's thread,
     * starting immediately.
     */
    private fun updateMediaViewForLGDevice() {
        if (!isPhoto) {
            var duration = 0
            // If the item has no path, the duration stays 0, so the first successful poll reaches
            // it and stops polling.
            itemList?.get(selectedPosition)?.path?.let {
                val uri = Uri.fromFile(File(it))
                duration = (getDuration(context, uri) / 1000).toInt()
            }

            // Any earlier timer is cancelled so only one poller runs at a time.
            refreshTimer?.cancel()
            refreshTimer = Timer()
            refreshTimer?.schedule(object : TimerTask() {
                override fun run() {
                    // When getLgMediaControl returns null, that tick does nothing and polling
                    // continues.
                    viewModel.getLgMediaControl()?.getPosition(object :
                        MediaControl.PositionListener {
                        override fun onSuccess(p0: Long?) {
                            val p = p0 ?: 0L
                            val currentTime = (p / 1000).toInt()
                            showLog("Update position for the LG cast session: $currentTime ")
                            showLog("Update duration for the LG cast session: $duration ")

                            viewbinding?.run {
                                controllerView.updateSeekbar(duration, currentTime)

                                // Polling ends once the position reaches or passes the duration.
                                if (currentTime >= duration) {
                                    // Example: for a 90-second file, a reported position of 90000
                                    // ms gives 90, so the state becomes Stop and the timer is
                                    // cancelled.
                                    viewModel.setMediaState(MediaControllerState.Stop)
                                    refreshTimer?.cancel()
                                }
                            }
                        }

                        // Errors are only logged; the timer keeps polling.
                        override fun onError(p0: ServiceCommandError?) {
                            showLog("ServiceCommandError")
                        }
                    })
                }
            }, 0, refreshTime.toLong())
        }
    }

    private fun resetMiniControllerView() {
        viewbinding?.controllerView?.run {
            updateSeekbar(0, 0)
            updatePositionTextView(DEFAULT_DURATION)
        }
    }

    /**
     * Runs action at once for premium users. Otherwise a quota event is recorded: if allowed,
     * action runs when the interstitial closes, or right away when none is shown; if not, the
     * store screen opens and action never runs.
     */
    private fun showAdsBeforeAction(action: () -> Unit) {
        try {
            if (!appManager.isPremiumAccount()) {
                if (quotaManager.onEvent("quota_mira_cast")) {
                    activity?.let {
                        if (!adsManager.showInterstitialAd(
                                it,
                                "miracast",
                                true,
                                object : InterstitialAdCallback {
                                    override fun onClosed() {
                                        super.onClosed()
                                        action.invoke()
                                    }
                                }
                            )
                        ) {
                            action.invoke()
                        }
                    }
                } else {
                    activity?.let {
                        openDirectStore(it, false, false, "ds_cast_app_open")
                    }
                }
            } else {
                action.invoke()
            }
        } catch (e: Exception) {
            // Any exception raised here, including one from an action run synchronously inside the
            // try, ends in a "device not supported" toast; actions run later from onClosed are
            // outside this catch.
            showToast(getString(R.string.device_not_supported), false)
        }
    }

    companion object {
        const val TAG = "AlbumDetailFragment"
        const val ALBUM_NAME = "ALBUM_NAME"
        /**
         * Shown on the mini controller after a reset, in the same hh:mm:ss form as the progress
         * label.
         */
        const val DEFAULT_DURATION = "00:00:00"
    }
}
