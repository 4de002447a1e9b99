/*
 * Callable class that stores the chosen book in shared state and sets the details flag to true,
 * for use wherever a (GiftBookWithStats) -> Unit callback is expected.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.GiftBookWithStats

// ============================================
// 具名 (GiftBookWithStats) -> Unit 选择处理
// ============================================
class BookSelectionHandler(
    private val selectedBook: MutableState<GiftBookWithStats?>,
    private val showDetails: MutableState<Boolean>
) : (GiftBookWithStats) -> Unit {
    override fun invoke(book: GiftBookWithStats) {
        selectedBook.value = book
        showDetails.value = true
    }
}
