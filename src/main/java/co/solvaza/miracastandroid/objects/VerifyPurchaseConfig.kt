/*
 * Gson maps the JSON keys "enable" and "url" onto these two fields.
 */
package co.solvaza.miracastandroid.objects

import com.google.gson.annotations.SerializedName

data class VerifyPurchaseConfig(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("url")
    val url: String
)
