/*
 * Passes the item at the given index through the mapper; an out-of-range index throws.
 */
package app.ui.screens

class MappedItemAction(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = mapper.invoke(items[index])
}
