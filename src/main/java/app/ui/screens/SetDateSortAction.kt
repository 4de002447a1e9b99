/*
 * Click action that sets the sort mode state to "date".
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal class SetDateSortAction(
    private val sortState: MutableState<String>
) : Function0<Unit> {
    override fun invoke() { sortState.value = "date" }
}
