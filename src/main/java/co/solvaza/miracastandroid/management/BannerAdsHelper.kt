/*
 * Loads a banner ad into a given container through AdsManager. It first picks an inline or
 * anchored adaptive size from the container width, then clears the container. When the remote
 * banner config enables it, the banner refreshes on a timer and can raise status notices for load
 * and impression. Otherwise it loads once with a no-op callback. Because AdsManager holds the size
 * as shared state, setAdSize must run before each setup call.
 */
package co.solvaza.miracastandroid.management

import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup
import co.solvaza.library.managers.AdsManager
import co.solvaza.library.managers.BannerAdCallback
import co.solvaza.library.managers.BannerExtraTrackingInfo
import co.solvaza.library.objects.StatusShowAds
import co.solvaza.library.objects.TypeAds
import co.solvaza.miracastandroid.objects.LoadBannerAdConfig
import co.solvaza.miracastandroid.utils.default
import com.google.android.gms.ads.AdSize
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BannerAdsHelper @Inject constructor(
  @ApplicationContext val context: Context,
  private val adsManager: AdsManager,
) {

  /**
   * Parsed once when this singleton is created, so every later call reuses the same enable, time
   * and toast values.
   */
  private val config: LoadBannerAdConfig = RemoteConfigValues.parseLoadBannerAdConfig()

  fun showRefreshBannerAds(
    packageName: String,
    viewGroup: ViewGroup,
    position: String,
    isInlineBanner: Boolean = true
  ) {
    // Inline sizing needs both the remote flag and the caller's argument; either one being false
    // falls back to the anchored size.
    val enableInline = RemoteConfigValues.isInlineBanner() && isInlineBanner
    val displayMetrics = Resources.getSystem().displayMetrics
    val density = displayMetrics.density
    // fall back to the screen width while the container is not laid out yet
    val adWidthPixels = viewGroup.width.toFloat().let {
      if (it == .0f) {
        displayMetrics.widthPixels.toFloat()
      } else {
        it
      }
    }
    // Converts pixels to dp for the AdSize APIs, for example 1080 px at density 2.75 gives 392.7,
    // truncated to 392.
    val maxWidth = (adWidthPixels / density).toInt()
    val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, maxWidth)
    val adSizeInline = AdSize.getInlineAdaptiveBannerAdSize(
      maxWidth,
      RemoteConfigValues.maxHeightLineBanner()
    )
    if (enableInline) {
      adsManager.setAdSize(adSizeInline)
    } else {
      adsManager.setAdSize(adSize)
    }

    // Clears any banner left from an earlier call so the new ad is the container's only child.
    viewGroup.removeAllViews()
    if (config.enable == true) {
      // If config.time is null, 30 * 1000L is passed to default as the fallback; read as
      // milliseconds, that is 30 seconds.
      val refreshTime = config.time.default(30 * 1000L)
      adsManager.setupBannerAdsWithAutoRefresh(
        packageName,
        viewGroup,
        refreshTime,
        object : BannerAdCallback {
          override fun onBannerAdLoaded(isSuccess: Boolean) {
            super.onBannerAdLoaded(isSuccess)
            // A null enableToast counts as off, since only an explicit true shows the notice.
            if (config.enableToast == true) {
              adsManager.showNotificationWaring(
                viewGroup.context,
                "Ads ${TypeAds.BANNER}, status: ${if (isSuccess) StatusShowAds.SUCCESS else StatusShowAds.FAIL_BY_LOAD}" +
                    ", time: $currentTime"
              )
            }
          }

          override fun onBannerAdImpression() {
            super.onBannerAdImpression()
            if (config.enableToast == true) {
              adsManager.showNotificationWaring(
                viewGroup.context,
                "Ads ${TypeAds.BANNER}, status: Shown" +
                    ", time: $currentTime"
              )
            }
          }
        },
        BannerExtraTrackingInfo(mapOf("position" to position))
      )
    } else {
      // This path is taken when enable is false or null and loads without refresh or status
      // notices.
      adsManager.setupBannerAds(
        packageName,
        viewGroup,
        object : BannerAdCallback {},
        BannerExtraTrackingInfo(mapOf("position" to position))
      )
    }
  }


  val currentTime: String
    get() {
      // Formats the time anew on each read, for example 14:05:09; Locale.US keeps the digits
      // ASCII.
      return SimpleDateFormat("HH:mm:ss", Locale.US).format(Calendar.getInstance().time)
    }
}
