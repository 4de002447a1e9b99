/*
 * Maps a list index to the mapper's result for that element.
 */
package app.gift.ui

private class IndexedItemMapper3(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        // An index outside the list's range throws.
        return mapper(items[p1])
    }
}
