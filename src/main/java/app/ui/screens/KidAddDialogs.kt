/*
 * Turns one-shot add requests from the view model into dialogs: the collected action string sets a
 * local visibility flag and is cleared once handled. Each dialog keeps its draft fields in
 * remember calls inside its if-block, so closing it discards the draft and reopening starts from
 * the defaults. The confirm buttons hand the state objects to AddChildAction and CreateTaskAction.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.norrano.zltx.viewmodel.KidViewModel

/** 添加孩子 / 添加任务 对话框：由 triggerAddDialog("add_child" / "add_task") 打开（菜单与宝贝首页）。 */
@Composable
fun KidAddDialogs(viewModel: KidViewModel) {
    val action by viewModel.addDialogAction.collectAsState()
    val showChild = remember { mutableStateOf(false) }
    val showTask = remember { mutableStateOf(false) }
    // Keyed on the action, so each new value runs once; an unknown value opens nothing but is
    // still cleared.
    LaunchedEffect(action) {
        when (action) {
            "add_child" -> showChild.value = true
            "add_task" -> showTask.value = true
        }
        if (action != null) viewModel.clearAddDialog()
    }

    if (showChild.value) {
        // Defaults on each opening: an empty name and age 6.
        val name = remember { mutableStateOf("") }
        val age = remember { mutableIntStateOf(6) }
        AlertDialog(
            onDismissRequest = { showChild.value = false },
            title = { Text("添加孩子") },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(value = name.value, onValueChange = { name.value = it }, label = { Text("孩子名字") }, singleLine = true)
                    OutlinedTextField(
                        value = if (age.intValue > 0) "${age.intValue}" else "",
                        onValueChange = { age.intValue = it.filter(Char::isDigit).take(2).toIntOrNull() ?: 0 },
                        label = { Text("年龄（岁）") }, singleLine = true
                    )
                }
            },
            confirmButton = { TextButton(onClick = AddChildAction(age, name, showChild, viewModel)) { Text("添加") } },
            dismissButton = { TextButton(onClick = { showChild.value = false }) { Text("取消") } }
        )
    }

    if (showTask.value) {
        // CreateTaskAction passes (title, description, priority, dueDate) to createTask as (name, icon, score, timeSlot).
        val title = remember { mutableStateOf("") }
        val icon = remember { mutableStateOf("⭐") }
        // The score uses the same two-digit filter, but 0 is shown as "0".
        val score = remember { mutableIntStateOf(3) }
        val timeSlot = remember { mutableStateOf("morning") }
        AlertDialog(
            onDismissRequest = { showTask.value = false },
            title = { Text("添加任务") },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(value = title.value, onValueChange = { title.value = it }, label = { Text("任务名称") }, singleLine = true)
                    // take(2) counts UTF-16 chars, so an emoji longer than two chars is cut.
                    OutlinedTextField(value = icon.value, onValueChange = { icon.value = it.take(2) }, label = { Text("图标") }, singleLine = true)
                    OutlinedTextField(
                        value = "${score.intValue}",
                        onValueChange = { score.intValue = it.filter(Char::isDigit).take(2).toIntOrNull() ?: 0 },
                        label = { Text("积分") }, singleLine = true
                    )
                    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        // The chip stores the slot key; the label is only displayed.
                        listOf("morning" to "早上", "afternoon" to "下午", "evening" to "晚上").forEach { (slot, label) ->
                            FilterChip(selected = timeSlot.value == slot, onClick = { timeSlot.value = slot }, label = { Text(label) })
                        }
                    }
                }
            },
            confirmButton = { TextButton(onClick = CreateTaskAction(score, title, icon, timeSlot, showTask, viewModel)) { Text("添加") } },
            dismissButton = { TextButton(onClick = { showTask.value = false }) { Text("取消") } }
        )
    }
}
