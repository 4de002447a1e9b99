package app.gift.ui

// Applies the mapper to the item found at the given index.
class IndexedItemMapper2(private val mapper: GiftRecordIdMapper, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return mapper(items[index])
    }
}
