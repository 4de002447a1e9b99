/*
 * Draws a section header row with a small coloured dot, the title in that colour, and the item
 * count pushed to the far end. The caller passes the colour, count and title, and the row holds no
 * state of its own.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class SectionHeaderContent(
    private val color: Color,
    private val count: Int,
    private val title: String,
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // A 4 dp square with 2 dp corners, so it renders as a round dot.
            Box(Modifier.size(4.dp).clip(RoundedCornerShape(2.dp)).background(color))
            Spacer(Modifier.width(8.dp))
            Text(title, color = color, fontSize = 13.sp, fontWeight = FontWeight.Medium)
            // The weighted spacer takes all the leftover width, which pushes the count to the end
            // of the row.
            Spacer(Modifier.weight(1f))
            // The count uses the same colour at 70% opacity so it reads as secondary.
            Text("$count", color = color.copy(alpha = 0.7f), fontSize = 11.sp)
        }
    }
}
