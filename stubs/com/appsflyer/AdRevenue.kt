// Stand-in for AppsFlyerLib.logAdRevenue: Maven Central serves the AppsFlyer SDK only up to 6.13.0,
// whose AppsFlyerLib lacks it. The attribution host is not reached from here: each reported ad
// revenue is kept, in order, for a run or a test to read.
package com.appsflyer

val loggedAdRevenues = mutableListOf<Pair<AFAdRevenueData, Map<String, Any>>>()

fun AppsFlyerLib.logAdRevenue(adRevenueData: AFAdRevenueData, additionalParameters: Map<String, Any>?) {
    loggedAdRevenues.add(adRevenueData to (additionalParameters ?: emptyMap()))
}
