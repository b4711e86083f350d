package com.solvaza.library.vypurchase.model

import java.io.IOException

/**
 * A generic network exception, indicating the request could not be made or did not complete.
 */
class NetworkException(message: String, cause: Throwable? = null) : IOException(message, cause)
