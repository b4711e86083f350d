package co.solvaza.library.objects

/**
 * Ad formats, as named in ad tracking events and debug messages.
 */
enum class TypeAds {
    BANNER,
    INTER,
    OPEN,
    REWARD,
    NATIVE
}
