/*
 * Maps the item at the given list index through the mapper, and an out-of-range index throws.
 */
package app.ui.screens

class IndexedMapper2(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper(item)
    }
}
