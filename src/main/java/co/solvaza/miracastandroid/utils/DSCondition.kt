/*
 * Groups string event keys, each ending in "_open", one for each place where an open is logged.
 */
package co.solvaza.miracastandroid.utils

object DSCondition {
    const val OB = "ds_onboard_open"
    const val INAPP = "ds_inapp_open"
    const val CROWN = "ds_crown_open"
    const val REMOTE = "ds_remote_open"
    const val SETTING = "ds_setting_open"
    const val CAST = "ds_cast_app_open"
    const val MIRROR = "ds_mirror_open"
    const val DS_AFTERCONNECT_OPEN = "ds_afterconnect_open"
}
