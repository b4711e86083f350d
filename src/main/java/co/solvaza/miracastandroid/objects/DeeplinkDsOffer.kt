/*
 * Holds three compile-time string constants, "dsd0" to "dsd2", under one object.
 */
package co.solvaza.miracastandroid.objects

object DeeplinkDsOffer {
    const val D0 = "dsd0"
    const val D1 = "dsd1"
    const val D2 = "dsd2"
}
