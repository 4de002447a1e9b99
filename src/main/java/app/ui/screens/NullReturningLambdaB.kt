/*
 * Ignores whatever value it receives and always returns null.
 */
package app.ui.screens

object NullReturningLambdaB : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = null
}
