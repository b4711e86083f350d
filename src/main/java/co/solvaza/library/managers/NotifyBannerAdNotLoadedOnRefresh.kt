/*
 * A callable that passes false to onBannerAdLoaded when a callback is set.
 */
package co.solvaza.library.managers

private class NotifyBannerAdNotLoadedOnRefresh(
    private val bannerAdCallback: BannerAdCallback?,
) :
    () -> Unit {
    override fun invoke() {
        bannerAdCallback?.onBannerAdLoaded(false)
    }
}
