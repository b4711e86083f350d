package com.solvaza.library.vypurchase.model

import com.google.gson.annotations.SerializedName

/**
 * One entry of the details list in a verification error reply.
 */
data class VerifyErrorDetail(
    @SerializedName("field") val field: String? = null,
    @SerializedName("message") val message: String? = null
)
