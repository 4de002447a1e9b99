/*
 * Turns a list position into a mapped value by applying mapper to that item; an out-of-range index
 * throws from items[index].
 */
package app.ui.screens

class IndexedListMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? {
        return mapper.invoke(items[index])
    }
}
