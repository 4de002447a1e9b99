/*
 * Function object that collapses a menu by writing false into its shared expanded state.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

private class MenuCollapseAction(private val menuExpanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { menuExpanded.value = false }
}
