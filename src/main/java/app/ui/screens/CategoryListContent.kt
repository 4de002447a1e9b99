package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.Category

internal class CategoryListContent(
    private val categories: List<Category>,
    private val selectedCategory: MutableState<Category>,
    private val draftCategory: MutableState<Category>
) : Function1<LazyListScope, Unit> {

    override fun invoke(p1: LazyListScope) {
        val categoryList = categories
        // Keys come from each category's id, so item state follows the category when the list
        // changes. Every row shares the same selected and draft states.
        p1.items(
            count = categoryList.size,
            key = IndexedItemKeyMapper(CategoryIdSelector.INSTANCE, categoryList),
            contentType = IndexedItemMapper12(
                transform = ContentTypeHolder.ktGetContentType,
                items = categoryList
            ),
            itemContent = CategoryItemContent2(
                categories = categoryList,
                selectedCategory = selectedCategory,
                draftCategory = draftCategory
            )
        )
    }
}
