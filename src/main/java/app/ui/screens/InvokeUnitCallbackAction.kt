/*
 * Wraps a callback so that calling this object simply calls it.
 */
package app.ui.screens

class InvokeUnitCallbackAction(val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
