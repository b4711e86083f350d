package co.solvaza.library.objects

import co.solvaza.library.managers.EventInfo

/**
 * Logged when a native ad is seen; the tag of the page is sent under "page_name" with the extras.
 */
class AdNativeImpression(
    pageName: String,
    extraParams: Map<String, String>,
) : EventInfo(
    "ad_native_impression",
    mapOf("page_name" to pageName) + extraParams,
)
