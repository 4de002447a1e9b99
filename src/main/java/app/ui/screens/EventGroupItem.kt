/*
 * Draws a tappable header row for a collapsible group of events. The row shows how many events the
 * group holds, plus an arrow that points right when collapsed and down when expanded. The expanded
 * flag lives in a MutableState that the caller supplies, so a tap flips shared state and the
 * caller decides what to show beneath the row.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norrano.zltx.model.Event

class EventGroupItem(
    private val events: List<Event>,
    private val expandedState: MutableState<Boolean>,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Read once per composition; the click lambda captures this snapshot and writes its
        // negation, so false becomes true on a tap.
        val expanded = expandedState.value
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { expandedState.value = !expanded }
                .padding(start = 4.dp, top = 8.dp, end = 0.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Only the count is shown, so an empty list shows 0.
            Text("${events.size}", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
            Spacer(Modifier.width(4.dp))
            // The arrow follows the same snapshot read above, so it always matches the state that
            // a tap will invert.
            Icon(
                if (expanded) Icons.Filled.KeyboardArrowDown else Icons.Filled.KeyboardArrowRight,
                contentDescription = "",
                modifier = Modifier.size(18.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
