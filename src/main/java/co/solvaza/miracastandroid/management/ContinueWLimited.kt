/*
 * Event "continue_with_limited", whose single parameter echoes the event name.
 */
package co.solvaza.miracastandroid.management

import co.solvaza.library.managers.EventInfo

class ContinueWLimited : EventInfo(
    "continue_with_limited", mapOf(
        "continue_with_limited" to "continue_with_limited"
    )
)
