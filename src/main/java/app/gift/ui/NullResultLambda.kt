/*
 * Callback that accepts any argument, including null, and always returns null. Callers can share
 * the single companion instance.
 */
package app.gift.ui

internal class NullResultLambda : (Any?) -> Any? {
    override fun invoke(attachmentPath: Any?): Any? = null

    companion object {
        val instance = NullResultLambda()
    }
}
