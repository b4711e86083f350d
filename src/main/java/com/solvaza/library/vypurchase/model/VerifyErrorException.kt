/*
 * Builds the same message format as ApiException but keeps errorResponse as a readable property.
 */
package com.solvaza.library.vypurchase.model

class VerifyErrorException(code: Int, val errorResponse: VerifyErrorResponse?) : Exception("API error $code: ${errorResponse?.message}")
