/*
 * Click action that deletes the held category by its id through the view model, then sets the
 * shared state to null.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.Category
import com.norrano.zltx.viewmodel.MainViewModel

class CategoryDeleteAction(
    private val model: MainViewModel,
    private val category: Category,
    private val state: MutableState<Category?>
) : Function0<Unit> {
    override fun invoke() {
        val id = category.id
        model.deleteCategory(id)
        state.value = null
    }
}
