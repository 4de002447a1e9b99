/*
 * Draws a row of round color swatches, one for each preset hex string. Tapping a swatch writes its
 * hex string into the shared selectedColor state. Because that state also drives the selection
 * border, the highlight moves to the tapped swatch on the next recomposition.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.norrano.zltx.model.Event

/**
 * 颜色选择器行内容
 */
class EventColorRowContent(
    private val selectedColor: MutableState<String>
) {

    /**
     * This is a RowScope extension, so callers invoke it inside their own Row. It still lays out
     * its own full-width Row with 6 dp gaps between swatches.
     */
    @Composable
    operator fun RowScope.invoke() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Selection is an exact string match, so '#ff0000' and '#FF0000' count as different
            // colors, and duplicate presets would both show the border.
            Event.PRESET_COLORS.forEach { colorHex ->
                val isSelected = selectedColor.value == colorHex
                // Clipping comes before background, so the fill is circular. Only the selected
                // swatch gets a visible 2 dp ring; the others get a 0 dp transparent border.
                Box(
                    modifier = Modifier
                        .size(26.dp)
                        .clip(CircleShape)
                        .background(
                            try {
                                // parseColor accepts forms such as '#RRGGBB' or '#AARRGGBB'. A
                                // string it rejects throws, and the swatch falls back to the
                                // theme's primary color instead.
                                Color(android.graphics.Color.parseColor(colorHex))
                            } catch (e: Exception) {
                                MaterialTheme.colorScheme.primary
                            }
                        )
                        .border(
                            width = if (isSelected) 2.dp else 0.dp,
                            color = if (isSelected) MaterialTheme.colorScheme.onSurface else Color.Transparent,
                            shape = CircleShape
                        )
                        .clickable { selectedColor.value = colorHex }
                )
            }
        }
    }
}
