/*
 * Returns the transform's result for the item at the given index; an index outside the list
 * throws.
 */
package app.ui.screens

internal class IndexedItemMapper14(
    private val transform: (Any) -> Any?,
    private val items: List<Any>
) : Function1<Int, Any?> {

    override fun invoke(p1: Int): Any? {
        return transform(items[p1])
    }
}
