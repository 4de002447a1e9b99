/*
 * Maps a list index to mapper's result for the element at that index; an index outside items
 * throws IndexOutOfBoundsException.
 */
package app.gift.ui

import kotlin.jvm.functions.Function1

private class ItemIndexMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        return mapper(items[index])
    }
}
