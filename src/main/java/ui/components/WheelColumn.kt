/*
 * Shows an optional caption above a WheelPicker. The column width comes from itemHeight, and the
 * visible count and wrap-around flag are passed straight through. The selected index is clamped
 * before it reaches the picker, and choices go back to the caller only through onSelected.
 */
package ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// ── 滚轮列 ────────────────────────────────────────

@Composable
fun WheelColumn(
    label: String,
    items: List<String>,
    selectedIndex: Int,
    onSelected: (Int) -> Unit,
    itemHeight: Int = 44,
    visibleItems: Int = 5,
    circular: Boolean = false,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.width(itemHeight.dp)
    ) {
        // An empty label drops the caption and its bottom padding.
        if (label.isNotEmpty()) {
            Text(
                text = label,
                fontSize = 12.sp,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.padding(bottom = 4.dp)
            )
        }
        WheelPicker(
            items = items,
            selectedIndex = selectedIndex.coerceIn(0, (items.size - 1).coerceAtLeast(0)),
            onSelected = onSelected,
            modifier = Modifier.width((itemHeight + 8).dp),
            itemHeight = 36.dp,
            visibleCount = visibleItems,
            infinite = circular,
        )
    }
}
