/*
 * Draws one timeline row for a gift record. The row holds a name with a date and notes caption, an
 * overdue-day counter, a return-status badge, a direction tag, the amount, and an overflow menu.
 * The caller owns menuExpanded: the icon button sets it to true, the dropdown's dismiss request
 * sets it to false, and the same object goes to TimelineMenuContent along with onEdit and
 * onDelete. canReturn gates both the overdue counter and the pending badge, but the returned badge
 * depends only on hasReturnedGift. The string fields recordType, direction and giftType pick which
 * texts and colors appear.
 */
package app.gift.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norrano.zltx.data.local.GiftRecordWithBook
import com.norrano.zltx.model.GiftUtils

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale

// 타임라인 항목(한 줄)
@Composable
internal fun GiftTimelineItem(
    book: GiftRecordWithBook,
    canReturn: Boolean,
    menuExpanded: androidx.compose.runtime.MutableState<Boolean>,
    onEdit: () -> Unit,
    onDelete: () -> Unit
) {
    // The outer padding gives each row its spacing; all content sits in the single Row below.
    Column(
        modifier = Modifier
            .padding(horizontal = 10.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // GIFT records show the book name; other records show the description, falling back to
            // bookName when the description is null.
            val displayedName = if (book.recordType == "GIFT") book.bookName else (book.description ?: book.bookName)
            // GIFT records show bookDate as stored. Other records format createdAt as epoch
            // milliseconds, e.g. a record created March 5 at 14:07 shows 03-05 14:07.
            val displayedDateTime = if (book.recordType == "GIFT") {
                book.bookDate
            } else {
                // A new formatter is built on every recomposition, so no formatter instance is
                // shared between calls.
                val formatter = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
                formatter.format(Date(book.createdAt))
            }
            // weight(1f) lets the name and caption take the leftover width, which keeps the
            // badges, amount and menu pinned to the right end.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = displayedName,
                    fontWeight = FontWeight.Medium,
                    fontSize = 14.sp
                )
                // Notes are appended only when they are non-null and non-blank; whitespace-only
                // notes fall to the date-only caption.
                if (!book.notes.isNullOrBlank()) {
                    Text(
                        text = " · $displayedDateTime · ${book.notes}",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 10.sp,
                    )
                } else {
                    Text(
                        text = " · $displayedDateTime",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 10.sp,
                    )
                }
            }
            // The counter applies only to received records not yet returned, and only when the
            // caller allows returns.
            if (canReturn && book.direction == "RECEIVE" && !book.hasReturnedGift) {
                // -1 when the book date cannot be parsed
                val days = try {
                    // LocalDate.parse accepts only ISO yyyy-MM-dd text; any other format throws
                    // and the catch yields -1.
                    val bookDate = LocalDate.parse(book.bookDate)
                    val today = LocalDate.now()
                    // The result is positive when bookDate is in the past, e.g. a date 45 days ago
                    // gives 45. Future dates give negative values.
                    ChronoUnit.DAYS.between(bookDate, today)
                } catch (_: Exception) {
                    -1L
                }
                // The check is strictly greater than 30, so exactly 30 days stays hidden, and so
                // do the -1 fallback and future dates.
                if (days > 30) {
                    // The day count is embedded in the label, e.g. 45 gives 已45天.
                    val daysText = "已${days}天"
                    Text(
                        text = daysText,
                        color = Color(0xFFE24B4A),
                        fontSize = 9.sp
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }
            }
            // Every direction except GIVE gets a status badge, including unexpected values.
            if (book.direction != "GIVE") {
                // The returned badge shows whether or not canReturn is set.
                if (book.hasReturnedGift) {
                    Text(
                        text = "已回礼",
                        modifier = Modifier
                            .background(Color(0xFFE1F5EE), RoundedCornerShape(4.dp))
                            .padding(horizontal = 4.dp, vertical = 1.dp),
                        color = Color(0xFF1D9E75),
                        fontSize = 9.sp
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                } else if (canReturn) {
                    Text(
                        text = "待回礼",
                        modifier = Modifier
                            .background(Color(0xFFFCEBEB), RoundedCornerShape(4.dp))
                            .padding(horizontal = 4.dp, vertical = 1.dp),
                        color = Color(0xFFE24B4A),
                        fontSize = 9.sp
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }
            }
            // GIVE gets its own label and colors; every other direction falls to the receive
            // style.
            Text(
                text = if (book.direction == "GIVE") "随" else "收",
                modifier = Modifier
                    .background(
                        color = if (book.direction == "GIVE") Color(0xFFFAECE7) else Color(0xFFE1F5EE),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(horizontal = 5.dp, vertical = 1.dp),
                color = if (book.direction == "GIVE") Color(0xFFD85A30) else Color(0xFF1D9E75),
                fontSize = 9.sp
            )
            Spacer(modifier = Modifier.width(4.dp))
            // ITEM gifts show a fixed label in place of a sum; all other gift types format amount
            // through GiftUtils.formatAmount. The text color follows the same GIVE test as the
            // tag.
            Text(
                text = if (book.giftType == "ITEM") "实物" else GiftUtils.formatAmount(book.amount),
                color = if (book.direction == "GIVE") Color(0xFFD85A30) else MaterialTheme.colorScheme.primary,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold
            )
            // The Box anchors the DropdownMenu to the icon button's position.
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // Tapping sets the caller-owned state to true; menuIconContent supplies the icon.
                IconButton(
                    onClick = { menuExpanded.value = true },
                    modifier = Modifier.size(28.dp)
                ) {
                    menuIconContent()
                }
                // Visibility tracks menuExpanded, and a dismiss request such as an outside tap
                // sets it back to false.
                DropdownMenu(
                    expanded = menuExpanded.value,
                    onDismissRequest = { menuExpanded.value = false }
                ) {
                    // The menu content gets the same state object the row uses, together with the
                    // edit and delete callbacks.
                    TimelineMenuContent(
                        onEdit = onEdit,
                        onDelete = onDelete,
                        menuExpanded = menuExpanded
                    )
                }
            }
        }
    }
}
