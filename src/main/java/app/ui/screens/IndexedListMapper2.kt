/*
 * Returns mapper's result for the item at the given index.
 */
package app.ui.screens

internal class IndexedListMapper2(
    private val mapper: NullResultFunction,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = mapper(items[index])
}
