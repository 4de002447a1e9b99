/*
 * Click handler that passes the captured book's id to the selection callback each time it is
 * invoked.
 */
package app.gift.ui

import com.norrano.zltx.model.GiftBookWithStats

internal class BookIdClickLambda(
    private val onSelect: (String) -> Unit,
    private val book: GiftBookWithStats,
) : Function0<Unit> {
    override fun invoke() {
        onSelect(book.id)
    }
}
