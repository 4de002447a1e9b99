/*
 * Singleton string callback that does nothing with its argument.
 */
package app.ui.screens

/**
 * Does nothing
 */
object NoOpStringAction : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
