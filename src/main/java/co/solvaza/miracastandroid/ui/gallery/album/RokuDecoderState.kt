/*
 * Names three playback states: play, pause and stop.
 */
package co.solvaza.miracastandroid.ui.gallery.album

enum class RokuDecoderState {
    PLAY, PAUSE, STOP
}
