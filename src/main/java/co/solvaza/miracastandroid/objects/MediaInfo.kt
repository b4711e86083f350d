/*
 * Carries a media URL, extension, type, name, artist and icon URL, each defaulting to empty, type
 * VIDEO.
 */
package co.solvaza.miracastandroid.objects

data class MediaInfo(
    val url: String = "",
    val extension: String = "",
    val type: MediaType = MediaType.VIDEO,
    val name:String = "",
    var artistname:String = "",
    var iconUrl:String = ""
)
