/*
 * Shows an event's title followed by its target date in parentheses as small text.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import com.norrano.zltx.model.Event

class EventTitleLabel(
    private val event: Event,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        val rowScope = scope
            // Modifier.weight exists only inside RowScope, so the passed scope lets the text take
            // the row's remaining width.
            Text(
                text = "${event.title} (${event.targetDate})",
                modifier = with(rowScope) { Modifier.weight(1.0f) },
                fontSize = 13.sp
            )
    }
}
