/*
 * Maps the item at a given index; an out-of-range index throws.
 */
package app.ui.screens

class IndexedItemMapper(val mapper: (Any?) -> Any?, val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return mapper(items[index])
    }
}
