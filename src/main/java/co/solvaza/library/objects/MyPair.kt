package co.solvaza.library.objects

/**
 * A remote config entry: first is the key and second the value in use. second starts as the
 * default and is replaced by the fetched value once remote config is applied.
 */
class MyPair<A, B>(val first: A, var second: B) {
    override fun toString(): String = "($first, $second)"
}
