/*
 * Wraps a no-argument callback as a function object that simply forwards each call to it.
 */
package app.ui.screens

private class CallbackInvoker(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() = callback.invoke()
}
