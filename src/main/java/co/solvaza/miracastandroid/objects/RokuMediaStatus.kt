/*
 * Wraps one Roku media-player status so it travels as one value.
 */
package co.solvaza.miracastandroid.objects

data class RokuMediaStatus(val mediaPlayerStatus: RokuMediaPlayerStatus)
