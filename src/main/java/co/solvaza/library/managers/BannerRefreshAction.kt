/*
 * A callable that removes a banner container's first child, puts the manager's saved ad view in
 * its place and tells the callback whether that view could be attached. Any exception is passed to
 * handleExecption.
 */
package co.solvaza.library.managers

import android.view.ViewGroup

import co.solvaza.library.extension.handleExecption

private class BannerRefreshAction(
    private val adContainer: ViewGroup,
    private val manager: AdsMaxManager,
    private val bannerAdCallback: BannerAdCallback?,
) : () -> Unit {
    override fun invoke() {
        try {
            adContainer.removeViewAt(0)
            // With no saved view, the old child is still removed and no callback fires.
            manager.savedAdsView?.let {

                // A view that still has a parent cannot be added here, so false is reported
                // instead.
                if (it.parent == null) {
                    adContainer.addView(it)
                    bannerAdCallback?.onBannerAdLoaded(true)
                } else {

                    bannerAdCallback?.onBannerAdLoaded(false)
                }
            }
        } catch (e: Exception) {
            handleExecption(e)
        }
    }
}
