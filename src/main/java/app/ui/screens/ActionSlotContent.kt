/*
 * Renders SwipeToDeleteTodo around the stored content, handing the held dismiss callback over as
 * its onDelete.
 */
package app.ui.screens

import androidx.compose.runtime.Composable

/**
 * 重组时重新调用滑动删除组件。
 */
private class ActionSlotContent(
    private val onDismiss: () -> Unit,
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        SwipeToDeleteTodo(onDelete = onDismiss, content = content)
    }
}
