/*
 * Builds an index lookup that applies transform to items[index].
 */
package app.ui.screens

private fun indexedItem(items: List<*>, transform: (Any?) -> Any?): (Int) -> Any? = { index ->
    transform(items[index])
}
