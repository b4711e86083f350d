/*
 * Loads the device's photos or videos into albums and casts a chosen item to the TV last recorded
 * in preferences, choosing LG, Roku, Cast or Samsung code by device type. Each cast path first
 * puts the file behind the local HTTP server, then hands its URL to that device's own API.
 * Progress is reported through the shared mediaControllerState flow, which starts at Loading and
 * moves through Success, Playing, Pause, Stop or Error. Roku control goes through a Retrofit
 * client built lazily per device address, Cast through listeners on the session's
 * RemoteMediaClient, and Samsung through the cast manager's media player manager. onCleared
 * releases the Cast listeners, unbinds the cast manager and stops the Samsung search and the HTTP
 * server.
 */
package co.solvaza.miracastandroid.ui.gallery

import android.app.Application
import android.media.ThumbnailUtils
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.extension.isNetworkConnected
import co.solvaza.library.extension.mySubscribe
import co.solvaza.library.extension.runOnNewThread
import co.solvaza.library.managers.network.BaseNetwork
import co.solvaza.library.objects.SingleLiveEvent
import co.solvaza.miracastandroid.base.BaseViewModel
import co.solvaza.miracastandroid.database.MiraSharePreference
import co.solvaza.miracastandroid.management.CastManager
import co.solvaza.miracastandroid.network.localhttp.LocalHTTPD
import co.solvaza.miracastandroid.objects.MediaAlbum
import co.solvaza.miracastandroid.objects.MediaItem
import co.solvaza.miracastandroid.objects.RokuMediaPlayerStatus
import co.solvaza.miracastandroid.objects.RokuMediaStatus
import co.solvaza.miracastandroid.utils.bitmapToFile
import co.solvaza.miracastandroid.utils.getDuration
import co.solvaza.miracastandroid.utils.isCastTV
import co.solvaza.miracastandroid.utils.isLGTV
import co.solvaza.miracastandroid.utils.isRokuTV
import co.solvaza.miracastandroid.utils.isSamsungTV
import co.solvaza.miracastandroid.utils.lazySubscribe
import co.solvaza.miracastandroid.utils.mediaControl
import co.solvaza.miracastandroid.utils.mediaPlayerControl
import co.solvaza.remoteSDK.roku.RokuRemoteAPI
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.command.ServiceCommandError
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadOptions
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.images.WebImage
import com.samsung.multiscreen.Search
import io.reactivex.rxjava3.core.Observable
import java.io.File
import java.util.concurrent.TimeUnit
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.fourthline.cling.support.model.PositionInfo
import retrofit2.Retrofit
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import org.xml.sax.InputSource
import java.io.StringReader

/**
 * The local HTTP server and the cast manager are stopped or unbound when this view model is
 * cleared.
 */
