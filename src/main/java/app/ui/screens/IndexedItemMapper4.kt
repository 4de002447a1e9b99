/*
 * Function object returning the mapper's result for the item at an index.
 */
package app.ui.screens

class IndexedItemMapper4(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = mapper(items[index])
}
