/*
 * Takes a string and ignores it; the companion holds one shared instance for reuse.
 */
package app.ui.screens

class NoOpStringCallback : Function1<String, Unit> {
    override fun invoke(value: String) {
    }

    companion object {
        val instance = NoOpStringCallback()
    }
}
