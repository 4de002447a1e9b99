/*
 * Lists the view model's categories and drives two dialogs from remembered state holders: a delete
 * confirmation shown while deleteTarget holds a category, and an add dialog toggled by
 * showAddDialog. The holders themselves, not their values, are passed to the action objects and to
 * the list content, so those objects can write back and open or close the dialogs. The floating
 * button clears both inputs before showing the add dialog, so the dialog never opens with text
 * from an earlier one.
 */
package app.ui.screens

import com.norrano.zltx.model.Category
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.norrano.zltx.viewmodel.MainViewModel

/** Category management (route category_manage): list, add, delete after a confirmation. */
@Composable
fun CategoryManageScreen(navController: NavController, viewModel: MainViewModel) {
    val categories = viewModel.categories.value
    val deleteTarget = remember { mutableStateOf<Category?>(null) }
    val showAddDialog = remember { mutableStateOf(false) }
    val nameInput = remember { mutableStateOf("") }
    val iconInput = remember { mutableStateOf("") }
    // selectedId starts at 0, nothing on this screen writes it, and it is only handed to
    // AddCategoryAction.
    val selectedId = remember { mutableLongStateOf(0L) }

    Scaffold(
        floatingActionButton = {
            FloatingActionButton(onClick = { nameInput.value = ""; iconInput.value = ""; showAddDialog.value = true }) {
                Icon(Icons.Filled.Add, contentDescription = "添加分类")
            }
        }
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(innerPadding),
            content = CategoryListContent(categories, deleteTarget, deleteTarget)
        )
    }

    // The dialog exists only while deleteTarget is non-null. Dismissing and cancelling both go
    // through ClearCategoryAction on the same holder.
    deleteTarget.value?.let { category ->
        AlertDialog(
            onDismissRequest = ClearCategoryAction(deleteTarget),
            title = { Text("删除分类") },
            text = { Text("确定删除「${category.name}」吗？该分类下的事件将变为未分类。") },
            confirmButton = { TextButton(onClick = CategoryDeleteAction(viewModel, category, deleteTarget)) { Text("删除") } },
            dismissButton = { TextButton(onClick = ClearCategoryAction(deleteTarget)) { Text("取消") } }
        )
    }

    if (showAddDialog.value) {
        // Confirm stays disabled until the name has a non-blank character, while the icon field
        // may be left empty.
        AlertDialog(
            onDismissRequest = { showAddDialog.value = false },
            title = { Text("新建分类") },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Both fields write straight into the remembered holders, which
                    // AddCategoryAction reads when confirm is pressed.
                    OutlinedTextField(value = nameInput.value, onValueChange = { nameInput.value = it }, label = { Text("名称") }, singleLine = true)
                    OutlinedTextField(value = iconInput.value, onValueChange = { iconInput.value = it }, label = { Text("图标") }, singleLine = true)
                }
            },
            confirmButton = {
                TextButton(
                    onClick = AddCategoryAction(viewModel, nameInput, iconInput, selectedId, showAddDialog),
                    enabled = nameInput.value.isNotBlank()
                ) { Text("添加") }
            },
            dismissButton = { TextButton(onClick = { showAddDialog.value = false }) { Text("取消") } }
        )
    }
}
