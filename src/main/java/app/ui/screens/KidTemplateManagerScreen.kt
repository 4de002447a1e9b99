/*
 * Lists the task templates and the hidden templates from KidViewModel flows. It lets a parent add
 * a template to the selected child, delete a template, or restore a hidden one. On every
 * composition the selected child is looked up in the children list by selectedChildId, and Add
 * buttons appear only when that lookup resolves. Deleting takes two steps: a row's button stores
 * the template in deleting, which opens a bottom sheet whose content receives deleteTemplate as a
 * callback.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.data.local.KidTaskTemplateEntity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.norrano.zltx.viewmodel.KidViewModel
import ui.components.AppBottomSheet

/** 任务模板库（kid_templates）：给所选孩子添加模板任务，删除/隐藏模板，恢复隐藏的内置模板。 */
@Composable
fun KidTemplateManagerScreen(viewModel: KidViewModel, onBack: () -> Unit) {
    val templates by viewModel.templates.collectAsState()
    val hidden by viewModel.hiddenTemplates.collectAsState()
    val children by viewModel.children.collectAsState()
    val selectedChildId by viewModel.selectedChildId.collectAsState()
    // This is null when no child is selected or the id is not in the list. The header then falls
    // back to its default text and rows show no Add button.
    val child = children.find { it.id == selectedChildId }
    val message = remember { mutableStateOf<String?>(null) }
    val deleting = remember { mutableStateOf<KidTaskTemplateEntity?>(null) }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack) { Text("返回") }
            // A non-null message replaces the header title. message is handed to each Add action.
            Text(message.value ?: (child?.let { "添加给 ${it.name}" } ?: "任务模板"), fontSize = 15.sp)
        }
        LazyColumn(contentPadding = PaddingValues(horizontal = 16.dp)) {
            items(templates, key = { it.id }) { t ->
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text("${t.icon} ${t.name}", Modifier.weight(1f), fontSize = 14.sp)
                    Text("${t.category} · ${t.score}分", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    if (child != null) TextButton(onClick = AddTaskTemplateAction(viewModel, t, child, message)) { Text("添加") }
                    TextButton(onClick = { deleting.value = t }) { Text("删除") }
                }
            }
            if (hidden.isNotEmpty()) {
                item { Text("已隐藏", Modifier.padding(top = 12.dp), fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurfaceVariant) }
                // Both lists share one LazyColumn, and its keys must be unique, so hidden keys get
                // an "h" prefix. A template with id 5 in each list is keyed as 5 and "h5".
                items(hidden, key = { "h${it.id}" }) { t ->
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Text("${t.icon} ${t.name}", Modifier.weight(1f), fontSize = 14.sp)
                        TextButton(onClick = { viewModel.restoreTemplate(t.id) }) { Text("恢复") }
                    }
                }
            }
        }
    }
    deleting.value?.let { t ->
        val visible = remember(t.id) { mutableStateOf(true) }
        // When the sheet content sets visible to false, clearing deleting here removes the sheet
        // on the next composition.
        if (!visible.value) deleting.value = null
        AppBottomSheet(onDismissRequest = { deleting.value = null }) {
            with(TemplateDeleteSheetContent(t, { viewModel.deleteTemplate(t) }, visible)) { invoke() }
        }
    }
}
