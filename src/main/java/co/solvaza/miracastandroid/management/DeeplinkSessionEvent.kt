/*
 * Tracking event "deeplink_session" that sends the deeplink path and session as its parameters.
 */
package co.solvaza.miracastandroid.management

import co.solvaza.library.managers.EventInfo

data class DeeplinkSessionEvent(
    val path: String,
    val session: String,
) : EventInfo(
    "deeplink_session",
    mapOf(
        "path" to path,
        "session" to session,
    ),
)
