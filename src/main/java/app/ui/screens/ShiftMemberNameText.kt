/*
 * Renders a shift member's name as a small padded text label whose color depends on whether the
 * member is selected.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.data.local.ShiftMemberEntity

class ShiftMemberNameText(private val member: ShiftMemberEntity, private val selected: Boolean) {
    /**
     * Marked composable so an instance can be called like a function only from inside composition.
     */
    @Composable
    operator fun invoke() {
        val text = member.name
        val fontSize = 13.sp
        // onPrimary is the Material scheme color for content drawn on primary; when not selected,
        // the name uses onSurface.
        val color = if (selected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            fontSize = fontSize,
            color = color
        )
    }
}
