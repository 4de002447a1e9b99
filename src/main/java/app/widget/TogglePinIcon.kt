package app.widget

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.norrano.zltx.model.Event

/**
 * The pin button's icon: tinted with the primary colour while the event is pinned.
 */
@Composable
fun TogglePinIcon(event: Event) {
    Icon(
        Icons.Filled.PushPin,
        contentDescription = if (event.isPinned) "取消置顶" else "置顶",
        tint = if (event.isPinned) MaterialTheme.colorScheme.primary else LocalContentColor.current
    )
}
