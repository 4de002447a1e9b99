package app.ui.screens

import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.viewmodel.MainViewModel
import e4.g_2
import e4.k0_2
import kotlin.jvm.internal.Lambda

class TodoEntityAction(
    private val scope: k0_2,
    private val viewModel: MainViewModel,
    private val todo: TodoEntity
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        // Starts the block in scope; the two nulls are left to their defaults (mask 3).
        g_2.b(
            scope,
            null,
            null,
            ToggleTodoCompleteAction(
                viewModel,
                todo,
                null
            ),
            3
        )
    }
}
