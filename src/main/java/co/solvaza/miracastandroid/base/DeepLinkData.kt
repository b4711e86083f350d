/*
 * Gson model for a deep link payload holding a detail object and a status string.
 */
package co.solvaza.miracastandroid.base

import com.google.gson.annotations.SerializedName

data class DeepLinkData(
    @SerializedName("deepLink")
    val deepLink: DeepLinkDetail,
    @SerializedName("status")
    val status: String
)
