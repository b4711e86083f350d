package co.solvaza.library.objects

import co.solvaza.library.managers.EventInfo

/**
 * Logged when an ad of any format fails to load.
 */
class VulcanAdLoadFailEvent(
    adsProvider: TypeAdsSupplier = TypeAdsSupplier.ADMOB,
    typeAds: TypeAds,
    errorMessage: String,
    placementId: String,
) : EventInfo(
    "vulcan_ad_load_fail",
    mapOf(
        "ads_provider" to adsProvider.name,
        "type_ads" to typeAds.name,
        "error_message" to errorMessage,
        "placement_id" to placementId,
    ),
)
