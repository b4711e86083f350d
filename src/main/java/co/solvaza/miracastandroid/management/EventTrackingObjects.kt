package co.solvaza.miracastandroid.management

import co.solvaza.library.managers.EventInfo

/**
 * These keys are private, so other files cannot use them.
 */
private const val PAGE_NAME = "page_name"
private const val CONNECTION_STATUS = "connection_status"

/**
 * Logged when a screen is opened; screen names it.
 */
class ScreenViewEvent(
    screen: String,
) : EventInfo(
    "screen_view",
    mapOf("screen" to screen),
)

/**
 * Logged once the splash screen stops waiting for the first remote config: how long it waited
 * and whether the config arrived.
 */
class RemoteConfigFirstLoading(
    time: String,
    resultLoading: Boolean,
) : EventInfo(
    "remote_config_first_loading",
    mapOf(
        "time" to time,
        "result_loading" to resultLoading.toString(),
    ),
)

/**
 * Fixed event whose only parameter repeats the event name as key and value.
 */
class ShowDSOBEvent : EventInfo(
    "show_ds_ob", mapOf(
        "show_ds_ob" to "show_ds_ob"
    )
)

/**
 * Fixed event whose only parameter repeats the event name as key and value.
 */
class ShowDSINAPPEvent : EventInfo(
    "show_ds_in_app", mapOf(
        "show_ds_in_app" to "show_ds_in_app"
    )
)

/**
 * Fixed event whose only parameter repeats the event name as key and value.
 */
class ShowDSFirstEvent : EventInfo(
    "show_ds_first", mapOf(
        "show_ds_first" to "show_ds_first"
    )
)

/**
 * Fixed event whose only parameter repeats the event name as key and value.
 */
class ShowDSLuckyEvent : EventInfo(
    "show_ds_lucky", mapOf(
        "show_ds_lucky" to "show_ds_lucky"
    )
)

/**
 * The placement the search started from is sent under "placement".
 */
class SearchDeviceEvent(
    placement: String,
) : EventInfo(
    "search_device",
    mapOf("placement" to placement),
)

/**
 * Its one parameter's key and value both repeat the event name.
 */
class SuccessfulConnectionEvent : EventInfo(
    "successful_connection",
    mapOf(
        "successful_connection" to "successful_connection",
    ),
)

/**
 * Same as SuccessfulConnectionEvent, for a connection made from the remote screen.
 */
class SuccessfulConnectionAtRemoteEvent : EventInfo(
    "successful_connection_at_remote",
    mapOf(
        "successful_connection_at_remote" to "successful_connection_at_remote",
    ),
)

/**
 * Logged when the user leaves for the system screen mirroring settings.
 */
class ScreenMirroringEvent : EventInfo(
    "screen_mirroring",
    mapOf(
        "screen_mirroring" to "screen_mirroring",
    ),
)

/**
 * Logged when the Play in-app review flow was shown.
 */
class ShowSystemRatingEvent : EventInfo(
    "show_system_rating",
    mapOf(
        "show_system_rating" to "show_system_rating",
    ),
)

/**
 * result is sent unchanged under the "result" key ("done" or "fail").
 */
class ResultSystemRatingEvent(
    result: String,
) : EventInfo(
    "result_system_rating",
    mapOf("result" to result),
)

/**
 * A rating request with the page, the flow, the TV connection status and any extra parameters.
 */
class RatingRequestEvent(
    pageName: String,
    flow: String,
    connectionStatus: String,
    extraInfo: Map<String, String>,
) : EventInfo(
    "rating_request",
    mapOf(
        PAGE_NAME to pageName,
        "flow" to flow,
        CONNECTION_STATUS to connectionStatus,
    ) + extraInfo,
)

/**
 * Logged when the manage subscriptions screen is opened from the settings.
 */
class ViewManageSubscription : EventInfo(
    "view_manage_subscription",
    mapOf(
        "view_manage_subscription" to "view_manage_subscription",
    ),
)
