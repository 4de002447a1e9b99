/*
 * Builds one shift group's page from ShiftViewModel. The group is found by id in the list of all
 * groups, and its definitions, members and patterns each come from a flow created once per
 * groupId. A single LazyColumn shows header rows with add buttons, then the shift cards, members
 * and pattern cards. Adding or editing a shift, adding a pattern or member, and deleting a pattern
 * or the group are each driven by a remembered flag or nullable entity; setting it puts a dialog
 * into composition, and that dialog's confirm button makes the change. Dialog fields are
 * remembered inside each dialog's if block, so they start over on every opening.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.norrano.zltx.data.local.ShiftDefinitionEntity
import com.norrano.zltx.data.local.ShiftPatternEntity
import com.norrano.zltx.viewmodel.ShiftViewModel

/**
 * A shift group (route shift_group_detail/{groupId}): its shift definitions and members, adding,
 * editing (shifts) and removing them, its rotation patterns, the month calendar, and deleting the
 * whole group.
 */
@Composable
fun ShiftGroupDetailScreen(groupId: Long, navController: NavController) {
    // hiltViewModel scopes this ShiftViewModel to the current navigation back-stack entry.
    val viewModel: ShiftViewModel = hiltViewModel()
    val groups by viewModel.groups.collectAsState()
    // Null until groups contains this id, for instance before the first emission or after the
    // group is deleted; the title then shows an empty string.
    val group = groups.find { it.group.id == groupId }?.group
    // remember(groupId) keeps the same flow across recompositions and creates a new one only when
    // groupId changes. The list is empty until the flow first emits.
    val definitions by remember(groupId) { viewModel.getDefinitionsForGroup(groupId) }.collectAsState(initial = emptyList())
    val members by remember(groupId) { viewModel.getMembersForGroup(groupId) }.collectAsState(initial = emptyList())
    val addDefinition = remember { mutableStateOf(false) }
    // The shift whose card was tapped: the definition dialog then edits it instead of adding one.
    val definitionToEdit = remember { mutableStateOf<ShiftDefinitionEntity?>(null) }
    val addPattern = remember { mutableStateOf(false) }
    val addMember = remember { mutableStateOf(false) }
    val confirmDelete = remember { mutableStateOf(false) }
    val patterns by remember(groupId) { viewModel.getPatternsForGroup(groupId) }.collectAsState(initial = emptyList())
    // A non-null pattern here opens its delete confirmation.
    val patternToDelete = remember { mutableStateOf<ShiftPatternEntity?>(null) }

    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp)) {
        item {
            Text(group?.name ?: "", fontSize = 18.sp, color = MaterialTheme.colorScheme.onSurface)
            Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = { navController.navigate("shift_calendar/$groupId") }) { Text("排班日历") }
                TextButton(onClick = { confirmDelete.value = true }) { Text("删除群组", color = MaterialTheme.colorScheme.error) }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("班次 ${definitions.size}", fontSize = 15.sp, modifier = Modifier.weight(1f))
                TextButton(onClick = { addDefinition.value = true }) { Text("添加班次") }
            }
        }
        // Tapping a shift sets the edit target and opens the same dialog used for adding. Delete
        // calls the view model straight away, with no confirmation.
        shiftDefinitionItems(definitions, onEdit = { definitionToEdit.value = it; addDefinition.value = true }, onDelete = { viewModel.deleteDefinition(it) })
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("成员 ${members.size}", fontSize = 15.sp, modifier = Modifier.weight(1f))
                TextButton(onClick = { addMember.value = true }) { Text("添加成员") }
            }
        }
        // Members are removed at once, without a confirm dialog.
        shiftMemberItems(members, onRemove = { viewModel.deleteMember(it) })
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("轮班规律 ${patterns.size}", fontSize = 15.sp, modifier = Modifier.weight(1f).padding(vertical = 8.dp))
                TextButton(onClick = { addPattern.value = true }) { Text("添加规律") }
            }
        }
        // Each card's delete callback only marks the pattern; the dialog below performs the
        // delete.
        items(patterns.size) { index ->
            val pattern = patterns[index]
            patternCard(pattern, members, definitions) { patternToDelete.value = pattern }
        }
    }

    // Copied into a local so it can be smart-cast to non-null inside the dialog's lambdas.
    val pattern = patternToDelete.value
    if (pattern != null) {
        AlertDialog(
            onDismissRequest = { patternToDelete.value = null },
            title = { Text("删除「${pattern.name}」？") },
            confirmButton = {
                TextButton(onClick = { viewModel.deletePattern(pattern); patternToDelete.value = null }) {
                    Text("删除", color = MaterialTheme.colorScheme.error)
                }
            },
            dismissButton = { TextButton(onClick = { patternToDelete.value = null }) { Text("取消") } },
        )
    }

    if (addDefinition.value) {
        val editing = definitionToEdit.value
        // These states are created when the dialog enters composition and dropped when it leaves.
        // Each opening therefore reads definitionToEdit afresh: the edited shift's values, or the
        // defaults below for a new shift.
        val name = remember { mutableStateOf(editing?.name ?: "") }
        val start = remember { mutableStateOf(editing?.startTime ?: "08:00") }
        val end = remember { mutableStateOf(editing?.endTime ?: "17:00") }
        val color = remember { mutableStateOf(editing?.colorHex ?: "#4CAF50") }
        // Every way out (dismiss, cancel or save) clears both the flag and the edit target, so the
        // next opening adds a shift unless a shift card sets a target again.
        AlertDialog(
            onDismissRequest = { addDefinition.value = false; definitionToEdit.value = null },
            title = { Text(if (editing != null) "编辑班次" else "添加班次") },
            text = {
                Column {
                    // Times and color are free text; nothing here checks their format before
                    // saving.
                    OutlinedTextField(name.value, { name.value = it }, label = { Text("名称") }, singleLine = true)
                    OutlinedTextField(start.value, { start.value = it }, label = { Text("开始") }, singleLine = true)
                    OutlinedTextField(end.value, { end.value = it }, label = { Text("结束") }, singleLine = true)
                    OutlinedTextField(color.value, { color.value = it }, label = { Text("颜色") }, singleLine = true)
                }
            },
            confirmButton = {
                TextButton(enabled = name.value.isNotBlank(), onClick = {
                    if (editing != null) {
                        // copy keeps the rest of the definition, its id included, and replaces the
                        // four edited fields. Only the name is trimmed.
                        viewModel.updateDefinition(editing.copy(name = name.value.trim(), startTime = start.value, endTime = end.value, colorHex = color.value))
                    } else {
                        // New definitions are created for this group. Start, end and color are
                        // passed on untrimmed.
                        viewModel.createDefinition(groupId, name.value.trim(), start.value, end.value, color.value)
                    }
                    addDefinition.value = false; definitionToEdit.value = null
                }) { Text("保存") }
            },
            dismissButton = { TextButton(onClick = { addDefinition.value = false; definitionToEdit.value = null }) { Text("取消") } },
        )
    }

    if (addPattern.value) {
        val name = remember { mutableStateOf("") }
        // Starts at the first member present when the dialog opens, or 0 if there are no members.
        // A value of 0 keeps the save button disabled until a member chip is tapped.
        val memberId = remember { mutableStateOf(members.firstOrNull()?.id ?: 0L) }
        // The shift ids in rotation order: a tapped shift is appended, a chip's close button removes it.
        val order = remember { mutableStateOf<List<Long>>(emptyList()) }
        AlertDialog(
            onDismissRequest = { addPattern.value = false },
            title = { Text("添加规律") },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(name.value, { name.value = it }, label = { Text("名称") }, singleLine = true)
                    Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        members.forEach { member ->
                            val selected = member.id == memberId.value
                            // Built from memberId and this member. The selected chip, the one
                            // whose id equals memberId, is colored primary.
                            Surface(onClick = SetEntityIdAction(memberId, member), shape = RoundedCornerShape(14.dp),
                                color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant) {
                                ShiftMemberNameText(member, selected)()
                            }
                        }
                    }
                    FlowRow {
                        // Ids whose definition is no longer in the list are not drawn, but they
                        // stay in the order and are still saved.
                        order.value.forEachIndexed { index, id ->
                            definitions.find { it.id == id }?.let { ShiftDefinitionRow(it, index, order) }
                        }
                    }
                    Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        // Tapping a shift chip goes through AppendShiftIdAction with the order
                        // state.
                        definitions.forEach { definition ->
                            Surface(onClick = AppendShiftIdAction(order, definition), shape = RoundedCornerShape(14.dp),
                                color = MaterialTheme.colorScheme.surfaceVariant) { ShiftDefinitionChip(definition) }
                        }
                    }
                }
            },
            confirmButton = {
                TextButton(enabled = name.value.isNotBlank() && memberId.value != 0L && order.value.isNotEmpty(), onClick = {
                    viewModel.createPattern(groupId, memberId.value, name.value.trim(), order.value.joinToString(",", "[", "]"))
                    addPattern.value = false
                }) { Text("保存") }
            },
            dismissButton = { TextButton(onClick = { addPattern.value = false }) { Text("取消") } },
        )
    }

    if (addMember.value) {
        // Fresh on each opening, because these states leave composition along with the dialog.
        val name = remember { mutableStateOf("") }
        val position = remember { mutableStateOf("") }
        // Only the name is required. Both fields are trimmed on save, so the position may be saved
        // empty.
        AlertDialog(
            onDismissRequest = { addMember.value = false },
            title = { Text("添加成员") },
            text = {
                Column {
                    OutlinedTextField(name.value, { name.value = it }, label = { Text("姓名") }, singleLine = true)
                    OutlinedTextField(position.value, { position.value = it }, label = { Text("岗位") }, singleLine = true)
                }
            },
            confirmButton = {
                TextButton(enabled = name.value.isNotBlank(), onClick = {
                    viewModel.createMember(groupId, name.value.trim(), position.value.trim())
                    addMember.value = false
                }) { Text("保存") }
            },
            dismissButton = { TextButton(onClick = { addMember.value = false }) { Text("取消") } },
        )
    }

    // DeleteGroupAction receives the looked-up group (null when groupId is not in groups), the
    // view model, the navigation controller and this flag.
    if (confirmDelete.value) {
        AlertDialog(
            onDismissRequest = { confirmDelete.value = false },
            title = { Text("删除群组？") },
            text = { Text("群组的班次、成员和排班记录会一并删除。") },
            confirmButton = {
                TextButton(onClick = DeleteGroupAction(group, viewModel, navController, confirmDelete)) {
                    Text("删除", color = MaterialTheme.colorScheme.error)
                }
            },
            dismissButton = { TextButton(onClick = { confirmDelete.value = false }) { Text("取消") } },
        )
    }
}
