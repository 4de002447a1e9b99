/*
 * Single-argument function that ignores its input and returns null.
 */
package app.ui.screens

internal object NullResultFunction3 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null
}
