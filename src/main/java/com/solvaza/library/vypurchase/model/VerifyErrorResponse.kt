/*
 * Error body read by Gson, with each field matched to the JSON key in its @SerializedName. The
 * reason and details fields are nullable and may be missing.
 */
package com.solvaza.library.vypurchase.model

import com.google.gson.annotations.SerializedName

data class VerifyErrorResponse(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String,
    @SerializedName("reason") val reason: String? = null,
    @SerializedName("details") val details: List<VerifyErrorDetail>? = null
)
