/*
 * Turns a list position into a mapped element.
 */
package app.ui.screens

class IndexedMapper<T, R>(
    private val mapper: kotlin.Function1<T, R>,
    private val items: List<T>,
) : Function1<kotlin.Int, R> {
    override fun invoke(p1: kotlin.Int): R {
        // An index outside 0 until items.size throws from the list lookup before mapper runs.
        return items[p1].let(mapper)
    }
}
