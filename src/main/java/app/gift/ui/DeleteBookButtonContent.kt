/*
 * Composable content that shows a delete TextButton only for books that are not system books.
 */
package app.gift.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.norrano.zltx.model.GiftBookWithStats

private class DeleteBookButtonContent(
    private val isSystemBook: Boolean,
    private val showConfirm: MutableState<Boolean>,
    private val selectedBook: MutableState<GiftBookWithStats?>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // For system books nothing is emitted, so the dialog has no delete button.
        if (!isSystemBook) {
            // The click action is built once for this composable's position and keeps these two
            // state objects.
            TextButton(
                onClick = remember { ResetDialogAction(showConfirm, selectedBook) },
                content = TextButtonComposables.deleteLabel,
            )
        }
    }
}
