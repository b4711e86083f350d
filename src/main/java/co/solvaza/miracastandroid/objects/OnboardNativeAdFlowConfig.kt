/*
 * Maps JSON keys enable and native_ad_full_screen through Gson into two non-null flags without
 * defaults.
 */
package co.solvaza.miracastandroid.objects

import com.google.gson.annotations.SerializedName

data class OnboardNativeAdFlowConfig(
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("native_ad_full_screen") val nativeAdFullScreen: Boolean,
)
