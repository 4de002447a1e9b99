/*
 * Callback that does nothing, shared through INSTANCE wherever a handler is required.
 */
package app.ui.screens

class NoOpLambda : () -> Unit {
    override fun invoke() {
    }
    companion object {
        val INSTANCE = NoOpLambda()
    }
}
