/*
 * A (String) -> Unit that ignores its argument and does nothing.
 */
package app.gift.ui

private object NoOpStringAction : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
