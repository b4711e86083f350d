package co.solvaza.miracastandroid.objects

/**
 * Fields of a Roku ECP query/media-player answer: the player, plugin and format attributes and
 * the position and duration in milliseconds. Missing values stay empty.
 */
class RokuMediaPlayerStatus {
    var error: String = ""
    var state: String = ""
    var decoderState: String = ""
    var bandWidth: String = ""
    var pluginId: String = ""
    var pluginName: String = ""
    var audio: String = ""
    var captions: String = ""
    var container: String = ""
    var drm: String = ""
    var video: String = ""
    var position: String = ""
    var duration: String = ""
}