@HiltViewModel
class GalleryViewModel @Inject constructor(
    app: Application,
    val sharePref: MiraSharePreference,
    val mDiscoveryManager: DiscoveryManager,
    val localHTTPD: LocalHTTPD,
    val castManager: CastManager,
    val samsungSearch: Search,
) : BaseViewModel(app) {
    private var _connectableDevice: ConnectableDevice? = mDiscoveryManager.connectableDeviceStore.getDevice(sharePref.recentDeviceID)

    /**
     * Looks the device up by the stored recent ID on every call, so a device chosen after this
     * view model was created is still found.
     */
    fun getConnectableDevice(): ConnectableDevice? = mDiscoveryManager.connectableDeviceStore.getDevice(sharePref.recentDeviceID)

    fun setConnectableDevice(value: ConnectableDevice?) {
        _connectableDevice = value
    }

    /**
     * Loads photos or videos depending on isPhoto. The result goes to onLoadMediaComplete, which
     * publishes the albums, and failures go to onLoadMediaError.
     */
    fun loadItemsFromGallery(
        isPhoto: Boolean,
    ) {
        (if (isPhoto) {
            MediaItem.getPhotoList(app).runOnNewThread()
        } else {
            MediaItem.getVideoList(app).runOnNewThread()
        }).mySubscribe(
            this,
            this::onLoadMediaComplete,
            this::onLoadMediaError
        )
    }

    /**
     * Albums in the order their names first appear in the loaded list. The whole list is replaced
     * on each load.
     */
    private val _listMediasLiveData = MutableLiveData<List<MediaAlbum>>()
    val listMediasLiveData: LiveData<List<MediaAlbum>> = _listMediasLiveData

    private val _currentMediaType = MutableLiveData<String>()
    val currentMediaType: MutableLiveData<String> = _currentMediaType

    fun setCurrentMediaType(mediaType: String) {
        _currentMediaType.value = mediaType
    }

    /**
     * Fired when a Samsung cast finds no media player manager and rebinding starts, so the UI
     * knows nothing was launched on that call.
     */
    private val _waitingForLoadSamsungMediaEvent = SingleLiveEvent<Unit>()
    val waitingForLoadSamsungMediaEvent: SingleLiveEvent<Unit> = _waitingForLoadSamsungMediaEvent

    private fun onLoadMediaComplete(medias: List<MediaItem>) {
        val filteredMediaList = mutableListOf<MediaItem>()
        medias.forEach { media ->
            // Skip items of the album named "0"
            if (media.albumName != "0") {
                filteredMediaList.add(media)
            }
        }
        _listMediasLiveData.value = filterItem(filteredMediaList)
    }

    private fun onLoadMediaError(throwable: Throwable) {
        throwable.handleExecption()
    }

    /**
     * groupBy keeps keys in first-seen order and items in their original order within each group.
     * For example, items in albums A, B, A give [A: items 1 and 3, B: item 2]. The cast to
     * ArrayList relies on groupBy building its groups as ArrayList.
     */
    private fun filterItem(videoList: List<MediaItem>): List<MediaAlbum> {
        val videoSortedList = videoList.groupBy {
            it.albumName
        }.map {
            MediaAlbum(it.key, it.value as ArrayList<MediaItem>)
        }
        return videoSortedList
    }

    /**
     * Shared playback state for every device type. It starts at Loading and is changed only
     * through setMediaState.
     */
    private val _mediaControllerState = MutableStateFlow<MediaControllerState>(MediaControllerState.Loading)
    val mediaControllerState: StateFlow<MediaControllerState> = _mediaControllerState.asStateFlow()

    /**
     * Latest parsed Roku player status, posted by queryMediaPlayerStatus.
     */
    private val _currentMediaDetail = MutableLiveData<RokuMediaStatus?>()
    val currentMediaDetail: MutableLiveData<RokuMediaStatus?> = _currentMediaDetail

    /**
     * Position passed to onPlayEvent, set before casting begins.
     */
    private val _currentMediaPosition = MutableLiveData<Int>()
    val currentMediaPosition: LiveData<Int> = _currentMediaPosition

    /**
     * A null item returns before any state changes. Otherwise the state goes to Loading, and the
     * server is started if needed and given the file before any branch reads localHTTPD.file or
     * fileUrl.
     */
    fun onPlayEvent(mediaItem: MediaItem?, isPhoto: Boolean, position: Int) {
        if (mediaItem == null) return
        setMediaState(MediaControllerState.Loading)
        _currentMediaPosition.value = position
        val file = mediaItem.getMediaFile(app)
        localHTTPD.apply {
            if (!isAlive) {
                start()
            }
            this.file = file
        }

        // The first matching device check wins, in the order LG, Roku, Cast, Samsung. If there is
        // no stored device, or it matches none of the checks, nothing is launched and the state
        // stays at Loading.
        getConnectableDevice()?.apply {
            when {
                isLGTV() -> {
                    startCastingToLGDevice(
                        file = localHTTPD.file,
                        url = localHTTPD.fileUrl,
                        isPhoto = isPhoto
                    )
                }
                isRokuTV() -> {
                    startCastingToRokuDevice(
                        file = file,
                        fileUrl = localHTTPD.fileUrl,
                        isPhoto = isPhoto
                    )
                }
                isCastTV() -> {
                    startCastingToCastTV(
                        mediaItem = mediaItem,
                        url = localHTTPD.fileUrl,
                        isPhoto = isPhoto
                    )
                }
                isSamsungTV() -> {
                    startCastToSamsungDevice(mediaItem = mediaItem, isPhoto = isPhoto)
                }
            }
        }
    }

    /**
     * Cast playback as a pair of progress first, then duration, exactly as the progress listener
     * receives them.
     */
    private val _currentMediaProgress = MutableLiveData<Pair<Long, Long>>()
    val currentMediaProgress: LiveData<Pair<Long, Long>> = _currentMediaProgress

    /**
     * The Cast client and listeners currently registered. They are kept so releaseCastListeners
     * can remove exactly these before new ones are added, or when the view model is cleared.
     */
    private var castRemoteMediaClient: RemoteMediaClient? = null
    private var castStatusCallback: RemoteMediaClient.Callback? = null
    private var castProgressListener: RemoteMediaClient.ProgressListener? = null

    /**
     * Unregisters only when a client is held, then clears all three fields. A second call does
     * nothing further, because it finds a null client.
     */
    private fun releaseCastListeners() {
        castRemoteMediaClient?.let { client ->
            castStatusCallback?.let { client.unregisterCallback(it) }
            castProgressListener?.let { client.removeProgressListener(it) }
        }
        castStatusCallback = null
        castProgressListener = null
        castRemoteMediaClient = null
    }

    /**
     * Returns without changing the state, so it stays at Loading, when the Cast API is unavailable
     * or there is no current session or media client.
     */
    private fun startCastingToCastTV(mediaItem: MediaItem, url: String, isPhoto: Boolean) {
        if (!castManager.isCastApiAvailable()) return
        val castSession = castManager.castContext?.sessionManager?.currentCastSession ?: return
        val remoteMediaClient = castSession.remoteMediaClient ?: return
        // The previous callback is removed before a new one is added. Any status update moves the
        // state to Success.
        releaseCastListeners()
        castRemoteMediaClient = remoteMediaClient
        val statusCallback = object : RemoteMediaClient.Callback() {
            override fun onStatusUpdated() {
                setMediaState(MediaControllerState.Success)
            }
        }
        castStatusCallback = statusCallback
        remoteMediaClient.registerCallback(statusCallback)
        // Photos are loaded without a progress listener, so their state changes only through the
        // status callback.
        if (isPhoto) {
            val mediaLoadOptions = MediaLoadOptions.Builder()
                .setAutoplay(true)
                .setPlayPosition(0)
                .build()
            remoteMediaClient.load(buildCastPhotoMediaInfo(mediaItem, url), mediaLoadOptions)
        } else {
            remoteMediaClient.load(
                MediaLoadRequestData.Builder()
                    .setMediaInfo(buildCastVideoMediaInfo(mediaItem, url))
                    .setAutoplay(true)
                    .setCurrentTime(0).build()
            )
            // Called about every 1000 ms. With duration 0, only the progress pair is published.
            // Progress 5000 of 60000 sets Playing, and progress 60000 of 60000 sets Stop.
            val progressListener = RemoteMediaClient.ProgressListener { progress, duration ->
                    _currentMediaProgress.value = progress to duration
                    if (duration > 0) {
                        if (duration == progress) {
                            setMediaState(MediaControllerState.Stop)
                        } else {
                            if (mediaControllerState.value != MediaControllerState.Playing)
                                setMediaState(MediaControllerState.Playing)
                        }
                    }
            }
            castProgressListener = progressListener
            remoteMediaClient.addProgressListener(progressListener, 1000)
        }
    }

    /**
     * Builds the video entry from a title, a fixed subtitle, the duration read from the URL and a
     * thumbnail image.
     */
    private fun buildCastVideoMediaInfo(media: MediaItem, url:String): MediaInfo {
        val movieMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE).apply {
            putString(MediaMetadata.KEY_TITLE, media.name)
            putString(MediaMetadata.KEY_SUBTITLE, "Casting...")
        }
        val duration = getDuration(app, Uri.parse(url))

        // When a thumbnail can be made, it is written to a file and becomes the server's picture.
        // If not, filePicture keeps whatever it held before.
        val thumbnailFile = ThumbnailUtils.createVideoThumbnail(
            media.path, MediaStore.Images.Thumbnails.MINI_KIND
        )?.let {
            bitmapToFile(app, it, "thumbnail")
        }
        if (thumbnailFile != null ) localHTTPD.filePicture = thumbnailFile

        // The image URL is the media URL with every occurrence of "media" replaced by "picture",
        // the same mapping buildLGMediaInfo uses for its icon.
        movieMetadata.addImage(WebImage(Uri.parse(url.replace("media", "picture"))))
        return MediaInfo.Builder(url)
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setContentType("video/mp4")
            .setMetadata(movieMetadata)
            .setStreamDuration(duration)
            .build()
    }

    /**
     * Photos use no stream type and zero duration, and the photo URL also serves as its own image.
     */
    private fun buildCastPhotoMediaInfo(media: MediaItem, url: String): MediaInfo {
        val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_PHOTO).apply {
            putString(MediaMetadata.KEY_TITLE, media.name)
            addImage(WebImage(Uri.parse(url)))
        }
        return MediaInfo.Builder(url)
            .setContentType("image/jpg")
            .setMetadata(metadata)
            .setStreamDuration(0)
            .setStreamType(MediaInfo.STREAM_TYPE_NONE)
            .build()
    }

    /**
     * Latest position info from the Samsung status listener. postValue is used so the listener can
     * deliver from any thread.
     */
    private var _samsungMediaPositionInfo = MutableLiveData<PositionInfo?>()
    val samsungMediaPositionInfo: MutableLiveData<PositionInfo?> = _samsungMediaPositionInfo
    /**
     * Without a media player manager, the cast manager is rebound and the waiting event fires, and
     * nothing is launched on that call. Otherwise the server is given a File built from the item's
     * path, replacing the file set in onPlayEvent.
     */
    private fun startCastToSamsungDevice(mediaItem: MediaItem, isPhoto: Boolean) {
        val castManager = castManager
        if (castManager.mediaPlayerManager == null) {
            castManager.unBind(app)
            castManager.bind(app)
            _waitingForLoadSamsungMediaEvent.value = Unit
            return
        }
        if (!localHTTPD.isAlive) localHTTPD.start()
        localHTTPD.file = File(mediaItem.path)
        // On success the state goes to Success and then Playing. A failed launch leaves the state
        // unchanged, so it stays at Loading.
        castManager.mediaPlayerManager?.launchMedia(
            localHTTPD.fileUrl,
            localHTTPD.file.name,
            if (isPhoto) "imageItem" else "videoItem"
        ) { isSuccess ->
            if (isSuccess) { setMediaState(MediaControllerState.Success); setMediaState(MediaControllerState.Playing) }
        }
        // The listener is set again on each launch, and each status update is logged and posted.
        castManager.mediaPlayerManager?.setStatusListener {
            Log.e("handleMediaState", it.trackElapsedSeconds.toString())
            it.trackRemainingSeconds
            _samsungMediaPositionInfo.postValue(it)
        }
    }

    /**
     * Play and pause change the state only when the Samsung command reports success. A failure
     * leaves the state as it was.
     */
    fun onSamsungMediaPlayCommand() {
        castManager.mediaPlayerManager?.play { _, _, _, isSuccess ->
            if (isSuccess) setMediaState(MediaControllerState.Playing) else {}
        }
    }

    fun onSamsungMediaPauseCommand() {
        castManager.mediaPlayerManager?.pause { _, _, _, isSuccess ->
            if (isSuccess) setMediaState(MediaControllerState.Pause) else {}
        }
    }

    /**
     * Images go through displayImage and videos through playMedia with looping off. Both move the
     * state to Success and then Playing on success, and to Error on failure. Nothing happens if
     * the device has no media player control.
     */
    private fun startCastingToLGDevice(file: File,url: String, isPhoto: Boolean) {
        if (isPhoto) {
            getConnectableDevice()?.mediaPlayerControl()?.displayImage(
                buildLGMediaInfo(file, url, true),
                object : MediaPlayer.LaunchListener {
                    override fun onSuccess(mediaLaunchObject: MediaPlayer.MediaLaunchObject?) {
                        setMediaState(MediaControllerState.Success)
                        setMediaState(MediaControllerState.Playing)
                    }

                    override fun onError(error: ServiceCommandError?) {
                        setMediaState(MediaControllerState.Error)
                    }
                }
            )
        } else {
            getConnectableDevice()?.mediaPlayerControl()?.playMedia(
                buildLGMediaInfo(file, url, false), false, object : MediaPlayer.LaunchListener {
                    // The video success path stores the control used by later commands.
                    override fun onSuccess(mediaLaunchObject: MediaPlayer.MediaLaunchObject) {
                        lgMediaControl = mediaLaunchObject.mediaControl
                        setMediaState(MediaControllerState.Success)
                        setMediaState(MediaControllerState.Playing)
                    }

                    override fun onError(error: ServiceCommandError) {
                        Log.e("Error", "Error playing video", error)
                        setMediaState(MediaControllerState.Error)
                    }
                }
            )
        }
    }

    /**
     * Control handed back by a successful LG video launch. It stays null after image launches and
     * failures.
     */
    var lgMediaControl: MediaControl? = null

    /**
     * Toggles between Playing and Pause; any state other than Playing, such as Stop or Loading,
     * counts as paused. On Roku the state flips only after the keypress request succeeds, and
     * nothing is sent if no Roku client exists yet. Elsewhere the state flips first and the
     * command is sent with no listener, so a failed command is not reflected in the state.
     */
    fun onPauseMediaEvent() {
        val connectableDevice = getConnectableDevice()
        when {
            connectableDevice != null && connectableDevice.isRokuTV() -> {
                rokuMediaControlManager?.sendRemoteControl(
                    "keypress", "play"
                )?.lazySubscribe(
                    {}, {}, {
                        setMediaState(MediaControllerState.Error)
                    }, {
                        if (mediaControllerState.value == MediaControllerState.Playing)
                            setMediaState(MediaControllerState.Pause)
                        else setMediaState(MediaControllerState.Playing)
                    }
                )?.run {
                    compositeDisposable.add(this)
                }
            }
            else -> {
                if (mediaControllerState.value == MediaControllerState.Playing) {
                    setMediaState(MediaControllerState.Pause)
                    getConnectableDevice()?.mediaControl()?.pause(null)
                } else {
                    setMediaState(MediaControllerState.Playing)
                    getConnectableDevice()?.mediaControl()?.play(null)
                }
            }
        }
    }

    private fun startCastingToRokuDevice(file: File, fileUrl: String, isPhoto: Boolean) {
        // Built lazily and rebuilt when the device address changes. For a non-Roku device it
        // stays null and nothing is launched.
        if (rokuMediaControlManager == null || rokuMediaControlIp != getConnectableDevice()?.ipAddress) {
            initMediaController()
        }
        // Photos launch by URL alone, while videos also pass the file extension and name. State
        // changes only in the lambda that sets Error and in the one that sets Success and then
        // Playing.
        rokuMediaControlManager?.run {
            if (isPhoto) launchImage(fileUrl)
            else launchVideo(fileUrl, file.extension, file.name)
        }?.lazySubscribe(
            {

            }, {

            }, {
                setMediaState(MediaControllerState.Error)
            }, {
                setMediaState(MediaControllerState.Success)
                setMediaState(MediaControllerState.Playing)
            }
        )?.run {
            compositeDisposable.add(this)
        }
    }

    /**
     * For videos, a thumbnail is first saved as the server's picture, as in
     * buildCastVideoMediaInfo. The title is the file name without its extension, so "clip.mp4"
     * becomes "clip".
     */
    private fun buildLGMediaInfo(file: File, url: String,isPhoto: Boolean): com.connectsdk.core.MediaInfo? {
        if (!isPhoto) {
            val thumbnailFile = ThumbnailUtils.createVideoThumbnail(
                file.path, MediaStore.Images.Thumbnails.MINI_KIND
            )?.let {
                bitmapToFile(app, it, "thumbnail")
            }
            if (thumbnailFile != null ) localHTTPD.filePicture = thumbnailFile
        }
        return com.connectsdk.core.MediaInfo.Builder(
            url, if (isPhoto) "image/jpeg" else "video/mp4"
        ).setTitle(file.nameWithoutExtension)
            .setDescription("Universal Remote")
            .setIcon(if (isPhoto) url else url.replace("media", "picture")).build()
    }

    /**
     * Retrofit client for the Roku device. The address it was built for is kept in
     * rokuMediaControlIp, and startCastingToRokuDevice compares the two to decide when to rebuild.
     */
    var rokuMediaControlManager: RokuRemoteAPI? = null
    private var rokuMediaControlIp: String? = null

    /**
     * Builds the client only when the current device is a Roku; otherwise both fields keep their
     * earlier values. The base URL ends with a slash, which Retrofit requires of a base URL.
     */
    fun initMediaController() {
        getConnectableDevice()?.run {
            if (isRokuTV()) {
                val urlRoku = "http://${this.ipAddress}:${RokuRemoteAPI.port}/"
                val network = BaseNetwork(app, urlRoku, 20, false, arrayListOf(), useCache = true)
                val cache = Cache(network.app.cacheDir, network.cacheSize)
                val okHttpBuilder = OkHttpClient.Builder()
                    .connectTimeout(network.timeout.toLong(), TimeUnit.SECONDS)
                    .readTimeout(network.timeout.toLong(), TimeUnit.SECONDS)
                    .writeTimeout(network.timeout.toLong(), TimeUnit.SECONDS)
                    .retryOnConnectionFailure(network.retry)
                // The OkHttp client is assembled by hand from the BaseNetwork settings: timeouts,
                // retry, an optional dispatcher, the cache, and then the interceptors in list
                // order.
                network.dispatcher?.let { okHttpBuilder.dispatcher(it) }
                if (network.useCache) {
                    okHttpBuilder.cache(cache).addInterceptor(Interceptor { chain ->
                        // When online, the "AppCached" header sets max-stale in seconds (default 5)
                        val request = chain.request()
                        val cacheControlBuilder = CacheControl.Builder()
                        if (network.app.isNetworkConnected()) {
                            val appCached = request.header("AppCached")?.trim()
                            if (!appCached.isNullOrEmpty()) {
                                // For example, AppCached: 30 gives a max-stale of 30 seconds, and
                                // AppCached: abc falls back to 5. With no header or no network,
                                // the request gets an empty CacheControl. The header is removed
                                // before the request is sent either way.
                                cacheControlBuilder.maxStale(appCached.toIntOrNull() ?: 5, TimeUnit.SECONDS)
                            }
                        }
                        chain.proceed(
                            request.newBuilder()
                                .cacheControl(cacheControlBuilder.build())
                                .removeHeader("AppCached")
                                .build()
                        )
                    })
                }
                network.interceptors.forEach { interceptor ->
                    okHttpBuilder.addInterceptor(Interceptor { chain -> interceptor(chain) })
                }
                // OkHttp keeps a single authenticator, so when the list has several, the last one
                // applied is used.
                network.listAuthenticator.forEach { okHttpBuilder.authenticator(it) }
                network.listInterceptors.forEach { okHttpBuilder.addInterceptor(it) }
                val retrofitBuilder = Retrofit.Builder()
                    .client(okHttpBuilder.build())
                    .baseUrl(network.url)
                network.listAdapterFactory.forEach { retrofitBuilder.addCallAdapterFactory(it) }
                network.listConvertFactory.forEach { retrofitBuilder.addConverterFactory(it) }
                rokuMediaControlManager = retrofitBuilder.build().create(RokuRemoteAPI::class.java)
                // Recorded only after the client is built, so a later cast to the same address
                // reuses it.
                rokuMediaControlIp = this.ipAddress
            }
        }
    }

    /**
     * Re-registers Cast listening, then starts route selection only when a session exists but is
     * not connected. With no session, nothing more happens.
     */
    fun selectChromeCastRouter() {
        castManager.reListenCast()
        val castSession = castManager.castSession
        if (castSession != null && !castSession.isConnected) {
            castManager.initRoute()
        }
    }

    /**
     * Returns null when no Roku client has been built. Otherwise each XML reply is parsed into a
     * RokuMediaPlayerStatus and also posted to currentMediaDetail. A parse failure thrown inside
     * map reaches the subscriber as an error.
     */
    fun queryMediaPlayerStatus(): Observable<RokuMediaPlayerStatus>? {
        return rokuMediaControlManager?.queryMediaPlayer()
            ?.map {
                val factory = DocumentBuilderFactory.newInstance()
                try {
                    // Documents with a DOCTYPE declaration are rejected when the parser supports
                    // this feature; otherwise parsing goes on without it.
                    factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
                } catch (e: ParserConfigurationException) {
                    // Feature not supported by this parser
                }
                val documentBuilder = factory.newDocumentBuilder()
                val inputSource = InputSource(StringReader(it))
                val doc = documentBuilder.parse(inputSource)
                doc.documentElement.normalize()
                RokuMediaPlayerStatus().apply {
                    // A missing element leaves its fields at their defaults, while a missing
                    // attribute sets the field to an empty string.
                    doc.getElementsByTagName("player")?.item(0)?.apply {
                        error = attributes.getNamedItem("error")?.nodeValue ?: ""
                        state = attributes.getNamedItem("state")?.nodeValue ?: ""
                        decoderState =
                            attributes.getNamedItem("decoder_state")?.nodeValue
                                ?: ""
                    }
                    doc.getElementsByTagName("plugin")?.item(0)?.apply {
                        bandWidth = attributes.getNamedItem("bandwidth")?.nodeValue ?: ""
                        pluginId = attributes.getNamedItem("id")?.nodeValue ?: ""
                        pluginName = attributes.getNamedItem("name")?.nodeValue ?: ""
                    }
                    doc.getElementsByTagName("format")?.item(0)?.apply {
                        audio = attributes.getNamedItem("audio")?.nodeValue ?: ""
                        captions = attributes.getNamedItem("captions")?.nodeValue ?: ""
                        container =
                            attributes.getNamedItem("container")?.nodeValue ?: ""
                        drm = attributes.getNamedItem("drm")?.nodeValue ?: ""
                        video = attributes.getNamedItem("video")?.nodeValue ?: ""

                    }
                    doc.getElementsByTagName("position")?.item(0)?.apply {
                        // Only the number is kept, so "12345 ms" gives "12345". Position strips
                        // "ms" and then trims, while duration strips " ms" together with its
                        // leading space.
                        position = (textContent ?: "").replace("ms", "").trim { it <= ' ' }
                    }
                    doc.getElementsByTagName("duration")?.item(0)?.apply {
                        duration = (textContent ?: "").replace(" ms", "").trim { it <= ' ' }
                    }
                }
            }?.doOnNext {
                currentMediaDetail.postValue(
                    RokuMediaStatus(it)
                )
            }?.runOnNewThread()
    }

    /**
     * Cast listeners are released before unbinding, and the Samsung search and HTTP server are
     * stopped before the base class is cleared.
     */
    override fun onCleared() {
        releaseCastListeners()
        castManager.unBind(app)
        samsungSearch.stop()
        localHTTPD.stop()
        super.onCleared()
    }

    /**
     * Equal values are skipped, so repeating a state emits nothing. Since a StateFlow holds only
     * its latest value, a collector can miss Success when Playing follows it at once.
     */
    fun setMediaState(mediaControllerState: MediaControllerState) {
        if (_mediaControllerState.value != mediaControllerState) {
            _mediaControllerState.value = mediaControllerState
        }
    }
}
