/*
 * A callback that does nothing, with one shared reusable instance.
 */
package app.ui.screens

class NoOpAction : () -> Unit {
    override fun invoke() = Unit

    companion object {
        val instance = NoOpAction()
    }
}
