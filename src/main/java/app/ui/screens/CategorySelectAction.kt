/*
 * Builds a callback that reports the captured category's id to onSelected.
 */
package app.ui.screens

import com.norrano.zltx.model.Category

fun CategorySelectAction(
    onSelected: (Long) -> Unit,
    category: Category
): () -> Unit = {
    onSelected(category.id)
}
