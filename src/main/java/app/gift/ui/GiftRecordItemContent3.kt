/*
 * Renders one gift record row with three parts: a grey circular avatar holding the giver's
 * initial, a middle column, and a trailing button. The middle column shows the giver, an optional
 * relation label and the book name above the formatted amount and a caller-supplied suffix. The
 * row only reads the GiftRecordWithBook. It passes the record's id to
 * GiftViewModel.restoreReminder when the button is tapped.
 */
package app.gift.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norrano.zltx.data.local.GiftRecordWithBook
import com.norrano.zltx.model.GiftUtils
import com.norrano.zltx.viewmodel.GiftViewModel

@Composable
fun GiftRecordItemContent3(book: GiftRecordWithBook, suffix: String, viewModel: GiftViewModel) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This is a fixed 36dp grey circle, and clip comes before background so the fill takes the
        // circular shape.
        Box(
            modifier = Modifier
                .size(36.dp)
                .clip(CircleShape)
                .background(Color(0xFF9E9E9E)),
            contentAlignment = Alignment.Center
        ) {
            // take(1) gives the first character, or an empty string for an empty name, which
            // leaves the circle blank.
            Text(
                book.giverName.take(1),
                color = Color.White,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
        Spacer(Modifier.width(10.dp))
        // weight(1f) lets this column take all width left after the avatar and button, which
        // pushes the button to the end.
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(book.giverName, fontSize = 13.sp, fontWeight = FontWeight.Medium)
                // With a null relationTag both spacers and the label are skipped, so the name is
                // followed directly by the book name.
                book.relationTag?.let {
                    Spacer(Modifier.width(4.dp))
                    Text(
                        relationLabel(it), fontSize = 11.sp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    Spacer(Modifier.width(4.dp))
                }
                Text(
                    "· ${book.bookName}",
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            // The caller supplies the suffix, and it is appended after the formatted amount with a
            // middle dot between them.
            Text(
                "${GiftUtils.formatAmount(book.amount)} · $suffix",
                fontSize = 11.sp,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        // Restores the reminder of this record on tap.
        TextButton(onClick = { viewModel.restoreReminder(book.id) }) {
            // Single line without wrapping, so the label stays on one line in narrow rows.
            Text(
                "已收礼",
                fontSize = 11.sp,
                maxLines = 1,
                softWrap = false,
                textAlign = TextAlign.Center,
                color = Color(0xFF03A9F4)
            )
        }
    }
}
