/*
 * Draws a horizontally scrollable strip of day markers, one for each entry in dateLabels, in list
 * order. Each marker shows a day number above a small dot, and the dot is filled with the primary
 * colour when eventsByDate has that label as a key. Thin line segments join neighbouring markers.
 * The events list only decides between the strip and the empty placeholder. Which days are marked
 * comes solely from the key lookup, so dateLabels and the map's keys must use the same string
 * format.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.model.Event

/**
 * eventsByDate is only checked for key presence here, and its event lists are never read.
 */
internal class EventTimelineContent(
    private val events: List<Event>,
    private val dateLabels: ArrayList<String>,
    private val eventsByDate: LinkedHashMap<String, List<Event>>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
            Column(
                modifier =
                    Modifier
                        .padding(16.dp),
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = {
                    if (events.isEmpty()) {
                        // An empty events list replaces the whole strip, even when dateLabels has
                        // entries.
                        emptyPlaceholder("")
                    } else {
                        // The scroll state is remembered only in the non-empty branch, so the
                        // scroll offset is kept across recompositions only while events stay
                        // non-empty.
                        val scrollState = rememberScrollState()
                        Row(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .horizontalScroll(
                                        state = scrollState,
                                        enabled = true,
                                        flingBehavior = null,
                                        reverseScrolling = false,
                                    ),
                            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceEvenly,
                            verticalAlignment = Alignment.CenterVertically,
                            content = {
                                for ((index, dayKey) in dateLabels.withIndex()) {
                                    // The label drops the first five characters and parses the
                                    // rest as an integer, which also strips leading zeros: a key
                                    // "xxxxx09" becomes "9". If the key is shorter than five
                                    // characters, substring throws. If the remainder is not a
                                    // plain integer, toInt throws. Both cases are caught and give
                                    // an empty label, while the dot is still drawn.
                                    val dayDisplay: String =
                                        try {
                                            dayKey
                                                .substring(5)
                                                .toInt()
                                                .toString() + ""
                                        } catch (e: Exception) {
                                            ""
                                        }
                                    // This is presence only, so a key mapped to an empty list
                                    // still counts as a day with events.
                                    val hasEvent = eventsByDate.containsKey(dayKey)
                                    Column(
                                        modifier = Modifier,
                                        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                        content = {
                                            Text(
                                                text = dayDisplay,
                                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                                fontSize = 11.sp,
                                            )
                                            Spacer(Modifier.height(6.dp))
                                            Box(
                                                modifier =
                                                    Modifier
                                                        .size(8.dp)
                                                        .clip(CircleShape)
                                                        .background(
                                                            color =
                                                                if (hasEvent) {
                                                                    // Days with events use the primary colour.
                                                                    MaterialTheme.colorScheme.primary
                                                                } else {
                                                                    // Days without events use the same surfaceVariant
                                                                    // colour as the connector lines.
                                                                    MaterialTheme.colorScheme.surfaceVariant
                                                                },
                                                        ),
                                            )
                                        },
                                    )
                                    // Connectors go only between markers, so n labels give n-1
                                    // segments, and a single label gives none.
                                    if (index < dateLabels.size - 1) {
                                        // Padding is applied before background, so each 1dp line
                                        // is inset by 2dp on both sides and leaves a small gap
                                        // next to each marker. weight(1f) gives every connector an
                                        // equal share of the row's remaining width.
                                        Box(
                                            modifier =
                                                Modifier
                                                    .weight(1f)
                                                    .height(1.dp)
                                                    .padding(horizontal = 2.dp)
                                                    .background(
                                                        MaterialTheme.colorScheme.surfaceVariant,
                                                    ),
                                        )
                                    }
                                }
                            },
                        )
                    }
                },
            )
    }
}
