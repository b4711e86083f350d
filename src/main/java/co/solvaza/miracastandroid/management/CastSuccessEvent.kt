/*
 * Event "successful_cast", which reports the cast feature in its single parameter.
 */
package co.solvaza.miracastandroid.management

import co.solvaza.library.managers.EventInfo

data class CastSuccessEvent(val feature: String) : EventInfo(
    "successful_cast", mapOf(
        "feature" to feature
    )
)
