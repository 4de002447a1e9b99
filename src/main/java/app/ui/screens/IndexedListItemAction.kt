/*
 * Maps an index to onSelect of the item at that index; an index out of range throws.
 */
package app.ui.screens

fun IndexedListItemAction(
    onSelect: NullReturningLambdaB,
    items: List<Any?>
): (Int) -> Any? = { onSelect(items[it]) }
