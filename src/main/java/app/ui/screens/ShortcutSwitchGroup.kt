/*
 * Draws one switch row in a column for the shortcut setting. The checked state is read from the
 * view model, and each toggle goes straight to setShortcutEnabled.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable

import com.norrano.zltx.viewmodel.MainViewModel

class ShortcutSwitchGroup(
    private val viewModel: MainViewModel,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
    switchItem(
        icon = Icons.Default.Menu,
        title = "快捷入口",
        subtitle = "启用快捷入口",
        checked = viewModel.shortcutEnabled.value,
        onCheckedChange = viewModel::setShortcutEnabled,
    )
    }
}
