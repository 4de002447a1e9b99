/*
 * Composable slot that draws the exposed dropdown trailing icon; reading expanded.value inside the
 * call makes the icon follow that state.
 */
package app.ui.screens

import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * 下拉菜单的尾部图标，随展开状态变化。
 */
private class DropdownTrailingIconContent(
    private val expanded: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value)
    }
}
