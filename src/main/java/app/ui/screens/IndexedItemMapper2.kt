/*
 * Looks up the item at an index and returns what the mapper makes of it; out-of-range indices
 * throw.
 */
package app.ui.screens

class IndexedItemMapper2(
    mapper: (Any) -> Any,
    private val items: List<Any>
): (Int) -> Any {
    private val mapper: (Any) -> Any = mapper

    override fun invoke(p1: Int): Any {
        val index = p1
        val item = items[index]
        return mapper(item)
    }
}
