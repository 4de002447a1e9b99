/*
 * Turns an index into mapper applied to that list element; an out-of-range index throws from the
 * list lookup.
 */
package app.ui.screens

private class IndexedListMapper4<R>(
    private val mapper: (Any?) -> R,
    private val items: List<*>
) : (Int) -> R {
    override fun invoke(index: Int): R {
        return mapper(items[index])
    }
}
