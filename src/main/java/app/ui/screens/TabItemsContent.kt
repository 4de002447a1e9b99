/*
 * Emits one Tab per title. A tab is selected when its index equals the shared state, and clicking
 * it writes that index into the state.
 */
package app.ui.screens

import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember

class TabItemsContent(
    private val selectedTab: MutableIntState,
    private val tabTitles: List<String>,
) {
@Composable
    operator fun invoke() {
        // Each click lambda is remembered by state and index, so every tab keeps the same handler
        // across recompositions.
        tabTitles.forEachIndexed { index, title ->
            Tab(
                selected = selectedTab.intValue == index,
                onClick = remember(selectedTab, index) { { selectedTab.intValue = index } },
                text = { Text(title) }
            )
        }
    }
}
