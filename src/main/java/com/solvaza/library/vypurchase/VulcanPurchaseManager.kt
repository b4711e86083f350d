/*
 * Checks a purchase against a remote verification server and wraps the outcome in a Result.
 * verifyPurchase validates its inputs and builds a request. It sends the request through a lazily
 * built Retrofit client, retrying with growing delays. Non-2xx answers and thrown HTTP errors both
 * go to checkError, which reads the JSON error body to pick a failure type. One error reason is
 * turned into success.
 */
package com.solvaza.library.vypurchase

import android.content.Context
import com.google.gson.Gson
import com.solvaza.library.vypurchase.model.ApiException
import com.solvaza.library.vypurchase.model.NetworkException
import com.solvaza.library.vypurchase.model.NullException
import com.solvaza.library.vypurchase.model.PurchaseVerifierConfig
import com.solvaza.library.vypurchase.model.ServerException
import com.solvaza.library.vypurchase.model.VerifyErrorException
import com.solvaza.library.vypurchase.model.VerifyErrorResponse
import com.solvaza.library.vypurchase.model.VerifyRequest
import com.solvaza.library.vypurchase.model.VerifyResponse
import com.solvaza.library.vypurchase.network.ApiService
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class VulcanPurchaseManager(
    private val context: Context,
    private val config: PurchaseVerifierConfig,
) {

    /**
     * Built once, on first use, so config is read only at that point; the same timeout applies to
     * connecting, reading and writing.
     */
    private val api: ApiService by lazy {
        val client = OkHttpClient.Builder()
            .connectTimeout(config.timeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(config.timeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(config.timeoutSeconds, TimeUnit.SECONDS)
            .build()
        Retrofit.Builder()
            .baseUrl(config.baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    /**
     * Runs on the IO dispatcher. Any null or empty argument fails fast with NullException before
     * any network call.
     */
    suspend fun verifyPurchase(
        packageName: String?,
        token: String?,
        subscriptionId: String?
    ): Result<VerifyResponse> =
        withContext(Dispatchers.IO) {
            if (packageName.isNullOrEmpty()) {
                return@withContext Result.failure(NullException("Null packageName"))
            }
            if (token.isNullOrEmpty()) {
                return@withContext Result.failure(NullException("Null token"))
            }
            if (subscriptionId.isNullOrEmpty()) {
                return@withContext Result.failure(NullException("Null subscriptionId"))
            }
            val request = VerifyRequest(
                packageName = packageName,
                subscriptionId = subscriptionId,
                purchaseToken = token
            )
            val maxRetries = config.retryCount
            val initialDelay = config.initialBackoffMillis
            val factor = config.backoffFactor
            try {
                // The retry helper retries only exceptions thrown by the call. A non-2xx status
                // comes back as a Response object, so it is not retried and goes straight to
                // checkError.
                val response = retryWithExponentialBackoff(
                    retries = maxRetries,
                    initialDelayMillis = initialDelay,
                    factor = factor
                ) {
                    api.validatePurchase(request)
                }
                if (response.isSuccessful) {
                    // A successful status with no body becomes a failure through the generic catch
                    // below.
                    val success = response.body() ?: throw Exception("Empty body")
                    Result.success(success)
                } else {
                    checkError(http = response.code(), response = null, response.errorBody())
                }
            } catch (e: IOException) {
                // Reached once the retry helper has given up on network errors.
                Result.failure(NetworkException("Network error: ${e.message}", e))
            } catch (e: HttpException) {
                checkError(http = e.code(), errorBody = e.response()?.errorBody())
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    /**
     * Order matters: any status of 500 or above is a ServerException whatever the reason says. For
     * example, 409 with INVALID_ACKNOWLEDGEMENT_STATE yields success with VerifyResponse(true),
     * while 503 with the same reason yields ServerException.
     */
    private fun checkError(
        http: Int,
        response: Response<VerifyResponse>? = null,
        errorBody: ResponseBody? = null
    ): Result<VerifyResponse> {
        val errorResponse = parseErrorBody(errorBody)
        val reason = errorResponse?.reason
        return when {
            http >= 500 -> {
                Result.failure(ServerException("Server error $http", errorResponse))
            }

            reason == "VERIFY_SUBSCRIPTION_PURCHASE_FAILED" -> {
                Result.failure(VerifyErrorException(http, errorResponse))
            }

            reason == "INVALID_ACKNOWLEDGEMENT_STATE" -> Result.success(VerifyResponse(true))
            else -> Result.failure(ApiException(http, errorResponse))
        }
    }

    /**
     * A missing body or unparsable JSON yields null. The reason is then null, so a status below
     * 500 ends as ApiException.
     */
    private fun parseErrorBody(errorBody: ResponseBody?): VerifyErrorResponse? {
        return try {
            val errorResponse = errorBody?.charStream()?.let { reader ->
                Gson().fromJson(reader, VerifyErrorResponse::class.java)
            }
            errorResponse
        } catch (e: Exception) {
            e.fillInStackTrace()
            null
        }
    }

    /**
     * Runs block at most retries times: retries - 1 guarded attempts, then a final unguarded one.
     * With 3 retries, 1000 ms and factor 2, it tries, waits 1000 ms, tries, waits 2000 ms, then
     * tries once more. Exceptions other than IOException and HttpException escape at once.
     */
    suspend fun <T> retryWithExponentialBackoff(
        retries: Int = 3,
        initialDelayMillis: Long = 1_000L,
        factor: Double = 2.0,
        block: suspend () -> T
    ): T {
        var currentDelay = initialDelayMillis
        var exception: Throwable? = null
        // With retries of 1 or less the loop does nothing, leaving only the final attempt.
        repeat(retries - 1) {
            try {
                return block()
            } catch (e: IOException) {
                exception = e
            } catch (e: HttpException) {
                exception = e
                // HTTP 4xx (except 429) không retry
                if (e.code() in 400..499 && e.code() != 429) throw e
            }
            delay(currentDelay)
            currentDelay = (currentDelay * factor).toLong()
        }
        return try {
            block()
        } catch (e: Exception) {
            // If the final attempt fails, the last error recorded in the loop is rethrown in
            // preference to the final one.
            throw exception ?: e
        }
    }


}
