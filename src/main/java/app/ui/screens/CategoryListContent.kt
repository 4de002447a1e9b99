/*
 * Supplies lazy list content for categories, plus a separate row composable for managing one
 * category. CategoryListContent is passed where a LazyListScope builder lambda is expected. When
 * invoked, it registers one lazy item per category and hands each index, with the shared selected
 * and draft states, to CategoryItemContent2. CategoryManageItem lays out one clickable row with a
 * trailing icon button.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.Category
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class CategoryListContent(
    private val categories: List<Category>,
    private val selectedCategory: MutableState<Category?>,
    private val draftCategory: MutableState<Category?>
) : Function1<LazyListScope, Unit> {

    override fun invoke(p1: LazyListScope) {
        val categoryList = categories
        // Keys come from category ids, so ids must be unique within the list, since Compose
        // rejects duplicate keys. Stable keys also keep item state attached to the same category
        // when the list changes.
        p1.items(
            count = categoryList.size,
            key = { index -> categoryList[index].id },
            contentType = { null },
            itemContent = { index ->
                CategoryItemContent2(
                    categories = categoryList,
                    selectedState = selectedCategory,
                    editState = draftCategory
                )(this, index)
            }
        )
    }
}

/** One category row: tapping the row or its delete icon asks to delete the category. */
@Composable
fun CategoryManageItem(cat: Category, onSetDefault: () -> Unit, onEdit: () -> Unit) {
    // Tapping the row outside the icon calls onSetDefault. Because padding comes after clickable,
    // the padded area is tappable too.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onSetDefault).padding(horizontal = 16.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text("${cat.icon} ${cat.name}", fontSize = 16.sp, modifier = Modifier.weight(1f))
        // The icon button calls onEdit, and its click is consumed by the button rather than the
        // row's onSetDefault.
        IconButton(onClick = onEdit) { Icon(Icons.Filled.Delete, contentDescription = "删除") }
    }
}
