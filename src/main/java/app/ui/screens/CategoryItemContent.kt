/*
 * Renders one category tab in a lazy list slot. The category at the given index becomes a
 * CategoryTab, marked selected when its id equals selectedId, and a click selects it through the
 * view model.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norrano.zltx.model.Category
import com.norrano.zltx.viewmodel.MainViewModel

internal class CategoryItemContent(
    private val categories: List<Category>,
    private val categoryOrder: List<Category>,
    private val showIcons: Boolean,
    private val selectedId: Long,
    private val viewModel: MainViewModel
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must lie within categories; an out-of-range index throws.
        val category = categories[index]
        // The last-position check uses categoryOrder, not categories. With five entries in
        // categoryOrder, only index 4 gets the wider 12dp end padding.
        val isLast = index == categoryOrder.lastIndex
        CategoryTab(
            text = if (showIcons) "${category.icon} ${category.name}" else category.name,
            selected = selectedId == category.id,
            onClick = SelectHomeCategoryAction2(viewModel, category),
            modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = if (isLast) 12.dp else 8.dp, bottom = 8.dp)
        )
    }
}
