package app.ui.screens

class InvokeCallback2(private val f: () -> Unit) : () -> Unit {
    /**
     * Forwards to the wrapped callback with no added behavior.
     */
    override fun invoke() { f() }
}
