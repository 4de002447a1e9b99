/*
 * Composable row content for a reminder toggle: an 18 dp icon, a 10 dp gap and 14 sp text, all
 * chosen from the event's reminderEnabled flag. When enabled, the icon is Notifications and both
 * icon and text use the theme primary color. When disabled, the icon is NotificationsOff and both
 * use the surrounding content color.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.NotificationsOff
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.model.Event

/**
 * Renders event reminder toggle label
 */
class ReminderToggleLabel(private val event: Event) {
    @Composable
    operator fun RowScope.invoke() {
        // A null contentDescription marks the icon as decorative, leaving the text beside it to
        // describe the control.
        Icon(
            imageVector = if (event.reminderEnabled) Icons.Filled.Notifications else Icons.Filled.NotificationsOff,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = if (event.reminderEnabled) MaterialTheme.colorScheme.primary else LocalContentColor.current
        )
        Spacer(modifier = Modifier.width(10.dp))
        // One of two fixed strings, picked by the same flag as the icon.
        Text(
            if (event.reminderEnabled) "\u5173\u95ed\u63d0\u9192" else "\u5f00\u542f\u63d0\u9192",
            fontSize = 14.sp,
            color = if (event.reminderEnabled) MaterialTheme.colorScheme.primary else LocalContentColor.current
        )
    }
}
