/*
 * Exception whose message joins the code with the error response's message; neither value is
 * stored, and a null response prints "null".
 */
package com.solvaza.library.vypurchase.model

class ApiException(
    code: Int,
    errorResponse: VerifyErrorResponse?
) : Exception("API error $code: ${errorResponse?.message}")
