/*
 * Stateless singleton callback whose invoke does nothing at all.
 */
package app.ui.screens

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
