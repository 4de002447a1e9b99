/*
 * Draws one entry of a list of key/label pairs as a 40dp rounded swatch inside a lazy list, with
 * the selection kept in a shared MutableState. The caller invokes it with an item index from
 * within a LazyItemScope. The index picks the pair, and tapping the swatch writes its key into the
 * shared state. Every swatch reading that state then recomposes, so only the one whose key matches
 * gets the thick primary border.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class ColorSwatchItem(
    private val items: List<Pair<String, String>>,
    private val selected: MutableState<String>
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int)
    {
        // The index must lie within items, or the lookup throws IndexOutOfBoundsException.
        val (key, label) = items[index]
        // Selection compares keys, so two items with the same key would both show as selected.
        val isSelected = selected.value == key
        val brush = getBackgroundBrush(key)
        val shape = RoundedCornerShape(8.dp)

        // Clipping comes before the background so the fill follows the rounded corners, and the
        // border reuses the same shape.
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(shape)
                .then(
                    if (brush != null) {
                        Modifier.background(brush)
                    } else {
                        // When no brush is returned for the key, the theme's surfaceVariant is
                        // used instead.
                        Modifier.background(MaterialTheme.colorScheme.surfaceVariant)
                    }
                )
                .border(
                    if (isSelected) 2.dp else 1.dp,
                    if (isSelected) MaterialTheme.colorScheme.primary
                    else MaterialTheme.colorScheme.outline.copy(alpha = 0.5f),
                    shape
                )
                .clickable { selected.value = key },
            contentAlignment = Alignment.Center
        ) {
            // Label color is onSurface for "default" and "solid_" keys such as "solid_1", and
            // white for all others.
            Text(
                label,
                color = if (key == "default" || key.startsWith("solid_"))
                    MaterialTheme.colorScheme.onSurface else Color.White,
                fontSize = 10.sp,
                maxLines = 1
            )
        }
    }
}
