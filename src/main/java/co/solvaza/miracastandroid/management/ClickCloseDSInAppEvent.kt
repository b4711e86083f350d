/*
 * Event "click_ds_in_app_close", whose single parameter repeats the event name.
 */
package co.solvaza.miracastandroid.management

import co.solvaza.library.managers.EventInfo

class ClickCloseDSInAppEvent : EventInfo(
    "click_ds_in_app_close", mapOf(
        "click_ds_in_app_close" to "click_ds_in_app_close"
    )
)
