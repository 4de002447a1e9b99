/*
 * Turns an index into mapper applied to the item at that index. An index outside items throws from
 * List.get.
 */
package app.ui.screens

class ListItemMapper6(
    val mapper: (Any?) -> Any?,
    val items: List<Any?>
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? = mapper(items[index])
}
