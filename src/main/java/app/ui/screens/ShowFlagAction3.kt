/*
 * Click action that only sets the given Boolean state to true.
 */
package app.ui.screens

private class ShowFlagAction3(private val flag: androidx.compose.runtime.MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        flag.value= true
    }
}
