/*
 * Composable lambda that draws the exposed-dropdown trailing arrow icon. It reads expanded at each
 * composition, so the icon follows the menu's open state.
 */
package app.ui.screens

import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class DropdownTrailingIcon(
    private val expanded: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value)
    }
}
