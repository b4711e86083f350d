/*
 * Settings for purchase verification requests: base URL, retry count, backoff timing and timeout.
 * Every field has a default, so PurchaseVerifierConfig() can be built with no arguments.
 */
package com.solvaza.library.vypurchase.model

data class PurchaseVerifierConfig(
    val baseUrl: String = "https://stg-api.example/",
    val retryCount: Int = 2,
    val initialBackoffMillis: Long = 1000,
    val backoffFactor: Double = 2.0,
    val timeoutSeconds: Long = 10
)
