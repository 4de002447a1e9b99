package app.ui.screens

import androidx.compose.runtime.Composable
import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.model.Category

            class TodoItemContent3(val entity: TodoEntity, val categories: List<Category>, val onEdit: () -> Unit, val onDelete: () -> Unit, val onToggle: () -> Unit, val flags: Int) : @Composable () -> Unit {
            @Composable
    override fun invoke() {
                    // The callbacks pass through unchanged, so the card decides when edit, delete
                    // and toggle fire.
                    CompletedTodoItemCard(entity, categories, onToggle = onToggle, onEdit = onEdit, onDelete = onDelete)
                }
            }
