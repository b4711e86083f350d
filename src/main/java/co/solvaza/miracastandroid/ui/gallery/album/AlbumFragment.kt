/*
 * Shows the device's photos or videos, grouped into album tabs, and lets the user pick one to cast
 * to a connected device. setupView reads the media type from the shared GalleryViewModel, builds a
 * grid for photos or a list for videos, then observes the album list. Each new list rebuilds the
 * tabs and refills the adapter through updateData, which adds one native ad row while the app is
 * not purchased. Tab taps, back and connect clicks go through showAdsBeforeAction, so an
 * interstitial may show before the action runs. Purchase state, native ad loads and permission
 * state each refresh the list, the banner or the reselect panel.
 */
package co.solvaza.miracastandroid.ui.gallery.album

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.extension.convert
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.managers.AdsManager
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.managers.InterstitialAdCallback
import co.solvaza.library.managers.logEventTracking
import co.solvaza.miracastandroid.R
import co.solvaza.miracastandroid.base.AppNavigation
import co.solvaza.miracastandroid.base.NavigationAction
import co.solvaza.miracastandroid.base.notifyWithDiffUtil
import co.solvaza.miracastandroid.databinding.FragmentAlbumBinding
import co.solvaza.miracastandroid.management.AppManager
import co.solvaza.miracastandroid.management.BannerAdsHelper
import co.solvaza.miracastandroid.management.MediaCastClickEvent
import co.solvaza.miracastandroid.management.RemoteConfigValues
import co.solvaza.miracastandroid.management.ScreenViewEvent
import co.solvaza.miracastandroid.management.SearchDeviceEvent
import co.solvaza.miracastandroid.objects.MediaItem
import co.solvaza.miracastandroid.ui.gallery.GalleryActivity
import co.solvaza.miracastandroid.ui.gallery.GalleryViewModel
import co.solvaza.miracastandroid.ui.gallery.viewbinder.ItemGalleryViewBinder
import co.solvaza.miracastandroid.ui.gallery.viewbinder.ItemPhotoNativeAdsViewBinder
import co.solvaza.miracastandroid.ui.gallery.viewbinder.ItemVideoNativeAdsViewBinder
import co.solvaza.miracastandroid.ui.gallery.viewbinder.ItemVideoViewBinder
import co.solvaza.miracastandroid.ui.main.MainViewModel
import co.solvaza.miracastandroid.utils.MediaPermissionHelper
import co.solvaza.miracastandroid.utils.PermissionState
import co.solvaza.miracastandroid.utils.defaultEmpty
import co.solvaza.miracastandroid.utils.defaultFalse
import co.solvaza.miracastandroid.utils.defaultZero
import co.solvaza.miracastandroid.utils.isFullyConnected
import co.solvaza.miracastandroid.utils.onDebounceClickListener
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AlbumFragment : Hilt_AlbumFragment<FragmentAlbumBinding>(FragmentAlbumBinding::class.java) {

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var bannerAdsHelper: BannerAdsHelper

    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var billingClientManager: BillingClientManager

    /**
     * Activity-scoped view models, so navigation requests, the current device and the album list
     * are shared with the hosting activity and its other fragments.
     */
    private val appNavigation: AppNavigation by activityViewModels()

    private val mainViewModel: MainViewModel by activityViewModels()

    internal val galleryViewModel: GalleryViewModel by activityViewModels()
    /**
     * Native ads held by this fragment; updateData places only the first one, and every entry is
     * destroyed on purchase or in onDestroy.
     */
    private val nativeAds: ArrayList<NativeAd> = arrayListOf()

    /**
     * Name of the album behind the selected tab, passed with a tapped video to VideoDetailAction;
     * it stays empty until the first non-empty album list arrives.
     */
    var tabName: String = ""

    /** True while the tabs are rebuilt from a new media list: the tab selected then is no user tap. */
    private var isRebuildingTabs = false

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * as the Activity Result API requires; whatever the user grants, the callback reloads media so
     * the list matches the new access.
     */
    val requestPermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { loadMedia() }

    override fun setupView(savedInstanceState: Bundle?) {
        // The media type is read once here; loadMedia, updateReselectVisibility and updateData
        // repeat the same check against the view model's current value.
        val isPhoto = galleryViewModel.currentMediaType.value == "IMAGE"
        viewbinding?.apply {
            backScreenBtn.onDebounceClickListener {
                showAdsBeforeAction("back_btn") {
                    val galleryActivity = activity as? GalleryActivity
                    galleryActivity?.onBackPressed()
                }
            }
            imgConnect.onDebounceClickListener {
                logEventTracking(
                    SearchDeviceEvent(
                        placement = if (isPhoto) "photo" else "video",
                    )
                )
                showAdsBeforeAction("connect") { appNavigation.navigation(ConnectAction) }
            }

            // The recycler gets its adapter before the observer below is attached, so updateData
            // finds a MultiTypeAdapter to diff into; without one its as? cast yields null and the
            // update is dropped.
            if (isPhoto) {
                logEventTracking(ScreenViewEvent(screen = "photo"))
                setupRecyclerPhotoView()
            } else {
                logEventTracking(ScreenViewEvent(screen = "video"))
                setupRecyclerVideoView()
            }
            tvTitle.setText(if (isPhoto) R.string.image_albums else R.string.video_albums)
            galleryViewModel.loadItemsFromGallery(isPhoto)

            val tabAllName =
                getString(if (isPhoto) R.string.msg_all_photos else R.string.msg_all_videos)
            // Each emission rebuilds the tabs from scratch and shows the merged media of all
            // albums, so every reload returns the list to the all tab.
            galleryViewModel.listMediasLiveData.observe(this@AlbumFragment) { listAlbums ->
                if (listAlbums != null) {
                    // Albums are joined in list order: albums of 3 and 5 items give 8 items, with
                    // the first album's 3 first.
                    val items = arrayListOf<MediaItem>()
                    listAlbums.forEach {
                        items.addAll(it.mediaList)
                    }
                    updateData(items)
                    loadingView.visibility = View.GONE
                }
                isRebuildingTabs = true
                tl.removeAllTabs()
                // add the tab that shows the media of all albums
                if (listAlbums.isNotEmpty()) {
                    val titleTab = LayoutInflater.from(context)
                        .inflate(R.layout.item_tab_layout, null) as TextView
                    tabName = tabAllName
                    titleTab.text = tabAllName
                    // Adding with selected = true reaches onTabSelected, which skips it: the "all"
                    // items are shown above and tabName is set here, with no ad or click event.
                    tl.addTab(tl.newTab().setCustomView(titleTab), true)
                }
                // Album tabs follow the all tab, so album i sits at tab position i + 1;
                // onTabSelected relies on this offset.
                listAlbums.forEach { photoAlbumDTO ->
                    val titleTab = LayoutInflater.from(context)
                        .inflate(R.layout.item_tab_layout, null) as TextView
                    titleTab.text = photoAlbumDTO.name
                    tl.addTab(tl.newTab().setCustomView(titleTab))
                }
                isRebuildingTabs = false
            }
            tl.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (isRebuildingTabs) return
                    showAdsBeforeAction("album_tab") {
                        val listAlbums = galleryViewModel.listMediasLiveData.value.defaultEmpty()
                        // A null tab falls back to position 0 and shows all media.
                        val pos = tab?.position.defaultZero()
                        if (pos == 0) {
                            tabName = tabAllName
                            val items = arrayListOf<MediaItem>()
                            listAlbums.forEach {
                                items.addAll(it.mediaList)
                            }
                            updateData(items)
                        } else {
                            // Tab position 1 reads album index 0, so with two albums tab 2 reads
                            // index 1; getOrNull turns a position past the list into an empty name
                            // and an empty list.
                            val targetObj = listAlbums.getOrNull(pos - 1)
                            tabName = targetObj?.name.defaultEmpty()
                            updateData(targetObj?.mediaList.defaultEmpty())
                        }
                        // The click event is logged inside the action, so it is sent only after
                        // any interstitial has closed.
                        logEventTracking(
                            MediaCastClickEvent(
                                position = if (isPhoto) "album_photo" else "album_video",
                            )
                        )
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })
            // The helper receives the launcher, so a permission result comes back to
            // requestPermissions and reloads media.
            btnReSelectMedia.setOnClickListener {
                activity?.let { activity ->
                    MediaPermissionHelper.handleReselectMedia(
                        activity,
                        isPhoto,
                        requestPermissions
                    )
                }
            }
            // Reacts to each purchase-state change. The container is cleared first so a refresh
            // never stacks a second banner. On purchase the held native ads are destroyed and the
            // list is rebuilt; with nativeAds empty, updateData adds no ad rows.
            billingClientManager.isAppPurchasedLiveData().observe(this@AlbumFragment) {
                linearBanner.removeAllViews()
                if (it.not()) {
                    bannerAdsHelper.showRefreshBannerAds(
                        this@apply.javaClass.simpleName,
                        linearBanner,
                        "album"
                    )
                } else {
                    nativeAds.forEach { it.destroy() }
                    nativeAds.clear()
                    galleryViewModel.listMediasLiveData.value?.let { listAlbums ->
                        val items = ArrayList<MediaItem>()
                        listAlbums.forEach {
                            items.addAll(it.mediaList)
                        }
                        updateData(items)
                    }
                }
            }
        }
        // When not purchased, an interstitial may show on entering the screen and a native ad load
        // starts; its result arrives later through the callback in showNativeAds.
        if (billingClientManager.isAppPurchased().not()) {
            activity?.let {
                adsManager.showInterstitialAd(
                    it,
                    "screen_switch",
                    params = mapOf("position" to "sw_album")
                )
            }
            showNativeAds()
        }
        // The helper is given both the loadMedia callback and the launcher; which one it uses is
        // decided inside MediaPermissionHelper.
        activity?.let {
            MediaPermissionHelper.checkForLoadMedia(
                it,
                isPhoto,
                loadMedia,
                requestPermissions
            )
        }

    }

    /**
     * Runs action after an interstitial when the app is not purchased: on the ad's close when
     * showInterstitialAd reports it was shown, otherwise at once. With no attached activity or a
     * purchased app the action also runs at once, so navigation is not held back by an ad that
     * cannot show.
     */
    private fun showAdsBeforeAction(position: String, action: () -> Unit) {
        if (billingClientManager.isAppPurchased().not()) {
            activity?.let {
                val isShow = adsManager.showInterstitialAd(
                    it,
                    "screen_switch",
                    callback = object : InterstitialAdCallback {
                        override fun onClosed() {
                            super.onClosed()
                            action()
                        }
                    },
                    params = mapOf("position" to position)
                )
                // A false result means no ad went on screen, so the action runs here rather than
                // waiting for onClosed.
                if (isShow.not()) {
                    action()
                }
            } ?: action()
        } else {
            action()
        }
    }

    /**
     * Requests one native ad with AdChoices in the top-right corner, using the ad unit id read
     * from remote config.
     */
    private fun showNativeAds() {
        val adOptions = NativeAdOptions.Builder()
            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
            .build()
        activity?.let { context ->
            adsManager.loadNativeAd(
                context,
                "AlbumFragment",
                RemoteConfigValues.ADS_NATIVE_ID.second.convert(),
                adOptions = adOptions,
                extraTrackingInfo = AdsManager.NativeExtraTrackingInfo(
                    extraParams = mapOf(
                        "position" to "album"
                    )
                ),

                callback = object : AdsManager.NativeAdLoadedCallback {
                    override fun onSuccess(nativeAd: NativeAd) {
                        // A loaded ad is kept only while the activity is alive, not finishing and
                        // not being recreated; otherwise it is destroyed right away. Keeping it
                        // rebuilds the list from all albums' media so the ad row appears.
                        if (context.isDestroyed.not() && context.isFinishing.not() && context.isChangingConfigurations.not()) {
                            nativeAds.add(nativeAd)
                            galleryViewModel.listMediasLiveData.value?.let { listAlbums ->
                                val items = ArrayList<MediaItem>()
                                listAlbums.forEach {
                                    items.addAll(it.mediaList)
                                }
                                updateData(items)
                            }
                        } else {
                            nativeAd.destroy()
                        }
                    }

                    override fun onError(error: Exception) {
                        // Load failures go only to handleExecption; the list stays without an ad
                        // row.
                        error.handleExecption()
                    }

                }
            )
        }
    }

    private fun setupRecyclerPhotoView() {
        val itemGalleryViewBinder = ItemGalleryViewBinder().also {
            it.onItemClickAction = {
                logEventTracking(
                    MediaCastClickEvent(
                        position = "photo",
                    )
                )
                castMedia(PhotoDetailAction(it))
            }
        }
        val adapter = MultiTypeAdapter().also {
            it.register(ItemGalleryViewBinder.Model::class.java, itemGalleryViewBinder)
            it.register(ItemPhotoNativeAdsViewBinder.Model::class.java, ItemPhotoNativeAdsViewBinder())
        }
        // A 4dp gap converted to pixels: at density 2.0, 4 * 2.0 = 8 px.
        val spacingByPixcel = resources.displayMetrics.density.times(4).toInt()
        viewbinding?.apply {
            rcvGallery.apply {
                itemAnimator = SlideUpItemAnimator()
                layoutManager = GridLayoutManager(
                    rcvGallery.context,
                    3,
                ).also {
                    // native ads span the full row
                    it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        // An ad row takes all 3 spans and so fills a row of its own; each photo
                        // takes 1 span, three per row.
                        override fun getSpanSize(position: Int): Int {
                            // The adapter is read at call time from the RecyclerView; it is
                            // assigned below, after this lookup is built.
                            return when ((this@apply.adapter as MultiTypeAdapter).items[position]) {
                                is ItemPhotoNativeAdsViewBinder.Model -> 3
                                else -> 1
                            }
                        }
                    }
                }
                addItemDecoration(
                    SpacingItemDecorator(
                        spacing = spacingByPixcel, span = 3,
                        includeEdge = false
                    )
                )
                this.adapter = adapter
            }
        }
    }

    private fun setupRecyclerVideoView() {
        val itemVideoViewBinder =
            ItemVideoViewBinder().also {
                it.onItemClickAction = {
                    logEventTracking(
                        MediaCastClickEvent(
                            position = "video",
                        )
                    )
                    castMedia(VideoDetailAction(it, tabName))
                }
            }

        val adapter = MultiTypeAdapter().also {
            it.register(ItemVideoViewBinder.Model::class.java, itemVideoViewBinder)
            it.register(ItemVideoNativeAdsViewBinder.Model::class.java, ItemVideoNativeAdsViewBinder())
        }
        viewbinding?.apply {
            this.rcvGallery.adapter = null
            this.rcvGallery.layoutManager = LinearLayoutManager(rcvGallery.context, RecyclerView.VERTICAL, false)
            val dividerItemDecoration = DividerItemDecoration(
                this.rcvGallery.context,
                DividerItemDecoration.VERTICAL
            )
            // The drawable is applied only if the resource resolves; otherwise
            // DividerItemDecoration keeps its default divider.
            val drawable = ContextCompat.getDrawable(this.rcvGallery.context, R.drawable.divider_device_10)
            drawable?.let { dividerItemDecoration.setDrawable(it) }
            this.rcvGallery.addItemDecoration(dividerItemDecoration)
            this.rcvGallery.adapter = adapter
        }
    }

    /**
     * Opens the requested detail screen only when a fully connected device exists, preferring the
     * device in MainViewModel and falling back to the gallery view model's connectable device.
     */
    fun castMedia(navigationAction: NavigationAction) {
        val currentDevice = mainViewModel.currentDevice.value ?: galleryViewModel.getConnectableDevice()
        // defaultFalse turns a missing device into false, so with no device the search event is
        // logged and the user is sent to the connect screen instead of the detail screen.
        if (currentDevice?.isFullyConnected().defaultFalse().not()) {
            val mediaType =
                if (galleryViewModel.currentMediaType.value == "IMAGE") "photo" else "video"
            logEventTracking(SearchDeviceEvent(mediaType))
            appNavigation.navigation(ConnectAction)
        } else {
            appNavigation.navigation(navigationAction)
        }
    }

    /**
     * Kept as a function value so it can be handed to MediaPermissionHelper; it reads the media
     * type at call time, not at creation.
     */
    private val loadMedia: () -> Unit = {
        val isPhoto = galleryViewModel.currentMediaType.value == "IMAGE"
        galleryViewModel.loadItemsFromGallery(isPhoto)
    }

    /**
     * Checked on each resume so the reselect panel follows permission changes made while the
     * fragment was paused.
     */
    override fun onResume() {
        updateReselectVisibility()
        super.onResume()
    }

    override fun onDestroy() {
        // Native ads hold resources until destroyed, so each one is destroyed when the fragment
        // goes away.
        nativeAds.forEach { it.destroy() }
        nativeAds.clear()
        super.onDestroy()
    }

    /**
     * Shows the reselect panel with text and a button label that match the permission state, and
     * hides it for full access or any other state.
     */
    private fun updateReselectVisibility() {
        val isPhoto = galleryViewModel.currentMediaType.value == "IMAGE"
        viewbinding?.apply {
            // With no activity the state is null and the else branch hides the panel.
            val state = activity?.let {
                MediaPermissionHelper.checkPermissionState(
                    it,
                    isPhoto
                )
            }

            when (state) {
                PermissionState.PARTIAL_ACCESS -> {
                    reSelectMedias.visibility = View.VISIBLE
                    txtReSelectMedia.text = getString(R.string.msg_partial_access)
                    btnReSelectMedia.text = getString(R.string.msg_modify)
                }

                PermissionState.DENIED_CAN_REQUEST -> {
                    reSelectMedias.visibility = View.VISIBLE
                    txtReSelectMedia.text = getString(R.string.msg_denial)
                    btnReSelectMedia.text = getString(R.string.msg_manage)
                }

                PermissionState.DENIED_CANT_REQUEST -> {
                    reSelectMedias.visibility = View.VISIBLE
                    txtReSelectMedia.text = getString(R.string.msg_denial)
                    btnReSelectMedia.text = getString(R.string.msg_go_setting)
                }

                else -> {
                    reSelectMedias.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Turns media items into adapter rows of the photo or video model and lets DiffUtil apply the
     * change.
     */
    internal fun updateData(items: List<MediaItem>) {
        val newItems = arrayListOf<Any>()
        val isPhoto = galleryViewModel.currentMediaType.value == "IMAGE"
        val triggerIndex = if (isPhoto) TRIGGER_INDEX_PHOTO_NATIVE_ADS else TRIGGER_INDEX_VIDEO_NATIVE_ADS
        // max marks where the single ad goes: 10 photos give min(10, 6) = 6, so the ad follows
        // index 5; 4 photos put it after the last one, index 3; an empty list adds no rows and no
        // ad. Videos use 2, so the ad follows the second video.
        val max = if (items.size < triggerIndex) items.size else triggerIndex
        items.forEachIndexed { index, mediaItem ->
            if (isPhoto) {
                newItems.add(ItemGalleryViewBinder.Model(mediaItem))
                // Only the first held ad is shown, once per rebuild, and only while the app is not
                // purchased.
                if (nativeAds.isNotEmpty() && index == max - 1 && !billingClientManager.isAppPurchased()) {
                    newItems.add(
                        ItemPhotoNativeAdsViewBinder.Model(
                            nativeAds.first()
                        )
                    )
                }
            } else {
                newItems.add(ItemVideoViewBinder.Model(mediaItem))
                if (nativeAds.isNotEmpty() && index == max - 1 && !billingClientManager.isAppPurchased()) {
                    newItems.add(
                        ItemVideoNativeAdsViewBinder.Model(
                            nativeAds.first()
                        )
                    )
                }
            }
        }
        // If no MultiTypeAdapter is set yet, the as? cast skips the update.
        viewbinding?.apply {
            (this.rcvGallery.adapter as? MultiTypeAdapter)?.notifyWithDiffUtil(newItems)
        }
    }

    /**
     * Trigger values give how many media items come before the native ad row in the photo grid and
     * in the video list.
     */
    companion object {
        private const val TRIGGER_INDEX_PHOTO_NATIVE_ADS = 6
        private const val TRIGGER_INDEX_VIDEO_NATIVE_ADS = 2

        @JvmStatic
        fun newInstance() = AlbumFragment()
    }

    /**
     * Navigation requests sent through AppNavigation: ConnectAction carries no data, while the
     * detail actions carry the chosen item, and videos also carry the album name from tabName.
     */
    object ConnectAction : NavigationAction()

    data class PhotoDetailAction(val mediaItem: MediaItem) : NavigationAction()

    data class VideoDetailAction(val mediaItem: MediaItem, val albumName: String) : NavigationAction()
}
