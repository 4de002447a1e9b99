/*
 * A function that ignores its argument and always returns null; NO_OP is one shared instance.
 */
package app.gift.ui

internal class NoOpFunction : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }

    companion object {
        val NO_OP: NoOpFunction = NoOpFunction()
    }
}
