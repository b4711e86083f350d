/*
 * An immutable x/y point that is stamped with the wall-clock milliseconds at creation unless a
 * time is passed.
 */
package co.solvaza.miracastandroid.ui

data class Position(
    val x: Float,
    val y:Float,
    val time:Long = System.currentTimeMillis()
)
