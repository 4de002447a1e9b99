/*
 * Wraps a no-argument callback and runs it when invoked.
 */
package app.ui.screens

class InvokeCallback2(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() { callback() }
}
