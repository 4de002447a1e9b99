/*
 * Shows a mistake's review status in a column: a fixed prompt line, an optional last-review date
 * line and the review count line.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.data.local.KidMistakeEntity
import androidx.compose.material3.Text
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class MistakeItemContent(private val mistake: KidMistakeEntity) {
    @Composable
    operator fun invoke() {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = "\u5b69\u5b50\u73b0\u5728\u8fd8\u8bb0\u5f97\u5417\uff1f",
                fontSize = 15.sp
            )
            // When lastReviewAt is null, both the spacer and the date line are skipped.
            mistake.lastReviewAt?.let { lastReviewAt ->
                val formatter01:SimpleDateFormat = SimpleDateFormat("", Locale.CHINA)
                // Date(long) reads lastReviewAt as milliseconds since the epoch.
                val dateText:String = formatter01.format(Date(lastReviewAt))
                // The 4 dp gap only appears above the date line, not above the count line.
                Spacer(Modifier.height(4.dp))
                Text(
                    text = ""+dateText,
                    fontSize = 12.sp,
                    color = Color(0xFF888780)
                )
            }
            // The count is turned into text by string concatenation, so a reviewCount of 3 shows
            // as "3".
            Text(
                text = "" + mistake.reviewCount + "",
                fontSize = 12.sp,
                color = Color(0xFF888780)
            )
        }
        return
    }
}
