package com.solvaza.library.vypurchase.model

/**
 * A wrapper for a verification response.
 */
data class VerifyResponse(
    val success: Boolean,
    val message: String? = null,
    val data: Any? = null
)
