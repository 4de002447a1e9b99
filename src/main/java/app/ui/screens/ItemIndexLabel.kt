/*
 * Composable lambda that draws a fixed small label with padding and 13sp text, coloring it from
 * the shared index state.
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

class ItemIndexLabel(
    private val index: MutableIntState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
    // Index 0 uses onSurfaceVariant and any other value uses onPrimary. Reading intValue here
    // makes the label recompose when the index changes.
    val textColor = if (index.intValue == 0) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.onPrimary
    Text(
        text = "第几个",
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
        color = textColor,
        fontSize = 13.sp
    )
    }
}
