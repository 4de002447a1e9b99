/*
 * Calls first if useFirst is true, else second; useFirst is fixed at construction.
 */
package app.ui.screens

class ChooseAction(
    val useFirst: Boolean,
    val first: () -> Unit,
    val second: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (useFirst) first() else second()
    }
}
