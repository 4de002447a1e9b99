/*
 * Renders the preset icons as a flow of selectable 48 dp tiles, one per entry in
 * Event.PRESET_ICONS and in that order. Each tile shows its icon string as text, is highlighted
 * when it equals selectedIcon, and reports taps through onIconSelected. The selection lives with
 * the caller, which must pass the new value back in for the highlight to move.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.model.Event

private class IconPickerContent(
    private val selectedIcon: String,
    private val onIconSelected: (String) -> Unit
) {
    @Composable
    fun FlowRowScope.invoke() {
        Event.PRESET_ICONS.forEach { icon ->
            val isSelected = selectedIcon == icon
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(
                        if (isSelected) MaterialTheme.colorScheme.primary.copy(alpha = 0.15f)
                        else MaterialTheme.colorScheme.surfaceVariant
                    )
                    .border(
                        if (isSelected) 2.dp else 0.dp,
                        if (isSelected) MaterialTheme.colorScheme.primary else Color.Transparent,
                        RoundedCornerShape(12.dp)
                    )
                    .clickable { onIconSelected(icon) },
                contentAlignment = Alignment.Center
            ) {
                // Each preset string is drawn as 24 sp text, centered in its tile.
                Text(icon, fontSize = 24.sp)
            }
        }

    }
}
