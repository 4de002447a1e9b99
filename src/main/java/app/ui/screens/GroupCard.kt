/*
 * Wraps GroupCardContent in a full-width card with 4 dp vertical padding and routes both gestures
 * through one combinedClickable, which needs the experimental foundation opt-in.
 */
package app.ui.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norrano.zltx.viewmodel.GroupWithInfo

/** A shift group with its counts: a click opens it, a long press selects it. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun GroupCard(group: GroupWithInfo, onGroupClick: () -> Unit, onGroupSelect: () -> Unit) {
    // The caller's lambdas pass through unchanged; the card holds no state of its own.
    Card(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)
            .combinedClickable(onClick = onGroupClick, onLongClick = onGroupSelect),
    ) { GroupCardContent(group) }
}
