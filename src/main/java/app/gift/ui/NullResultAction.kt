/*
 * Stateless function that ignores its single argument and always returns null.
 */
package app.gift.ui

object NullResultAction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
