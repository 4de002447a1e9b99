/*
 * Adds items to a lazy list: first one AllFilterItem for the current selectedId, then one item per
 * category, each drawn by CategoryItemContent.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope

import com.norrano.zltx.model.Category
import com.norrano.zltx.viewmodel.MainViewModel

class CategoryRow(
    private val categories: List<Category>,
    private val selectedId: Long,
    private val viewModel: MainViewModel,
    private val enabled: Boolean,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
    scope.item {
        AllFilterItem(viewModel, selectedId)()
    }

    // The count is categories.size, so an empty list gives only the leading item.
    scope.items(categories.size) { index ->
        with(CategoryItemContent(categories, categories, enabled, selectedId, viewModel)) { invoke(index) }
        }
    }
}
