/*
 * Ignores its argument and returns null; INSTANCE is one shared copy.
 */
package app.ui.screens

internal class NullLambda : (Any?) -> Any? {

    override fun invoke(p: Any?): Any? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = NullLambda()
    }
}
