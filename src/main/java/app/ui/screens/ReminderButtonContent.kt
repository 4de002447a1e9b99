/*
 * Draws a full-width text button in a column that runs InvokeWithEventListAction with the
 * scheduler and the event list captured at construction.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.reminder.schedule.EventAlarmScheduler
import com.norrano.zltx.model.Event

internal class ReminderButtonContent(
    private val settingsScope: EventAlarmScheduler,
    private val events: List<Event>
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The click action is rebuilt on each recomposition, always with the list this object was
        // created with.
        TextButton(
            onClick = InvokeWithEventListAction(settingsScope, events),
            modifier = Modifier.fillMaxWidth(),
            content = { Text("重新安排全部提醒") }
        )
    }
}
