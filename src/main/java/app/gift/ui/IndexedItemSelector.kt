package app.gift.ui

internal class IndexedItemSelector(
    private val mapper: BookIdSelector,
    private val items: List<*>,
) : (Int) -> Any? {
    /**
     * Applies mapper to the item at index; index must be in range.
     */
    override fun invoke(index: Int): Any? {
        return mapper.invoke(items[index])
    }
}
