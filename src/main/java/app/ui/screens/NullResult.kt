/*
 * Returns null for any input; the companion holds one shared instance for reuse.
 */
package app.ui.screens

class NullResult : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return null
    }

    companion object {
        val instance = NullResult()
    }
}
