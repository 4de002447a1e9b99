/*
 * Draws a full-width row of 26.dp circular swatches, one for each hex string in
 * Event.PRESET_COLORS, tied to a shared MutableState that holds the selected hex. Tapping a swatch
 * writes its hex into that state. The change recomposes the row, which puts a 2.dp onSurface ring
 * on the matching swatch. A null value, or one outside the preset list, leaves every swatch
 * without a ring.
 */
package app.ui.screens

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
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

@Composable
fun ColorPickerRow(selectedColor: MutableState<String?>) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Event.PRESET_COLORS.forEach { hex ->
            // 无法解析的颜色值回退为主题主色
            val color = try {
                Color(AndroidColor.parseColor(hex))
            } catch (_: Exception) {
                MaterialTheme.colorScheme.primary
            }
            // Selection is exact string equality, so the same colour written in different letter
            // case or format does not count as selected.
            val borderWidth = if (selectedColor.value == hex) 2.dp else 0.dp
            val borderColor = if (selectedColor.value == hex) MaterialTheme.colorScheme.onSurface else Color.Transparent
            Box(
                modifier = Modifier
                    .size(26.dp)
                    .clip(CircleShape)
                    .background(color)
                    .border(borderWidth, borderColor, CircleShape)
                    .clickable { selectedColor.value = hex }
            )
        }
    }
}
