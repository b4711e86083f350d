/*
 * String keys that name quota kinds: QUOTA_MIRA_CAST with a reward variant, and remote control
 * with tap and touch variants.
 */
package co.solvaza.miracastandroid.management

object QuotaEvent {
    const val QUOTA_MIRA_CAST = "quota_mira_cast"
    const val QUOTA_REWARD_MIRA_CAST = "quota_reward_mira_cast"

    const val QUOTA_REMOTE_CONTROL = "quota_remote_control"
    const val QUOTA_REMOTE_CONTROL_TAP = "quota_remote_control_tap"
    const val QUOTA_REMOTE_CONTROL_TOUCH = "quota_remote_control_touch"
}
