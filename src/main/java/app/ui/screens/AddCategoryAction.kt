/*
 * Confirm handler for a new-category dialog. A blank name does nothing and leaves the dialog open.
 * Otherwise the category is added, the last category in the list becomes selected, and the dialog
 * closes.
 */
package app.ui.screens

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.norrano.zltx.viewmodel.MainViewModel

internal class AddCategoryAction(
    private val viewModel: MainViewModel,
    private val nameInput: MutableState<String>,
    private val iconInput: MutableState<String>,
    private val selectedId: MutableLongState,
    private val showDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        val name = nameInput.value
        if (name.isNotBlank()) {
            val trimmedName = name.trim()
            // A blank icon falls back to the folder emoji. For example, name "  Food " with icon
            // "" is added as "Food" with 📁.
            val icon = iconInput.value.ifBlank { "📁" }
            viewModel.addCategory(trimmedName, icon)
            // If the category list is empty, selectedId keeps its old value.
            viewModel.categories.value.lastOrNull()?.let { newCategory ->
                selectedId.longValue = newCategory.id
            }
            showDialog.value = false
        }
    }
}
