/*
 * A function that ignores its argument and always returns null; NO_OP provides one shared reusable
 * instance.
 */
package app.gift.ui

internal class NoOpResultFunction : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }

    companion object {
        val NO_OP: NoOpResultFunction = NoOpResultFunction()
    }
}
