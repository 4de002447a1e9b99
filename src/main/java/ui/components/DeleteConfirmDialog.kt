/*
 * Confirmation dialog that names the event's title. It deletes nothing itself: the confirm button
 * calls onConfirm, and both the cancel button and an outside dismissal call onDismiss.
 */
package ui.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.norrano.zltx.model.Event

/** Asks before an event is deleted. */
@Composable
fun DeleteConfirmDialog(event: Event, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("删除事件") },
        text = { Text("确定删除「${event.title}」吗？") },
        confirmButton = { TextButton(onClick = onConfirm) { Text("删除") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } },
    )
}
