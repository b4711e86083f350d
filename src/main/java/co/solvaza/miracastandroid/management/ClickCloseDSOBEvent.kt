/*
 * Event "click_ds_ob_close", whose single parameter echoes the event name.
 */
package co.solvaza.miracastandroid.management

import co.solvaza.library.managers.EventInfo

class ClickCloseDSOBEvent : EventInfo(
    "click_ds_ob_close", mapOf(
        "click_ds_ob_close" to "click_ds_ob_close"
    )
)
