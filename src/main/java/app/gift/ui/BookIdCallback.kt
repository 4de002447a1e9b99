/*
 * Adapts a no-argument click into a selection call that carries the captured book's id.
 */
package app.gift.ui

import com.norrano.zltx.model.GiftBookWithStats

internal class BookIdCallback(
    private val onSelect: (String) -> Unit,
    private val book: GiftBookWithStats,
) : () -> Unit {
    override fun invoke() {
        onSelect.invoke(book.id)
    }
}
