/*
 * Thin wrapper that forwards a record, its three action callbacks and the highlight flag unchanged
 * to TimelineItem.
 */
package app.gift.ui

import androidx.compose.runtime.Composable
import com.norrano.zltx.data.local.GiftRecordWithBook

// ============================================
// 记录条目内容（转调 TimelineItem）
// ============================================
@Composable
fun RecordItemContent(
    book: GiftRecordWithBook,
    onReturn: () -> Unit,
    onSnooze: () -> Unit,
    onIgnore: () -> Unit,
    isHighlighted: Boolean
) {
    TimelineItem(book = book, onReturn = onReturn, onSnooze = onSnooze, onIgnore = onIgnore, isHighlighted = isHighlighted)
}
