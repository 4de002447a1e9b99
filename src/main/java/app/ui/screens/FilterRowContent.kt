/*
 * Renders a two-option toggle bound to one shared Boolean state, where true is labelled 倒数 and
 * false 正数. Each chip reads the state to choose its colours and writes its own value back on
 * click. Selecting one chip therefore redraws the other as unselected on the next recomposition.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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

// ── 倒数/正数 切换 Tab 行 ──
@Composable
fun RowScope.FilterRowContent(selected: MutableState<Boolean>) {
    // Filling the width with Arrangement.End pushes the chips to the right edge of the caller's
    // row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val options = listOf(true to "倒数", false to "正数")
        // Each pair gives the value a chip writes and the label it shows. The index is used only
        // for spacing.
        options.forEachIndexed { index, (value, label) ->
            val isSelected = selected.value == value
            // Modifier order matters here. Clipping first rounds both the background and the click
            // ripple, and padding after clickable keeps the padded area tappable.
            Box(modifier = Modifier
                .clip(RoundedCornerShape(6.dp))
                .background(if (isSelected) MaterialTheme.colorScheme.primary else Color.Transparent)
                .border(1.dp, if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline, RoundedCornerShape(6.dp))
                .clickable { selected.value = value }
                .padding(horizontal = 17.5.dp, vertical = 4.dp)
            ) {
                Text(label, fontSize = 12.sp, color = if (isSelected) Color.White else MaterialTheme.colorScheme.onSurfaceVariant)
            }
            // With two options, only chip 0 is followed by an 8 dp spacer, and the last chip gets
            // none.
            if (index < options.size - 1) Spacer(Modifier.width(8.dp))
        }
    }
}
