/*
 * Data-class tracking event "media_cast_click" that sends the click position under "position".
 */
package co.solvaza.miracastandroid.management

import co.solvaza.library.managers.EventInfo

data class MediaCastClickEvent(
    val position: String,
) : EventInfo(
    "media_cast_click",
    mapOf("position" to position),
)
