/*
 * Wraps a no-argument lambda as a class that just runs it when invoked.
 */
package app.ui.screens

class InvokeCallback(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
