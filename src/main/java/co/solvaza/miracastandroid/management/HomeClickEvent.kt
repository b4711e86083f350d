/*
 * Tracking event "home_click" that sends the pressed button under "button".
 */
package co.solvaza.miracastandroid.management

import co.solvaza.library.managers.EventInfo

data class HomeClickEvent(
    val button: String,
) : EventInfo(
    "home_click",
    mapOf(
        "button" to button,
    ),
)
