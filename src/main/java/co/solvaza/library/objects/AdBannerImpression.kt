package co.solvaza.library.objects

import co.solvaza.library.managers.EventInfo

/**
 * Logged when a banner is seen; the page name is sent under "page_name" with the extras.
 */
class AdBannerImpression(
    pageName: String,
    extraParams: Map<String, String>,
) : EventInfo(
    "ad_banner_impression",
    mapOf("page_name" to pageName) + extraParams,
)
