package co.solvaza.library.managers

/**
 * What the base application needs from the app's ads manager.
 */
interface BaseAdsManager {
    /**
     * Whether the user's consent state allows ad requests.
     */
    fun canRequestAds(): Boolean

    /**
     * Whether the privacy options entry point must be offered to the user.
     */
    fun isPrivacyOptionsRequired(): Boolean

    /**
     * Starts loading ads when consent allows it.
     */
    fun preloadAds()
}
