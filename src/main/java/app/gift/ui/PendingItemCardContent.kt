/*
 * Lays out one row of a pending record inside a card column: a coloured circle with the giver's
 * first character, a middle column with giver, optional relation tag and book name above a detail
 * line with elapsed days, then an optional amount, a highlight badge and an overflow menu. The
 * caller supplies highlighted, daysAgo and fallbackText and owns the menuOpen state. The icon
 * button sets menuOpen to true, the menu's dismiss sets it to false, and GiftItemMenu receives the
 * same state.
 */
package app.gift.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.data.local.GiftRecordWithBook
import com.norrano.zltx.model.GiftUtils
import com.norrano.zltx.viewmodel.GiftViewModel

// Card body of a pending record: avatar initial, giver and book, amount, badge and overflow menu
@Composable
internal fun ColumnScope.PendingItemCardContent(
    book: GiftRecordWithBook,
    highlighted: Boolean,
    daysAgo: Int,
    fallbackText: String?,
    menuOpen: MutableState<Boolean>,
    viewModel: GiftViewModel,
) {
    // Start arrangement with centred alignment keeps the avatar, the text block and the trailing
    // items on one vertically centred line.
    Row(
        Modifier.fillMaxWidth().padding(12.dp),
        Arrangement.Start,
        Alignment.CenterVertically
    ) {
        Box(
            Modifier.size(36.dp).clip(CircleShape)
                .background(Color(0xFF534AB7)),
            Alignment.Center
        ) {
            // take(1) yields an empty string for an empty giverName, so the circle then shows no
            // letter instead of failing.
            Text(
                book.giverName.take(1),
                color = Color.White,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
        Spacer(Modifier.width(10.dp))

        // weight(1f) makes this column take the remaining width, which pushes the amount, badge
        // and menu to the trailing edge.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.Top) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    book.giverName,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                )
                // The tag and its two 4dp spacers appear only when relationTag is non-null;
                // otherwise the book name follows the giver directly.
                book.relationTag?.let {
                    Spacer(Modifier.width(4.dp))
                    Text(
                        relationLabel(it),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 11.sp
                    )
                    Spacer(Modifier.width(4.dp))
                }
                Text(
                    "· " + book.bookName,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            // For recordType "GIFT" the line shows the formatted amount; any other type shows
            // description, or fallbackText when description is null. Both end with the day count,
            // so daysAgo 3 ends in "已过3天". Highlighted records get red text.
            Text(
                if (book.recordType == "GIFT") "${GiftUtils.formatAmount(book.amount)} · 已过${daysAgo}天"
                else "${book.description ?: fallbackText} · 已过${daysAgo}天",
                color = if (highlighted) Color(0xFFE24B4A) else MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 11.sp
            )
        }

        // The trailing amount appears only for "GIFT" records, so rows of other types end at the
        // badge or the menu.
        if (book.recordType == "GIFT") {
            Text(
                GiftUtils.formatAmount(book.amount),
                color = Color(0xFFE24B4A),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
        // The badge and its leading spacer render only when highlighted is true.
        if (highlighted) {
            Spacer(Modifier.width(6.dp))
            Surface(shape = RoundedCornerShape(4.dp), color = Color(0xFFFCEBEB)) {
                Text(
                    "待回",
                    color = Color(0xFFFF7A30),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier.padding(horizontal = 6.dp, vertical = 1.dp)
                )
            }
        }

        // Wrapping the button and the DropdownMenu in one Box anchors the menu to the icon
        // button's position.
        Box {
            IconButton(
                { menuOpen.value = true },
                Modifier.size(28.dp),
                content = menuIconContent
            )
            // expanded reads menuOpen, so the menu's visibility follows whatever GiftItemMenu or
            // the dismiss lambda writes to that state.
            DropdownMenu(menuOpen.value, { menuOpen.value = false }) {
                GiftItemMenu(viewModel, book, menuOpen)
            }
        }
    }
}
