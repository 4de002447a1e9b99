/*
 * Maps a Category to its id for use as a key selector, and ID_SELECTOR is one shared instance.
 */
package app.ui.screens

import com.norrano.zltx.model.Category

/**
 * Selects category ID
 */
class CategoryIdSelector : (Category) -> Any? {
    companion object {
        val ID_SELECTOR = CategoryIdSelector()
    }
    
    override fun invoke(category: Category): Any? {
        return category.id
    }
}
