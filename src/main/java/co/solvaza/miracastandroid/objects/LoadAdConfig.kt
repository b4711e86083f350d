/*
 * Gson model with two nullable flags mapped from snake_case keys, each defaulting to false when
 * built in Kotlin.
 */
package co.solvaza.miracastandroid.objects

import com.google.gson.annotations.SerializedName

data class LoadAdConfig(
    @SerializedName("enable_aoa_ads")
	val enableAoaAds : Boolean? = false,
	
    @SerializedName("enable_native_ads")
	val enableNativeAds : Boolean? = false
)
