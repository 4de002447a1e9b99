/*
 * Ignores its argument and always returns null.
 */
package app.ui.screens

object NullReturningLambda : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = null
}
