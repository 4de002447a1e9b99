package app.gift.ui

import com.norrano.zltx.data.local.GiftRecordEntity

// Applies the mapper to the item found at the given index.
class IndexedItemMapper2(private val mapper: GiftRecordIdMapper, private val items: List<GiftRecordEntity>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return mapper(items[index])
    }
}
