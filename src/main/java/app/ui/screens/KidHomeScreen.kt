/*
 * Shows the kid module's home as two tabs over the view model's children and tasks flows. On entry
 * it syncs kid data if needed, then hands the hasFamily result to OnboardingResultLambda. The
 * first tab lists children for selection, followed by buttons into the other kid routes. The
 * second lists tasks with a local checkbox selection used for bulk delete. Add buttons only
 * trigger the view model's dialog action, which KidAddDialogs, composed here, turns into a dialog.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabRow
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.norrano.zltx.viewmodel.KidViewModel

/** 宝贝习惯首页（kid_home）：孩子 / 任务两个页签，以及各功能入口；尚无家庭时转到建家页。 */
@Composable
fun kidHomeScreen(navController: NavController, viewModel: KidViewModel) {
    val children by viewModel.children.collectAsState()
    val tasks by viewModel.tasks.collectAsState()
    val selectedChildId by viewModel.selectedChildId.collectAsState()
    val pendingRecords by viewModel.pendingRecords.collectAsState()
    val selectedTab = remember { mutableIntStateOf(0) }
    // Selected task ids, local to this screen and also passed to the tab row content.
    val checkedIds = remember { mutableStateOf(emptySet<Long>()) }
    // Runs once each time the screen enters composition; the sync finishes before the family
    // check.
    LaunchedEffect(Unit) {
        viewModel.ensureKidDataSyncedIfNeeded()
        OnboardingResultLambda(navController)(viewModel.hasFamily())
    }
    KidAddDialogs(viewModel)
    val showPin = remember { mutableStateOf(false) }
    if (showPin.value) KidParentPinDialog(viewModel, showPin)

    Column(Modifier.fillMaxSize()) {
        TabRow(selectedTabIndex = selectedTab.intValue) { KidHomeTabsContent(selectedTab, checkedIds) }
        if (selectedTab.intValue == 0) {
            LazyColumn(contentPadding = PaddingValues(16.dp)) {
                // Rows are keyed by id so they keep their identity when the list changes; the
                // selected child gets a check prefix.
                items(children, key = { it.id }) { kid ->
                    Text(
                        (if (kid.id == selectedChildId) "✅ " else "") + kid.name,
                        Modifier.fillMaxWidth().clickable { viewModel.selectChild(kid.id) }.padding(vertical = 8.dp),
                        fontSize = 15.sp
                    )
                }
                item { TextButton(onClick = { viewModel.triggerAddDialog("add_child") }) { Text("添加孩子") } }
                item { TextButton(onClick = { showPin.value = true }) { Text("家长密码") } }
                // The approval label embeds the current pending count, so it updates as records
                // change.
                val entries = listOf(
                    "孩子打卡" to "kid_checkin", "待审批 (${pendingRecords.size})" to "kid_approval",
                    "奖励商店" to "kid_shop", "兑换" to "kid_rewards", "徽章" to "kid_badges", "排行" to "kid_rank",
                    "外出打卡单" to "kid_outing", "任务模板" to "kid_templates", "作业错题" to "kid_homework",
                    "成长时间线" to "kid_timeline", "家庭设置" to "kid_onboarding"
                )
                // launchSingleTop avoids stacking a second copy of a route that is already on top.
                items(entries) { (label, route) ->
                    TextButton(onClick = { navController.navigate(route) { launchSingleTop = true } }) { Text(label) }
                }
            }
        } else {
            LazyColumn(contentPadding = PaddingValues(16.dp)) {
                items(tasks, key = { it.id }) { task ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(
                            checked = task.id in checkedIds.value,
                            onCheckedChange = { on -> checkedIds.value = if (on) checkedIds.value + task.id else checkedIds.value - task.id }
                        )
                        Text("${task.icon} ${task.name}", Modifier.weight(1f))
                        Text("${task.score}分", color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                }
                item { TextButton(onClick = { viewModel.triggerAddDialog("add_task") }) { Text("添加任务") } }
                // The delete button appears only with a selection; it deletes each selected id,
                // then clears the selection.
                if (checkedIds.value.isNotEmpty()) {
                    item {
                        TextButton(onClick = {
                            checkedIds.value.forEach { viewModel.deleteTask(it) }
                            checkedIds.value = emptySet()
                        }) { Text("删除所选 (${checkedIds.value.size})") }
                    }
                }
            }
        }
    }
}
