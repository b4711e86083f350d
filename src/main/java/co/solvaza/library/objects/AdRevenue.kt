package co.solvaza.library.objects

import co.solvaza.library.managers.EventInfo

/**
 * Name of the custom event that carries the revenue of each paid ad impression.
 */
class AdRevenue : EventInfo("ad_revenue")
