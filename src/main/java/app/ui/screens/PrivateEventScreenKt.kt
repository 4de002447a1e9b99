package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.compose.foundation.layout.width
import androidx.navigation.NavController
import app.util2.navigateSafely
import app.util2.navigateWithFrequency
import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.model.Event
import com.norrano.zltx.viewmodel.MainViewModel
import ui.components.DeleteConfirmDialog
import java.time.LocalDate

/**
 * Wraps the menu in an elevated card dialog. The content function takes onReminderToggle before
 * onDelete, so this call swaps those two arguments relative to its own parameter order.
 */
@Composable
fun PrivateActionMenuDialog(event: Event, onUnprivacy: () -> Unit, onEdit: () -> Unit, onDelete: () -> Unit, onReminderToggle: () -> Unit, onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        Card(shape = RoundedCornerShape(14.dp), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface), elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)) {
            PrivateActionMenuContent(event, onUnprivacy, onEdit, onReminderToggle, onDelete)
        }
    }
}

/** The privacy space's event menu: un-private, edit, reminder on/off, delete. */
@Composable
fun PrivateActionMenuContent(event: Event, onUnprivacy: () -> Unit, onEdit: () -> Unit, onReminderToggle: () -> Unit, onDelete: () -> Unit) {
    Column(Modifier.width(240.dp).padding(vertical = 8.dp)) {
        Text(event.title, Modifier.padding(horizontal = 20.dp, vertical = 10.dp), fontSize = 16.sp, maxLines = 1)
        // The reminder label follows the event's state at composition: reminderEnabled true gives
        // the "turn off" text, false the "turn on" text. Delete is drawn after this loop because
        // it alone uses the error colour.
        for ((label, action) in listOf("取消隐私" to onUnprivacy, "编辑" to onEdit, (if (event.reminderEnabled) "关闭提醒" else "开启提醒") to onReminderToggle)) {
            Text(label, Modifier.fillMaxWidth().clickable(onClick = action).padding(horizontal = 20.dp, vertical = 12.dp), fontSize = 15.sp)
        }
        Text("删除", Modifier.fillMaxWidth().clickable(onClick = onDelete).padding(horizontal = 20.dp, vertical = 12.dp), color = MaterialTheme.colorScheme.error, fontSize = 15.sp)
    }
}

@Composable
fun PrivateEventScreen(navController: NavController, viewModel: MainViewModel) {
    // The activity's lifecycle, not the nav entry's: popping or covering this entry also stops the
    // entry, while only the app going to the background stops the activity.
    val lifecycleOwner = LocalContext.current as LifecycleOwner
    // Nothing here resets the flag to false, so once it is set the screen stays locked until it is
    // left through navigation.
    val needsVerification = remember { mutableStateOf(false) }
    DisposableEffect(lifecycleOwner) {
        // Leaving the screen in the background locks the private content again
        val observer = LifecycleEventObserver { _, lifecycleEvent ->
            if (lifecycleEvent == Lifecycle.Event.ON_STOP) {
                needsVerification.value = true
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    // LaunchedEffect(Unit) navigates once while this branch stays composed. popUpTo with inclusive
    // removes "private_events" from the back stack, so pressing back from verification cannot
    // return to the unlocked list. The early return draws only a background, so no private item is
    // shown while navigation is pending.
    if (needsVerification.value) {
        LaunchedEffect(Unit) {
            navController.navigateSafely("password_verify") {
                popUpTo("private_events") { inclusive = true }
            }
        }
        Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background))
        return
    }
    val privateEvents = viewModel.getPrivateEvents()
    val contextMenuEvent = remember { mutableStateOf(null as Event?) }
    val deleteConfirmEvent = remember { mutableStateOf(null as Event?) }
    val hiddenTodos = remember { mutableStateOf(emptyList<TodoEntity>()) }
    LaunchedEffect(Unit) { hiddenTodos.value = viewModel.getHiddenTodos() }
    // Until data is loaded, a plain background stands in for the list, so the empty-state hint
    // does not flash before the real content arrives.
    if (!viewModel.dataLoaded.value) {
        Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background))
        return
    }
    val event = contextMenuEvent.value
    if (event != null) {
        // The lambdas follow the dialog's order: unprivacy, edit, delete, reminder, dismiss. Each
        // one clears contextMenuEvent. Delete does not delete here; it moves the event into
        // deleteConfirmEvent, so the confirmation dialog appears on the next composition.
        PrivateActionMenuDialog(event, { viewModel.togglePrivacy(event.id); contextMenuEvent.value = null }, { val route = "event_edit/${event.id}"; navController.navigateWithFrequency(route) {}; contextMenuEvent.value = null }, { contextMenuEvent.value = null; deleteConfirmEvent.value = event }, { viewModel.toggleReminder(event.id); contextMenuEvent.value = null }, { contextMenuEvent.value = null })
    }
    val event2 = deleteConfirmEvent.value
    if (event2 != null) {
        // The event is deleted only on confirm, and cancel just clears the holder.
        DeleteConfirmDialog(event2, { viewModel.deleteEvent(event2.id); deleteConfirmEvent.value = null }, { deleteConfirmEvent.value = null })
    }
    Scaffold { paddingValues ->
        Column(Modifier.fillMaxSize().padding(paddingValues)) {
            val isNotEmpty2 = hiddenTodos.value.isNotEmpty()
            val isNotEmpty = privateEvents.isNotEmpty()
            if (isNotEmpty || isNotEmpty2) {
                LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(vertical = 4.dp)) {
                    // The builder returns a block that is invoked on the LazyColumn's
                    // LazyListScope receiver.
                    LazyColumnEventsTodosBuilder(isNotEmpty, privateEvents, isNotEmpty2, viewModel, navController, contextMenuEvent, deleteConfirmEvent, hiddenTodos)(this)
                }
            } else {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Icon(Icons.Filled.Lock, null, Modifier.size(64.dp), MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f))
                        Spacer(Modifier.height(16.dp))
                        Text("暂无隐私内容", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 16.sp)
                        Spacer(Modifier.height(8.dp))
                        Text("在首页长按事件选择\"设为隐私\"，或在待办页长按隐藏待办", color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f), fontSize = 13.sp)
                    }
                }
            }
        }
    }
}

@Composable
fun HiddenTodoItem(todo: TodoEntity, onClick: () -> Unit, onContentClick: () -> Unit) {
    val today = LocalDate.now()
    val due = try {
        LocalDate.parse(todo.dueDate)
    } catch (e: Exception) {
        null
    }
    val isAutoCompletedOverdue = due != null && due.isBefore(today) && !todo.isCompleted
    val isGray = todo.isCompleted || isAutoCompletedOverdue
    val todoTextColor = if (isGray) Color.Gray.copy(alpha = 0.6f) else MaterialTheme.colorScheme.onSurface
    // The whole card uses onClick, while onContentClick goes to the content block, which is
    // invoked on the card's ColumnScope.
    Card(Modifier.fillMaxWidth().padding(12.dp, 3.dp).clickable { onClick() }, colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface), elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)) {
        HiddenTodoItemContent(todo, isAutoCompletedOverdue, isGray, onContentClick, todoTextColor, due)(this)
    }
}
