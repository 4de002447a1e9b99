/*
 * Returns an index-to-key lambda; an out-of-range index throws from the list lookup.
 */
package app.ui.screens

fun <T> IndexedItemMapper13(mapper: (T) -> Any?, items: List<T>) = { index: Int -> mapper(items[index]) }
