/*
 * Lays out one shift member as a row with a circular initial avatar, the name, an optional
 * position line beneath it, and a text button labelled 删除 ("Delete"). The button calls the
 * caller's onClick, and that callback alone decides what happens. Colours come from the Material
 * theme, so the card follows light and dark schemes.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.data.local.ShiftMemberEntity

@Composable
internal fun ColumnScope.ShiftMemberCardContent(
    member: ShiftMemberEntity,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.size(40.dp).clip(CircleShape).background(MaterialTheme.colorScheme.primaryContainer),
            contentAlignment = Alignment.Center
        ) {
            // take(1) keeps the first character, so "Alex" shows "A", and an empty name leaves a
            // blank circle instead of throwing.
            Text(
                member.name.take(1),
                fontSize = 16.sp,
                fontWeight = FontWeight(500),
                color = MaterialTheme.colorScheme.onPrimaryContainer
            )
        }
        Spacer(Modifier.width(12.dp))
        // weight(1f) lets the text column fill the space between the avatar and the button, which
        // keeps the button at the right edge however long the name is.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                member.name,
                fontSize = 15.sp,
                fontWeight = FontWeight(500),
                color = MaterialTheme.colorScheme.onSurface
            )
            // Blank or whitespace-only positions are skipped, so no empty line adds height to the
            // card.
            if (member.position.isNotBlank()) {
                Text(
                    member.position,
                    fontSize = 13.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
        // Only this button receives onClick; tapping elsewhere on the row does nothing.
        TextButton(onClick = onClick) { Text("删除") }
    }
}
