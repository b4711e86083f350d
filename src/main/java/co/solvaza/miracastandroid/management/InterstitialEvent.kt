/*
 * String keys for interstitial ad placements; LuckyDSHelper passes SCREEN_SWITCH to
 * showInterstitialAd.
 */
package co.solvaza.miracastandroid.management

object InterstitialEvent {
    const val DISCONNECT = "disconnect"

    const val MIRA_CAST = "miracast"
    const val SCREEN_SWITCH = "screen_switch"
    const val REMOTE_CONTROL = "remote_control"
    const val STOP_CASTING = "stop_casting"
    const val EXIT_APP = "exit_app"
}
