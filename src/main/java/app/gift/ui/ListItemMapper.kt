package app.gift.ui

// Looks up the item at the given index and passes it to the mapper.
class ListItemMapper(private val mapper: (Any?) -> Any?,
    private val items: List<Any?>) : (Any?) -> Any? {
    /**
     * The index must be a Number, or the cast throws. Fractions are truncated, and an out-of-range
     * index throws.
     */
    override  fun invoke(index: Any?): Any? = mapper(items[(index as Number).toInt()])
}
