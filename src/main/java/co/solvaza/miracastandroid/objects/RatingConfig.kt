/*
 * Maps nullable rating flags for home and onboarding through Gson; direct Kotlin construction
 * defaults both to true.
 */
package co.solvaza.miracastandroid.objects

import com.google.gson.annotations.SerializedName

data class RatingConfig(
    @SerializedName("enable_show_at_home") val enableShowAtHome: Boolean? = true,
    @SerializedName("enable_show_at_onboarding") val enableShowAtOnboarding: Boolean? = true,
)
