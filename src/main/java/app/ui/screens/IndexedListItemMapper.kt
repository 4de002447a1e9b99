/*
 * Turns a list index into a value by looking up the item and passing it to mapper. An index
 * outside the list throws.
 */
package app.ui.screens

internal class IndexedListItemMapper(private val mapper: NullResultLambda2, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        val result = mapper(item)
        return result
    }
}
