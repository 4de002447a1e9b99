/*
 * Builds the body of an event picker: a heading, then one row per event with a radio button, its
 * emoji and its title. Only one event is selected at a time, and the choice lives in the caller's
 * MutableIntState. Reading that state back gives the index of the chosen event in events. An empty
 * list shows only the heading.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.model.Event

internal fun eventSelectionContent(
    events: List<Event>,
    selectedIndex: MutableIntState
): @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.padding(16.dp)) {
        Text("选择要分享的事件", fontSize = 15.sp, fontWeight = FontWeight.Medium, modifier = Modifier.padding(bottom = 8.dp))
        // A tap anywhere on the row and a tap on the radio button write the same index, so both
        // touch areas select the same event.
        events.forEachIndexed { index, event ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp).clickable { selectedIndex.intValue = index },
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(
                    selected = selectedIndex.intValue == index,
                    onClick = { selectedIndex.intValue = index }
                )
                Text("${event.iconEmoji} ${event.title}", fontSize = 14.sp, modifier = Modifier.padding(start = 8.dp))
            }
        }
    }
}
