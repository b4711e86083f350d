package co.solvaza.remoteSDK.roku

import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Roku External Control Protocol (HTTP on the TV's port 8060; the base URL is
 * http://<tv address>:8060/). sendRemoteControl("keypress", "Home") presses a key,
 * ("launch", "<app id>") starts a channel, and ("keypress", "Lit_<char>") types one character.
 * Photos and videos open in the media player channel (PLAY_ON_ROKU_APP_ID), which pulls the URL.
 */
interface RokuRemoteAPI {

    @POST("{command}/{value}")
    fun sendRemoteControl(@Path("command") command: String, @Path("value") value: String): Observable<ResponseBody>

    @POST("input/$PLAY_ON_ROKU_APP_ID?t=p&tr=crossfade")
    fun launchImage(@Query("u") url: String): Observable<ResponseBody>

    @POST("input/$PLAY_ON_ROKU_APP_ID?t=v&k=(null)")
    fun launchVideo(
        @Query("u") url: String,
        @Query("videoFormat") videoFormat: String,
        @Query("videoName") videoName: String,
    ): Observable<ResponseBody>

    /** The player's state as ECP's media-player XML. */
    @GET("query/media-player")
    fun queryMediaPlayer(): Observable<String>

    companion object {
        /** ECP's port; settable so a test can point the app at a stand-in. */
        var port = 8060
        const val PLAY_ON_ROKU_APP_ID = "15985"
    }
}
