/*
 * Names a group of media items held in a mutable ArrayList of MediaItem.
 */
package co.solvaza.miracastandroid.objects

import java.util.ArrayList

data class MediaAlbum(
    val name: String,
    val mediaList: ArrayList<MediaItem>
)
