/*
 * Draws the lock icon and label inside a row that toggles an event's privacy. While the event is
 * private, both the icon tint and the text use the theme's primary colour; otherwise they inherit
 * the surrounding content colour. The label switches between the remove-privacy and make-private
 * texts.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.model.Event

@Composable
fun RowScope.PrivacyToggleContent(event: Event) {
    // The content description is null, so accessibility services read only the label text next to
    // the icon.
    Icon(
        Icons.Filled.Lock,
        null,
        Modifier.size(18.dp),
        tint = if (event.isPrivate) MaterialTheme.colorScheme.primary else LocalContentColor.current,
    )
    Spacer(Modifier.width(10.dp))
    // This uses the same isPrivate check as the tint, so the icon and text always change colour
    // together.
    Text(
        if (event.isPrivate) "取消隐私" else "设为隐私",
        color = if (event.isPrivate) MaterialTheme.colorScheme.primary else LocalContentColor.current,
        fontSize = 14.sp,
    )
}
