/*
 * Wraps another no-argument callback and runs it each time this action is invoked.
 */
package app.gift.ui

internal class InvokeAction(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick.invoke()
    }
}
