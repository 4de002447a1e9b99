package app.gift.ui

import androidx.compose.runtime.MutableState

import com.norrano.zltx.viewmodel.GiftViewModel

/**
 * 정렬 모드 적용 후 책 상세 로드 + 다이얼로그 닫기
 */
class ApplySortAndLoadBook(
    val viewModel: GiftViewModel,
    val sortMode: String,
    val bookId: String,
    val dialogState: MutableState<Boolean>,
) : () -> Unit {
    /**
     * Fixed order: update the sort mode, load the book detail, then hide the dialog.
     */
    override fun invoke() {
        viewModel.updateSortMode(sortMode)
        viewModel.loadBookDetail(bookId)
        dialogState.value = false
    }
}
