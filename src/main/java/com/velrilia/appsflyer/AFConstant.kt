/*
 * Holds the intent action and extra key used for deep-link broadcasts.
 */
package com.velrilia.appsflyer

object AFConstant {
    val DEEP_LINK_RESULT = "DEEP_LINK_RESULT"
    val PARAM_VALUE = "PARAM_VALUE"
}
