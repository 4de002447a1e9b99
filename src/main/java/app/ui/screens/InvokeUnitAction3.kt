/*
 * Zero-argument callback wrapper that forwards each invocation to the wrapped action.
 */
package app.ui.screens

internal class InvokeUnitAction3(
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
