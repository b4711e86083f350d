/*
 * Declares a Retrofit service with one suspending call for checking a purchase on a server.
 */
package com.solvaza.library.vypurchase.network

import com.solvaza.library.vypurchase.model.VerifyRequest
import com.solvaza.library.vypurchase.model.VerifyResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {
    /**
     * The relative path resolves against the Retrofit base URL, and the raw Response lets callers
     * inspect HTTP status before reading VerifyResponse.
     */
    @POST("inapp/public/android/purchases/validations")
    suspend fun validatePurchase(@Body request: VerifyRequest): Response<VerifyResponse>
}
