/*
 * Holds the cast video player's two arguments, a media id and an album name, and converts them to
 * and from a Bundle or a SavedStateHandle under the same keys. On reading, an absent key falls
 * back to 0 or an empty name. A key that is present but holds null throws IllegalArgumentException
 * instead.
 */
package co.solvaza.miracastandroid.ui.gallery.album

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class CastVideoPlayerFragmentArgs(
    val mediaId: Int = 0,
    val albumName: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("mediaId", this.mediaId)
        result.putString("albumName", this.albumName)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("mediaId", this.mediaId)
        result.set("albumName", this.albumName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CastVideoPlayerFragmentArgs {
            bundle.classLoader = CastVideoPlayerFragmentArgs::class.java.classLoader
            val __mediaId : Int
            if (bundle.containsKey("mediaId")) {
                // getInt returns a primitive and cannot give null, so the id needs no null check
                // here, unlike in fromSavedStateHandle.
                __mediaId = bundle.getInt("mediaId")
            } else {
                __mediaId = 0
            }
            val __albumName : String?
            if (bundle.containsKey("albumName")) {
                __albumName = bundle.getString("albumName")
                // A key that is present with a null value is refused. For example, a bundle
                // holding albumName = null throws rather than falling back to an empty name.
                if (__albumName == null) {
                    throw IllegalArgumentException("Argument \"albumName\" is marked as non-null but was passed a null value.")
                }
            } else {
                __albumName = ""
            }
            return CastVideoPlayerFragmentArgs(__mediaId, __albumName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CastVideoPlayerFragmentArgs {
            val __mediaId : Int?
            if (savedStateHandle.contains("mediaId")) {
                // The handle stores boxed objects, so a present key may hold null even for the
                // integer id.
                __mediaId = savedStateHandle["mediaId"]
                if (__mediaId == null) {
                    throw IllegalArgumentException("Argument \"mediaId\" of type integer does not support null values")
                }
            } else {
                __mediaId = 0
            }
            val __albumName : String?
            if (savedStateHandle.contains("albumName")) {
                __albumName = savedStateHandle["albumName"]
                if (__albumName == null) {
                    throw IllegalArgumentException("Argument \"albumName\" is marked as non-null but was passed a null value")
                }
            } else {
                __albumName = ""
            }
            return CastVideoPlayerFragmentArgs(__mediaId, __albumName)
        }
    }
}
