/*
 * Lists three playback states, play, pause and stop, with no transition logic attached.
 */
package co.solvaza.miracastandroid.ui.gallery

enum class RokuDecoderState {
    PLAY,
    PAUSE,
    STOP
}
