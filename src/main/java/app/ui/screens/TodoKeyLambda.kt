package app.ui.screens

import com.norrano.zltx.data.local.TodoEntity

object TodoKeyLambda : (TodoEntity) -> Any {

    override fun invoke(entity: TodoEntity): Any {
        return "todo_" + entity.id
    }
}
