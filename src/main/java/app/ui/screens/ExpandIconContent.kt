/*
 * Draws an arrow icon that follows the expanded flag: an up arrow labelled "收起" when true, a down
 * arrow labelled "展开更多" when false.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * 展开/收起区域的图标内容.
 */
class ExpandIconContent(
    private val expandedState: MutableState<Boolean>
) {
    /**
     * Reading expandedState.value makes the icon recompose whenever the flag changes, and it uses
     * the theme's onSurfaceVariant tint.
     */
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = if (expandedState.value) {
                Icons.Default.KeyboardArrowUp
            } else {
                Icons.Default.KeyboardArrowDown
            },
            contentDescription = if (expandedState.value) "收起" else "展开更多",
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
