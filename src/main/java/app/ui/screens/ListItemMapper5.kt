/*
 * Looks up the item at an index and returns the mapper's result for it.
 */
package app.ui.screens

class ListItemMapper5(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(i: Int): Any? {
        val item = this.items[i]
        return this.mapper(item)
    }
}
