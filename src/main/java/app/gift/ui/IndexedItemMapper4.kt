/*
 * Maps a list position to the mapper's result for that item; with NoOpFunction, every in-range
 * index gives null.
 */
package app.gift.ui

internal class IndexedItemMapper4(
    private val mapper: NoOpFunction,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return mapper.invoke(items[index])
    }
}
