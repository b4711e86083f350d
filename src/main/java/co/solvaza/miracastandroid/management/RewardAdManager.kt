package co.solvaza.miracastandroid.management

import javax.inject.Inject
import javax.inject.Singleton

/**
 * App-wide flags for the ad shown when the app returns from the background: the application sets
 * mAppIsInBackground when its last activity stops, and a screen sets mForceNotShow before leaving
 * the app on purpose (e.g. for the system cast settings) so that return shows no ad.
 */
@Singleton
class RewardAdManager @Inject constructor() {
    var mAppIsInBackground: Boolean = false
    var mForceNotShow: Boolean = false
}
