/*
 * Selector that ignores its argument and returns null for every input.
 */
package app.ui.screens

internal object NullSelectorLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
