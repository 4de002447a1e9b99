/*
 * Draws choosable icon tiles for an icon picker, one for each entry in Event.PRESET_ICONS. The
 * class holds the chosen icon and a selection callback, and is invoked like a composable lambda
 * inside a FlowRow. That scope argument is not read, so wrapping and spacing come from the FlowRow
 * itself. Tapping a tile only reports the icon through onIconSelected. The highlight moves only
 * once the caller passes a new selectedIcon.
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

internal class PresetIconItem(
    private val selectedIcon: String,
    private val onIconSelected: (String) -> Unit
) {

    // Content of the icon picker's FlowRow: one selectable tile per preset icon
    @Composable
    operator fun invoke(p1: FlowRowScope) {
        Event.PRESET_ICONS.forEach { icon ->
            val isSelected = selectedIcon == icon
            // Clipping to the same 12dp rounded shape as the border keeps the background and the
            // tap ripple inside the rounded corners.
            val shape = Modifier.size(48.dp).clip(RoundedCornerShape(12.dp))
            // A selected tile gets a primary tint at 15 percent alpha and a 2dp primary border.
            // Every other tile gets surfaceVariant and a zero-width transparent border.
            Box(
                modifier = shape
                    .background(
                        if (isSelected) MaterialTheme.colorScheme.primary.copy(alpha = 0.15f)
                        else MaterialTheme.colorScheme.surfaceVariant
                    )
                    .border(
                        width = if (isSelected) 2.dp else 0.dp,
                        color = if (isSelected) MaterialTheme.colorScheme.primary else Color.Transparent,
                        shape = RoundedCornerShape(12.dp)
                    )
                    .clickable { onIconSelected(icon) },
                contentAlignment = Alignment.Center
            ) {
                // The icon string itself is shown as 24sp text centered in the 48dp tile.
                Text(text = icon, fontSize = 24.sp)
            }
        }
    }
}
