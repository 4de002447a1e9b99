/*
 * Wraps a no-argument lambda so that calling the object simply runs it.
 */
package app.ui.screens

class ActionWrapper(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
