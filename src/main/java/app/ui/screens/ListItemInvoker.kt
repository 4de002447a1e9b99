/*
 * Looks up items[index], applies mapper to it, and throws for an index outside the list.
 */
package app.ui.screens

class ListItemInvoker(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return mapper.invoke(items[index])
    }
}
