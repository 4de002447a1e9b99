/*
 * Draws an icon button whose click handler and icon are both built from the same visibleState.
 */
package app.ui.screens

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class PasswordToggleButton(
    private val visibleState: androidx.compose.runtime.MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(
            onClick = remember { ToggleFlag(visibleState) },
            content = { PasswordVisibilityIcon(visibleState)() },
        )
    }
}
