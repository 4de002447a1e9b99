/*
 * Turns a per-item action into an index-based one that returns its result.
 */
package app.ui.screens

internal fun <T> ListItemInvoker2(
    action: (T) -> Any?,
    items: List<T>
): (Int) -> Any? = { index ->
    val item = items[index]
    val result = action(item)
    result
}
