package co.solvaza.miracastandroid.utils

fun String?.defaultEmpty(): String = this ?: ""

fun <T> List<T>?.defaultEmpty(): List<T> = this ?: emptyList()

fun Int?.defaultZero(): Int = this ?: 0

fun Long?.defaultZero(): Long = this ?: 0L

fun Boolean?.defaultFalse(): Boolean = this ?: false

/**
 * [default] when this is null or empty.
 */
fun String?.orDefault(default: String): String = if (isNullOrEmpty()) default else this

/**
 * [value] when this is null.
 */
fun <T : Any> T?.default(value: T): T = this ?: value
