/*
 * Renders a tab label in medium weight when it equals the shared selected value, and in normal
 * weight otherwise.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class ArchiveTabLabel(val selected: MutableState<String>, val label: String) {
    @Composable
    operator fun invoke() {
        // Reading selected.value inside the composable makes the label recompose whenever the
        // selection changes.
        Text(label, fontSize = 13.sp, fontWeight = if (label == selected.value) FontWeight(500) else FontWeight.Normal)
    }
}
