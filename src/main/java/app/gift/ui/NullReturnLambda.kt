/*
 * Function object that ignores its argument and always returns null.
 */
package app.gift.ui

object NullReturnLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
