package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import com.norrano.zltx.model.Event

/**
 * Draws one event's title line inside a row, as "title (targetDate)", at 13 sp.
 */
class EventTitleLabel(
    private val event: Event,
) :
    Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, intValue: Int) {
        val rowScope = scope
        var dirty = intValue
        // Mark whether the row scope changed when the caller left it undetermined
        if ((intValue and 14) == 0) {
            // Scope changed sets 4 and unchanged sets 2, so later checks can tell the state.
            dirty = dirty or if (composer.changed(rowScope)) 4 else 2
        }
        // The body runs unless the masked flags equal 18 and the composer allows skipping.
        // Otherwise the whole group is skipped.
        if ((dirty and 0x5b) != 18 || !composer.skipping) {
            // Every trace start must be matched by the trace end below.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1526750045,
                    dirty,
                    -1,
                    "com.norrano.zltx.ui.screens.CapsuleHomeScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CapsuleHomeScreen.kt:123)"
                )
            }
            // The weight modifier comes from the row scope, so the text takes the row's remaining
            // width.
            Text(
                text = "${event.title} (${event.targetDate})",
                modifier = with(rowScope) { Modifier.weight(1.0f) },
                fontSize = 13.sp
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
