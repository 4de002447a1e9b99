/*
 * Turns an index into the mapped list item; an out-of-range index throws.
 */
package app.ui.screens

class IndexedItemMapper11(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? =
        mapper(
            items[index]
        )
}
