/*
 * Callback that ignores its argument and always returns null.
 */
package app.ui.screens

internal object NullResultLambda2 : Function1<Any?, Any?> {
    override fun invoke(result: Any?): Any? = null
}
