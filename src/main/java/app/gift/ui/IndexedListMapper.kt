/*
 * Looks up the record at the given index and returns whatever ReturnKeyMapper yields for it; an
 * out-of-range index throws.
 */
package app.gift.ui

import com.norrano.zltx.data.local.GiftRecordWithBook

internal class IndexedListMapper(
    private val mapper: ReturnKeyMapper,
    private val items: List<GiftRecordWithBook>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return mapper.invoke(items[index])
    }
}
