/*
 * Row of five selectable chips labelled first, second, third, fourth and last, all backed by one
 * shared MutableIntState. Each chip's background reads selectedIndex, so writing a new value
 * recomposes the row and moves the highlight. Each chip's click goes through an IntValueSetter
 * built with that chip's value.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class SegmentChipRow(
    private val selectedIndex: MutableIntState
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The values are 1 to 4, plus -1 for the last chip. A selectedIndex of 0, or any other
            // unlisted value, highlights no chip.
            val items = listOf(1 to "第一", 2 to "第二", 3 to "第三", 4 to "第四", -1 to "最后")
            items.forEach { (value, label) ->
                val shape = RoundedCornerShape(8.dp)
                val bgColor = if (selectedIndex.intValue == value) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.surfaceVariant
                }
                // remember is keyed on value, so each chip's handler is rebuilt only if that
                // chip's value changes.
                Surface(
                    modifier = Modifier.clickable(onClick = remember(value) { IntValueSetter(selectedIndex, value) }),
                    shape = shape,
                    color = bgColor,
                    content = { SelectableLabelText(value, label, selectedIndex) }
                )
            }
        }
    }
}
