/*
 * Lists all shift groups from ShiftViewModel and hosts two dialogs. GroupItemRenderer draws each
 * row from the whole list and an index, and it is given selectedGroup. Any non-null value in that
 * state opens the delete confirmation, whose confirm button is built by DeleteGroupAction2 from
 * the view model and the same state. The floating button sets a flag that shows the new-group
 * dialog, which creates the group and closes.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.norrano.zltx.viewmodel.GroupWithInfo
import androidx.navigation.NavController
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.screens.DeleteGroupAction2
import app.ui.screens.GroupItemRenderer
import app.ui.screens.emptyPlaceholder
import com.norrano.zltx.viewmodel.ShiftViewModel

/**
 * Shift groups (route shift_home): a click opens the group, a long press asks to delete it, the
 * button adds a group.
 */
@Composable
fun ShiftHomeScreen(navController: NavController) {
    val viewModel: ShiftViewModel = hiltViewModel()
    // Recomposes whenever the group list emits. An empty list shows the placeholder instead of the
    // list.
    val groups by viewModel.groups.collectAsState()
    // Serves both as the delete target and as the trigger for its dialog; setting it back to null
    // closes the dialog.
    val selectedGroup = remember { mutableStateOf<GroupWithInfo?>(null) }
    val addGroup = remember { mutableStateOf(false) }
    Scaffold(floatingActionButton = {
        FloatingActionButton(onClick = { addGroup.value = true }) { Icon(Icons.Filled.Add, contentDescription = "新建群组") }
    }) { padding ->
        if (groups.isEmpty()) {
            Column(Modifier.padding(padding)) { emptyPlaceholder("还没有排班群组") }
        } else {
            LazyColumn(Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(16.dp)) {
                items(groups.size) { index -> GroupItemRenderer(groups, navController, selectedGroup, index) }
            }
        }
    }

    // Local copy, so the group name can be read without null checks inside the title lambda.
    val toDelete = selectedGroup.value
    if (toDelete != null) {
        AlertDialog(
            onDismissRequest = { selectedGroup.value = null },
            title = { Text("删除「${toDelete.group.name}」？") },
            confirmButton = {
                TextButton(onClick = DeleteGroupAction2(viewModel, selectedGroup)) {
                    Text("删除", color = MaterialTheme.colorScheme.error)
                }
            },
            dismissButton = { TextButton(onClick = { selectedGroup.value = null }) { Text("取消") } },
        )
    }

    if (addGroup.value) {
        // Remembered inside the if block, so the name field is empty on every opening.
        val name = remember { mutableStateOf("") }
        // Saving needs a non-blank name. The group is created with the trimmed name, the fixed
        // string "#4CAF50" and an empty third argument.
        AlertDialog(
            onDismissRequest = { addGroup.value = false },
            title = { Text("新建群组") },
            text = { OutlinedTextField(name.value, { name.value = it }, label = { Text("名称") }, singleLine = true) },
            confirmButton = {
                TextButton(enabled = name.value.isNotBlank(), onClick = {
                    viewModel.createGroup(name.value.trim(), "#4CAF50", "")
                    addGroup.value = false
                }) { Text("保存") }
            },
            dismissButton = { TextButton(onClick = { addGroup.value = false }) { Text("取消") } },
        )
    }
}
