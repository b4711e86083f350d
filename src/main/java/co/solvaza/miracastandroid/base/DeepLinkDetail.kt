/*
 * Holds the fields of a deep-link payload as read by Gson, with each JSON key mapped to a Kotlin
 * property through SerializedName.
 */
package co.solvaza.miracastandroid.base

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so JSON that lacks a key still maps; is_deferred is the only field
 * that is not a string.
 */
data class DeepLinkDetail(

    @SerializedName("campaign_id")
    val campaignId: String?,
    @SerializedName("af_sub3")
    val afSub3: String?,
    @SerializedName("match_type")
    val matchType: String?,
    @SerializedName("af_sub1")
    val afSub1: String?,
    @SerializedName("deep_link_value")
    val deepLinkValue: String?,
    @SerializedName("campaign")
    val campaign: String?,
    @SerializedName("af_sub4")
    val afSub4: String?,
    @SerializedName("timestamp")
    val timestamp: String?,
    @SerializedName("click_http_referrer")
    val clickHttpReferrer: String?,
    @SerializedName("af_sub5")
    val afSub5: String?,
    @SerializedName("media_source")
    val mediaSource: String?,
    @SerializedName("af_sub2")
    val afSub2: String?,
    @SerializedName("deep_link_sub1")
    val deepLinkSub1: String?,
    @SerializedName("is_deferred")
    val isDeferred: Boolean?

)
