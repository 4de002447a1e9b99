/*
 * Turns an index into the category at that position, runs the action on it and returns the
 * action's result.
 */
package app.ui.screens

import com.norrano.zltx.model.Category

private class IndexedItemMapper7(
    private val items: List<Category>,
    private val action: (Category) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return action(item)
    }
}
