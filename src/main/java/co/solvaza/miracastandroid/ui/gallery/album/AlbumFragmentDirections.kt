/*
 * Builds the navigation action from the album screen to the video detail screen; the private
 * constructor leaves the companion factory as the only way to create it.
 */
package co.solvaza.miracastandroid.ui.gallery.album

import android.os.Bundle
import androidx.navigation.NavDirections
import co.solvaza.miracastandroid.R

class AlbumFragmentDirections private constructor() {
    private data class ActionAlbumFragmentToVideoDetailFragment(
        val mediaId: Int = 0,
        val albumName: String = ""
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_albumFragment_to_videoDetailFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                // Both keys are always written, even when they hold the defaults 0 and an empty
                // name.
                result.putInt("mediaId", this.mediaId)
                result.putString("albumName", this.albumName)
                return result
            }
    }

    companion object {
        fun actionAlbumFragmentToVideoDetailFragment(mediaId: Int = 0, albumName: String = ""): NavDirections =
                ActionAlbumFragmentToVideoDetailFragment(mediaId, albumName)
    }
}
