/*
 * Renders one category tab inside a lazy list item. It shows as selected only when
 * selectedCategoryId is 0L, and clicking it runs SelectHomeCategoryAction with the view model.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norrano.zltx.viewmodel.MainViewModel

internal class AllFilterItem(
    private val viewModel: MainViewModel,
    private val selectedCategoryId: Long,
) {
    @Composable operator fun invoke() {
        CategoryTab(
            text = "全部",
            selected = selectedCategoryId == 0L,
            onClick = SelectHomeCategoryAction(viewModel),
            modifier = Modifier.padding(start = 12.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
        )
    }
}
