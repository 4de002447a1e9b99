/*
 * Click action that sets the given Boolean state to true, so repeated calls change nothing.
 */
package app.ui.screens

internal class SetFlagTrueAction2(private val flag: androidx.compose.runtime.MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        flag.value= true
    }
}
