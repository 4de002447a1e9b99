/*
 * Draws a tappable summary row in which a tap anywhere flips the caller's expanded flag. The row
 * shows the current selection in a small circular badge, then a label and a trailing arrow. Both
 * states belong to the caller, so a change made here recomposes everything else that reads them.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.FormRowSummary(isExpanded: MutableState<Boolean>, selection: MutableState<String>) {
    // The click handler is remembered across recompositions and inverts isExpanded on each tap, so
    // false becomes true and the next tap makes it false again.
    Row(
        modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = remember { { isExpanded.value = !isExpanded.value } }),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives this box all the width left after the fixed 18dp arrow, so the badge and
        // label are centered in that space.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                            .size(32.dp)
                            .clip(CircleShape)
                            .background(MaterialTheme.colorScheme.primaryContainer),
                    contentAlignment = Alignment.Center
                ) {
                    // A blank selection, whether empty or whitespace only, is swapped for a fixed
                    // text; any other value is shown as it is.
                    val value = selection.value
                    Text(
                        text = if (value.isBlank()) "" else value,
                        fontSize = 18.sp
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = if (selection.value.isBlank()) "" else "",
                    fontSize = 16.sp
                )
            }
        }

        // The arrow is decorative, so it has no content description, and it takes the muted
        // on-surface variant tint.
        Icon(
            imageVector = Icons.Default.KeyboardArrowRight,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
