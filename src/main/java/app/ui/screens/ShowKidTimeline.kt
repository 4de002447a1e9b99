/*
 * Shows the selected child's timeline. It collects the view model's selected child id and asks
 * loadTimelineData for that child each time the id changes. The list it delivers is kept in local
 * state and drawn one row per item through TaskTemplateListItem, with a placeholder text while
 * that list is empty.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norrano.zltx.viewmodel.KidViewModel

/** 成长时间线（kid_timeline）：所选孩子近 30 天的记录，一行一条。 */
@Composable
fun ShowKidTimeline(viewModel: KidViewModel) {
    val selectedChildId by viewModel.selectedChildId.collectAsState()
    // Local state that the load callback fills. Because it is only remembered, a switch to a null
    // child leaves the previous child's rows in place.
    val items = remember { mutableStateOf(emptyList<TimelineItem>()) }
    // Keyed on the id, so a new child cancels the running load and starts another one; a null id
    // starts nothing.
    LaunchedEffect(selectedChildId) {
        selectedChildId?.let { id -> viewModel.loadTimelineData(id) { items.value = it } }
    }
    // This covers both the time before the first callback and a child with no records; the return
    // skips the list entirely.
    if (items.value.isEmpty()) {
        Text("暂无记录", modifier = Modifier.padding(24.dp), color = MaterialTheme.colorScheme.onSurfaceVariant)
        return
    }
    LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp)) {
        // Each row builds a TaskTemplateListItem over the whole list and invokes it with the row
        // index inside the LazyItemScope.
        items(items.value.size) { index -> with(TaskTemplateListItem(items.value)) { invoke(index) } }
    }
}
