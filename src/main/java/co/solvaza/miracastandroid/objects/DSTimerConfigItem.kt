/*
 * Immutable record pairing a name and type with a delay counted in days and a maximum time value.
 */
package co.solvaza.miracastandroid.objects

data class DSTimerConfigItem(
    val dsName: String,
    val dsType: String,
    val delayByDay: Int,
    val maxDSTime: Int
)
