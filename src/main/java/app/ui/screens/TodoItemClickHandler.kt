package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.SimpleTodoEntity
import com.norrano.zltx.viewmodel.MainViewModel

class TodoItemClickHandler(
    private val todo: SimpleTodoEntity,
    private val viewModel: MainViewModel,
    private val titleState: MutableState<String?>,
    private val longTitleFlag: MutableState<Boolean>,
) : kotlin.Function0<kotlin.Unit> {
    override fun invoke(): kotlin.Unit {
        // The limit is exclusive: a 12-character title toggles and a 13-character one does not;
        // length counts UTF-16 code units.
        if (todo.title.length > 12) {
            titleState.value = todo.title
            longTitleFlag.value = true
        } else {
            viewModel.toggleSimpleTodo(id = todo.id, isCompleted = !todo.isCompleted)
        }
        return Unit
    }
}
