/*
 * Maps a list position to a value by taking the record at that index and running it through the
 * mapper; an out-of-range index throws.
 */
package app.gift.ui

import com.norrano.zltx.data.local.GiftRecordEntity

class IndexedItemMapper(
    private val mapper: (GiftRecordEntity) -> Any?,
    private val items: List<GiftRecordEntity>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val r = items[index]
        return mapper(r)
    }
}
