/*
 * Shared callback that does nothing; the private constructor forces reuse of INSTANCE.
 */
package app.ui.screens

class NoOpAction2 private constructor() : () -> Unit {
    override fun invoke() {
    }

    companion object {
        val INSTANCE = NoOpAction2()
    }
}
