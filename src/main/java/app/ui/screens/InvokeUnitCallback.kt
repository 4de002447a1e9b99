/*
 * Zero-argument action that forwards each invocation to the wrapped callback.
 */
package app.ui.screens

class InvokeUnitCallback(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
