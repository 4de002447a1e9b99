/*
 * Singleton string callback that ignores its argument and does nothing.
 */
package app.ui.screens

object NoOpStringConsumer3 : (String) -> Unit {
    override fun invoke(p1: String) {}
}
