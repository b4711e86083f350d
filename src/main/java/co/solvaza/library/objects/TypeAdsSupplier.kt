package co.solvaza.library.objects

/**
 * The ad network that served (or failed to serve) an ad.
 */
enum class TypeAdsSupplier {
    ADMOB
}
