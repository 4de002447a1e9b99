/*
 * A text callback that accepts any string and discards it without acting.
 */
package app.ui.screens

private object IgnoreStringAction : Function1<String, Unit> {
    override fun invoke(p1: String) = Unit
}
