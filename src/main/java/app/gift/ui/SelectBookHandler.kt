/*
 * Stores the chosen book in selectedBook, then sets showDetail to true, so the selection is
 * already set when the detail flag turns on.
 */
package app.gift.ui

import com.norrano.zltx.model.GiftBookWithStats

// 선택한 장부를 기억하고 상세 화면을 연다
private class SelectBookHandler(
    val selectedBook: androidx.compose.runtime.MutableState<GiftBookWithStats?>,
    val showDetail: androidx.compose.runtime.MutableState<Boolean>
) : (GiftBookWithStats) -> Unit {
    override fun invoke(book: GiftBookWithStats) {
        selectedBook.value = book
        showDetail.value = true
    }
}
