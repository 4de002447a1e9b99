/*
 * Accepts a string and does nothing with it; NO_OP provides one reusable instance.
 */
package app.gift.ui

internal class NoOpStringFunction : (String) -> Unit {
    override fun invoke(text: String) {
    }

    companion object {
        val NO_OP: NoOpStringFunction = NoOpStringFunction()
    }
}
