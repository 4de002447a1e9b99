package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.TodoEntity

class TodoSelectAction(
    val todo: TodoEntity,
    val selectedId: MutableState<String?>,
    val showSheet: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // Hidden todos cannot be selected
        if (!todo.isHidden) {
            selectedId.value = todo.id
            showSheet.value = true
        }
    }
}
