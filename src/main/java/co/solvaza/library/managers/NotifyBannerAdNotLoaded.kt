/*
 * A callable that reports false to the banner callback, if one is set.
 */
package co.solvaza.library.managers

private class NotifyBannerAdNotLoaded(
    private val bannerAdCallback: BannerAdCallback?,
) : () -> Unit {
    override fun invoke() {
        bannerAdCallback?.onBannerAdLoaded(false)
    }
}
