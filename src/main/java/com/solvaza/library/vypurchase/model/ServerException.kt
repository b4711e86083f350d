/*
 * Exception with a free-form message that can also keep the parsed error response for callers to
 * read.
 */
package com.solvaza.library.vypurchase.model

class ServerException(message: String, val errorResponse: VerifyErrorResponse? = null) : Exception(message)
