/*
 * Callbacks for typed text, backspaces and the Done action.
 */
package co.solvaza.miracastandroid.customViews

interface TextInputListener {
    fun sendText(text: String)

    fun backSpace()

    fun enter()
}
