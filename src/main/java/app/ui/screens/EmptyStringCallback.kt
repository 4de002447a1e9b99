/*
 * Calls the given string callback with an empty string whenever invoked.
 */
package app.ui.screens

internal class EmptyStringCallback(
    private val onResult: (String) -> Unit
) : Function0<Unit> {

    override fun invoke() {
        onResult("")
    }
}
