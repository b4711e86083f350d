package com.solvaza.library.vypurchase.model

import com.google.gson.annotations.SerializedName

/**
 * Data class representing the request body for purchase verification.
 */
data class VerifyRequest(
    @SerializedName("package_name") val packageName: String?,
    @SerializedName("purchase_token") val purchaseToken: String?,
    @SerializedName("subscription_id") val subscriptionId: String?
)
