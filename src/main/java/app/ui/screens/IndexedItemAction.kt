/*
 * Turns an index into a mapped value by reading items[index]; an out-of-range index throws.
 */
package app.ui.screens

/**
 * 按索引取出列表项并交给 mapper
 */
class IndexedItemAction<T>(
    private val mapper: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return mapper(items[index])
    }
}
