/*
 * Turns a GiftRecordWithBook into its id as an untyped key; the companion holds one shared
 * instance.
 */
package app.gift.ui

import com.norrano.zltx.data.local.GiftRecordWithBook

class BookIdSelector : (GiftRecordWithBook) -> Any {
    override fun invoke(book: GiftRecordWithBook): Any {
        return book.id
    }

    companion object {
        val ID_SELECTOR: BookIdSelector = BookIdSelector()
    }
}
