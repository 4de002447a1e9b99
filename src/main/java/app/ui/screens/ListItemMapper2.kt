/*
 * Maps an index to the transformed item at that position in the list; an out-of-range index throws
 * from the list lookup.
 */
package app.ui.screens

private class ListItemMapper2(
    private val transform: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return transform.invoke(item)
    }
}
