/*
 * Draws a tab's 20 dp icon: the filled image tinted primary when selected, otherwise the outlined
 * image in onSurfaceVariant at half opacity.
 */
package ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun navTabIcon(
    selected: Boolean,
    item: NavItem
) {
    Icon(
        imageVector = if (selected) item.filledIcon else item.outlinedIcon,
        contentDescription = item.title,
        modifier = Modifier.size(20.dp),
        tint = if (selected) {
            MaterialTheme.colorScheme.primary
        } else {
            MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)
        }
    )
}
