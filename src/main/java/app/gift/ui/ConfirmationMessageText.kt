/*
 * Composable content for a delete dialog: it tells the user a system book cannot be deleted, or
 * otherwise asks to confirm deleting the book and all its records.
 */
package app.gift.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.GiftBookWithStats

private class ConfirmationMessageText(
    private val selectedBook: MutableState<GiftBookWithStats?>,
    private val isSystemBook: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // This throws if no book is selected, so a book must be set before this content is
        // composed.
        val book = selectedBook.value!!
        val text = if (isSystemBook) {
            "「${book.name}」是系统礼簿，不可删除。"
        } else {
            "确认删除「${book.name}」吗？\n礼簿及其中全部收礼记录将被删除，此操作不可撤销。"
        }
        Text(text = text)
    }
}
