package co.solvaza.miracastandroid.ui

import androidx.lifecycle.Observer

// Adapts a function to an Observer; two adapters are equal when they wrap the same function
private class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Two wrappers are equal when their wrapped functions are equal by the function's own equals.
     */
    override fun equals(other: Any?): Boolean =
        other is FunctionObserver && function == other.function

    /**
     * Hashes the wrapped function so that equal wrappers give equal hash codes.
     */
    override fun hashCode(): Int = function.hashCode()
}
