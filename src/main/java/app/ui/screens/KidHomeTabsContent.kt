/*
 * Emits two tabs that share one index state: index 0 is the kids tab and index 1 is the tasks tab.
 */
package app.ui.screens

import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

@Composable
fun KidHomeTabsContent(
    selectedTab: MutableIntState,
    checkedIds: MutableState<Set<Long>>
) {
    // Every click on tab 0, even when it is already selected, also empties checkedIds, while tab 1
    // leaves them as they are.
    Tab(selected = selectedTab.intValue == 0, onClick = {
        selectedTab.intValue = 0
        checkedIds.value = emptySet()
    }, text = { Text("孩子") })
    Tab(selected = selectedTab.intValue == 1, onClick = {
        selectedTab.intValue = 1
    }, text = { Text("任务") })
}
