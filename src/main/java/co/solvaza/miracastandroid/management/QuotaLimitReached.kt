/*
 * Tracking event "quota_limit_reach" that sends the exhausted quota's type under "type".
 */
package co.solvaza.miracastandroid.management

import co.solvaza.library.managers.EventInfo

class QuotaLimitReached(
    type: String,
) : EventInfo(
    "quota_limit_reach",
    mapOf("type" to type),
)
