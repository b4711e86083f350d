/*
 * Gson model with enable and enable_toast flags defaulting to true, and a time value defaulting to
 * 30000.
 */
package co.solvaza.miracastandroid.objects

import com.google.gson.annotations.SerializedName

data class LoadBannerAdConfig(
    @SerializedName("enable")
    val enable: Boolean? = true,
    @SerializedName("time")
    val time: Long? = 30000,
    @SerializedName("enable_toast")
    val enableToast: Boolean? = true
)
