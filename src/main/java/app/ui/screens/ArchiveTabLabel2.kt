/*
 * Renders a tab label that switches to Medium weight when its text equals the shared selected tab.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class ArchiveTabLabel2(
    private val selectedTab: MutableState<String>,
    private val label: String
) {

    @Composable
    operator fun invoke() {
        // Reading selectedTab.value here makes the label recompose whenever the selection changes.
        Text(
            text = label,
            fontSize = 13.sp,
            fontWeight = if (label == selectedTab.value) FontWeight.Medium
                         else FontWeight.Normal
        )
    }
}
