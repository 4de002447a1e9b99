/*
 * Renders recorded mistakes as rows, each showing an error-type badge, the mistake content and a ✕
 * control. Tapping ✕ only reports that entity to onRemove. The list is a fixed constructor
 * parameter, so a row disappears only when the caller supplies a new list.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.data.local.KidMistakeEntity

/**
 * Draws a header, then one row per mistake in list order. An empty list shows only the header.
 */
// 设计 token（同 HomeworkCheckScreen）
private val titleColor = Color(0xFF5F5E5A)
/**
 * These two colors work as a pair: a pale badge background behind darker error-type text.
 */
private val badgeColor = Color(0xFFEEEDFE)
private val badgeTextColor = Color(0xFF534AB7)

class MistakeListItems(
    val mistakes: List<KidMistakeEntity>,
    val onRemove: (KidMistakeEntity) -> Unit
) {

    @Composable
    operator fun invoke() {

        Column(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 8.dp)
        ) {
            Text(
                text = "已记录",
                fontSize = 10.sp,
                color = titleColor
            )
            Spacer(modifier = Modifier.height(4.dp))
            // No key is supplied, so each row's composition is matched by its position in the list
            // rather than by the entity it shows.
            mistakes.forEach { mistake ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(5.dp))
                        .padding(horizontal = 8.dp, vertical = 5.dp),
                    verticalAlignment = Alignment.CenterVertically
                )
                {
                    // The badge wraps its text, so its width follows the length of errorType.
                    Box(
                        modifier = Modifier
                            .background(badgeColor, RoundedCornerShape(3.dp))
                            .padding(horizontal = 5.dp, vertical = 1.dp)
                    ) {
                        Text(
                            text = mistake.errorType,
                            fontSize = 9.sp,
                            color = badgeTextColor
                        )
                    }
                    Spacer(modifier = Modifier.width(6.dp))

                    // weight(1f) gives the content whatever width the badge, spacer and ✕ leave,
                    // which keeps ✕ at the row's end; long content wraps instead of pushing it
                    // out.
                    Text(
                        text = mistake.content,
                        fontSize = 11.sp,
                        color = Color(0xFF2C2C2A),
                        modifier = Modifier.weight(1f)
                    )
                    // clickable is applied before padding, so the 4dp padding lies inside the tap
                    // area and enlarges the touch target around the small glyph.
                    Text(
                        text = "✕",
                        fontSize = 11.sp,
                        color = Color(0xFFB4B2A9),
                        modifier = Modifier
                            .clickable { onRemove(mistake) }
                            .padding(4.dp)
                    )
                }
            }
        }
    }

}
