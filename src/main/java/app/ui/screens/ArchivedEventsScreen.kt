/*
 * Shows the view model's archived events as a scrolling list inside a scaffold, or a centred
 * placeholder text when there are none. Each row is drawn by building an EventListItemContent from
 * the whole list, the view model and the nav controller, then invoking it with that row's index.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.norrano.zltx.viewmodel.MainViewModel

@Composable
fun ArchivedEventsScreen(navController: NavController, viewModel: MainViewModel) {
    // The same list value drives both the empty check and the item count below, so the two cannot
    // disagree within one composition.
    val archivedEvents = viewModel.getArchivedEvents()
    // innerPadding from the scaffold is applied first, then a further 12dp horizontal inset.
    Scaffold { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(horizontal = 12.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(8.dp))

            // 空状态提示（仅无数据时展示）
            if (archivedEvents.isEmpty()) {
                // fillMaxSize here takes the column's remaining space, so the message is centred
                // in the area below the spacer rather than at the top.
                Box(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "暂无归档事件",
                        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
                        fontSize = 14.sp
                    )
                }
            } else {
                // 列表区域（仅当有数据时展示）
                LazyColumn {
                    // A fresh EventListItemContent is constructed for each row on every
                    // composition, and with(...) { invoke(index) } calls it with that row's
                    // position.
                    items(archivedEvents.size) { index ->
                        with(EventListItemContent(archivedEvents, viewModel, navController)) { invoke(index) }
                    }
                }
            }
        }
    }
}
