/*
 * Maps a list position to its item through mapper, and an out-of-range index throws.
 */
package app.ui.screens

class IndexedItemMapper10(
    val mapper: (Any?) -> Any,
    val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any {
        val item = items[index]
        return mapper(item)
    }
}
