/*
 * Returns the transformed item at a list index; an index outside the list throws.
 */
package app.gift.ui

internal class IndexedItemLambda(
    private val transform: (Any) -> Any,
    private val items: List<Any>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = transform(items[index])
}
