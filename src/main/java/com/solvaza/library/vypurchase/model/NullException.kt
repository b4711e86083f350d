/*
 * An IOException subclass that takes a message and an optional cause and adds nothing further.
 */
package com.solvaza.library.vypurchase.model

import java.io.IOException

class NullException(message: String, cause: Throwable? = null) : IOException(message, cause)
