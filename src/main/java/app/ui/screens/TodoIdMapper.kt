package app.ui.screens

import com.norrano.zltx.data.local.TodoEntity

/**
 * Has no state, so one shared instance serves every caller.
 */
object TodoIdMapper : (TodoEntity) -> String {
    override fun invoke(entity: TodoEntity): String {
        return entity.id
    }
}
