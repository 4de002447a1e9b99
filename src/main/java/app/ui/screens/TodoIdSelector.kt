package app.ui.screens

import com.norrano.zltx.data.local.TodoEntity

private object TodoIdSelector : Function1<TodoEntity, Any> {
    override fun invoke(entity: TodoEntity): Any {
        return entity.id
    }
}
