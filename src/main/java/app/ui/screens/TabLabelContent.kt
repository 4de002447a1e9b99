/*
 * Draws one tab's label. It uses onPrimary when selectedIndex holds this tab's index and
 * onSurfaceVariant otherwise. Reading intValue makes the label recompose whenever the selection
 * changes.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
private fun TabLabelContent(
    index: Int,
    label: String,
    selectedIndex: MutableIntState
) {
    val color = if(selectedIndex.intValue == index) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant
    Text(label, color = color, fontSize = 13.sp, modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp))
}
