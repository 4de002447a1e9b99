/*
 * Renders one review row for a subject. The row shows a display name looked up by key, then a
 * weighted column with the key, a one-line description and an optional warning, then a pill with
 * the number of mistakes in the list. All inputs are plain values, so the row keeps no state of
 * its own and redraws whenever the caller passes new ones.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norrano.zltx.data.local.KidMistakeEntity

/**
 * Background and text colours of the mistake count pill.
 */
private val MistakeCountBackground = Color(0xFFFCEBEB)
private val MistakeCountColor = Color(0xFFA32D2D)

@Composable
fun ReviewSubjectItem(
    subjectNames: Map<String, String>,
    subjectKey: String,
    mistakes: List<KidMistakeEntity>,
    description: String,
    allReviewed: Boolean
) {
    Row(
        modifier = Modifier.padding(14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A subject key that is missing from subjectNames gives an empty label instead of failing.
        Text(subjectNames[subjectKey] ?: "", fontSize = 18.sp)
        Spacer(Modifier.width(8.dp))
        // Weight 1f gives this column all the leftover width, which pushes the count pill to the
        // end of the row.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(subjectKey, fontSize = 13.sp, fontWeight = FontWeight(500))
            // maxLines = 1 cuts a long description to a single line, so it cannot make the row
            // taller.
            Text(description, fontSize = 10.sp, color = Color(0xFF888780), maxLines = 1)
            // The warning line appears only when allReviewed is false.
            if (!allReviewed) {
                Text("⚠️ 含抽查未过", fontSize = 9.sp, color = Color(0xFFA32D2D))
            }
        }
        // Mistake count pill
        Text(
            "${mistakes.size}",
            modifier = Modifier
                .background(MistakeCountBackground, RoundedCornerShape(999.dp))
                .padding(horizontal = 8.dp, vertical = 2.dp),
            color = MistakeCountColor,
            fontSize = 10.sp
        )
        // A 4dp gap follows the count pill. The pill's 999dp radius is more than half its height,
        // so both ends are fully round, and an empty mistakes list shows 0.
        Spacer(Modifier.width(4.dp))
        Text("", fontSize = 11.sp, color = Color(0xFFB4B2A9))
    }
}
