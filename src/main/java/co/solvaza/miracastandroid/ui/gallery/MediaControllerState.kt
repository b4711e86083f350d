/*
 * Lists the states of media playback and loading as singleton objects, so a when over them can be
 * exhaustive.
 */
package co.solvaza.miracastandroid.ui.gallery

sealed class MediaControllerState {
    object Stop : MediaControllerState()

    object Playing : MediaControllerState()

    object Pause : MediaControllerState()

    object Loading : MediaControllerState()

    object Success : MediaControllerState()

    object Error : MediaControllerState()
}
