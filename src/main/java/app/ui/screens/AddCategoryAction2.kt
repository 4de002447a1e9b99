/*
 * Adds a category from the dialog's input, then selects that category and closes the dialog. A
 * blank name does nothing and keeps the dialog open.
 */
package app.ui.screens

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.norrano.zltx.viewmodel.MainViewModel

internal class AddCategoryAction2(
    private val viewModel: MainViewModel,
    private val nameState: MutableState<String>,
    private val iconState: MutableState<String>,
    private val categoryIdState: MutableLongState,
    private val categoryIconState: MutableState<String>,
    private val dialogVisibleState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        if (nameState.value.isNotBlank()) {
            val icon = iconState.value.ifBlank { "📁" }
            viewModel.addCategory(nameState.value.trim(), icon)
            // Takes the last category as the new one, so addCategory must already have appended it
            // by the time this line runs.
            viewModel.categories.value.lastOrNull()?.also { newCat ->
                categoryIdState.longValue = newCat.id
                categoryIconState.value = newCat.icon
            }
            dialogVisibleState.value = false
        }
    }
}
