package app.ui.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.model.Category
import com.norrano.zltx.viewmodel.MainViewModel
import java.time.LocalDate
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * The todo tab: open todos, then the folded completed section. Tap the circle to complete (a
 * repeating todo that is not yet due asks first), tap the card to edit, long-press to hide it in
 * the privacy space, swipe left to delete. New todos come from the top bar's add button.
 */
@Composable
fun TodoScreen(navController: NavController, viewModel: MainViewModel) {
    // One scope shared by the list and the dialog actions, so their coroutines end when the screen
    // leaves composition.
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val selectedTodo = remember { mutableStateOf<TodoEntity?>(null) }
    val showDeleteDialog = remember { mutableStateOf(false) }
    val pendingTodoId = remember { mutableStateOf("") }
    val showRepeatDialog = remember { mutableStateOf(false) }
    val pendingHide = remember { mutableStateOf<String?>(null) }
    val showHideDialog = remember { mutableStateOf(false) }
    val showCompleted = remember { mutableStateOf(false) }

    // Keyed on Unit, so the refresh runs once each time the screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) { viewModel.refreshAllTodoData() }

    Box(Modifier.fillMaxSize()) {
        TodoListContent2(
            viewModel.todos.value, listState, selectedTodo, showDeleteDialog, viewModel.categories.value, scope,
            pendingTodoId, showRepeatDialog, viewModel, navController, pendingHide, showHideDialog, showCompleted
        )
    }

    if (showDeleteDialog.value && selectedTodo.value != null) {
        AlertDialog(
            onDismissRequest = { showDeleteDialog.value = false },
            confirmButton = {
                TextButton(
                    onClick = DeleteTodoAction3(selectedTodo, showDeleteDialog, viewModel),
                    colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error)
                ) { Text("确定") }
            },
            dismissButton = { TextButton(onClick = { showDeleteDialog.value = false }) { Text("取消") } },
            title = { Text("删除待办") },
            text = { Text("确定要删除「${selectedTodo.value?.title}」吗？") }
        )
    }

    if (showRepeatDialog.value) {
        AlertDialog(
            onDismissRequest = { showRepeatDialog.value = false },
            confirmButton = { TextButton(onClick = saveLaunchAction(pendingTodoId, showRepeatDialog, viewModel, scope)) { Text("确定") } },
            dismissButton = { TextButton(onClick = { showRepeatDialog.value = false }) { Text("取消") } },
            title = { Text("提前完成") },
            text = { Text("这个重复待办还没到时间，确定现在完成本次吗？") }
        )
    }

    if (showHideDialog.value && pendingHide.value != null) {
        AlertDialog(
            onDismissRequest = { showHideDialog.value = false },
            confirmButton = { TextButton(onClick = { scope.launch(block = HideTodoAction(viewModel, pendingHide, showHideDialog)) }) { Text("隐藏") } },
            dismissButton = { TextButton(onClick = { showHideDialog.value = false }) { Text("取消") } },
            title = { Text("隐藏待办") },
            text = { Text("隐藏后只在隐私空间中显示") }
        )
    }
}

/** Accent of an open todo by priority: 2 high, 1 medium, 0 low. */
private fun priorityColor(priority: Int): Color = when (priority) {
    // Only 2 and 1 have their own colours; else catches 0 and any other value, so a priority of 3
    // or -1 gets the low-priority colour.
    2 -> Color(0xFFE53935)
    1 -> Color(0xFFFFA000)
    else -> Color(0xFF43A047)
}

/** An open todo: the circle completes it, a tap edits it, a long press asks to hide it. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TodoItemCard(
    todo: TodoEntity,
    categories: List<Category>,
    onClick: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit
) {
    val due = try { LocalDate.parse(todo.dueDate) } catch (e: Exception) { null }
    val overdue = due != null && due.isBefore(LocalDate.now())
    // A plain tap runs onEdit and a long press runs onDelete; onClick goes only to the circle
    // inside the content.
    Card(
        modifier = Modifier.fillMaxWidth().combinedClickable(onClick = onEdit, onLongClick = onDelete),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        // The content is built as a ColumnScope function and invoked with the card's scope.
        TodoItemCardContent(onClick, todo.note, todo, priorityColor(todo.priority), overdue)(this)
    }
}

/** A completed todo: the box un-completes it, a tap edits it. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CompletedTodoItemCard(
    todo: TodoEntity,
    categories: List<Category>,
    onToggle: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth().combinedClickable(onClick = onEdit, onLongClick = onDelete),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    ) {
        CompletedTodoItemCardContent(onToggle, todo, categories.find { it.id == todo.categoryId })(this)
    }
}

/** Swiping the row left uncovers a delete button; half way or more keeps it open. */
@Composable
fun SwipeToDeleteTodo(onDelete: () -> Unit, content: @Composable () -> Unit) {
    val scope = rememberCoroutineScope()
    // Horizontal offset of the foreground in pixels; 0 is closed and negative values slide it
    // left.
    val offset = remember { Animatable(0f) }
    val revealed = remember { mutableStateOf(false) }
    // The button width in pixels depends on density, so at density 3.0 it is 216 px, and the drag
    // is bounded at its negative.
    val actionWidth = with(LocalDensity.current) { 72.dp.toPx() }
    Box(Modifier.fillMaxWidth()) {
        // matchParentSize makes the background as big as the row content without affecting the
        // row's size, and the button sits at the right end.
        Box(Modifier.matchParentSize(), contentAlignment = Alignment.CenterEnd) {
            // Closing happens before onDelete, so a row reused for another item does not stay slid
            // open.
            IconButton(onClick = {
                scope.launch(block = AnimateToZero(offset))
                revealed.value = false
                onDelete()
            }) {
                Icon(Icons.Default.Delete, contentDescription = "删除", tint = MaterialTheme.colorScheme.error)
            }
        }
        // Drawn after the background box, so the content covers the delete button until it is
        // dragged aside.
        Box(
            Modifier
                .offset { IntOffset(offset.value.roundToInt(), 0) }
                .pointerInput(Unit) { dragGestureEffect(this, scope, offset, -actionWidth, revealed) }
        ) {
            content()
        }
    }
}
