/*
 * A single shared function object that ignores its argument and always returns null.
 */
package app.ui.screens

object NullResultLambda4 : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
