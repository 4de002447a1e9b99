/*
 * Wraps a no-argument action, so calling this object just runs that action.
 */
package app.ui.screens

class InvokeUnitAction(
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
