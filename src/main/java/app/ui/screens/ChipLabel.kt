/*
 * Chip label text whose color follows a shared selection. It uses onPrimary when selectedIndex
 * equals this chip's index and onSurfaceVariant otherwise, the Material colors meant for content
 * on those surfaces.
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

internal class ChipLabel(
    private val index: Int,
    private val label: String,
    private val selectedIndex: MutableIntState
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val labelColor = if (selectedIndex.intValue == index) {
            MaterialTheme.colorScheme.onPrimary
        } else {
            MaterialTheme.colorScheme.onSurfaceVariant
        }
        // Reading intValue during composition makes this label recompose whenever the selection
        // changes.
        Text(label, fontSize = 13.sp, color = labelColor, modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp))
    }
}
