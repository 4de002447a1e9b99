/*
 * Row content for a picker that shows the current loop type's display name followed by a right
 * arrow, and invokes SetTrueAction6 with the expanded state when any part of the row is tapped.
 * Both states belong to the caller, so the row reads loopType, recomposes when it changes, and
 * passes expanded to the handler. The RowScope argument is unused; the inner Row supplies the
 * scope that weight needs.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.model.LoopType

private class LoopTypeRowContent2(
    private val expanded: MutableState<Boolean>,
    private val loopType: MutableState<LoopType>
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // remember without keys keeps one handler across recompositions, so passing in a different
        // expanded state object later would not replace it.
        val onClick = remember { SetTrueAction6(expanded) }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text all width the 18 dp icon leaves free, so centring places
            // the name within that space rather than across the full row.
            Text(
                text = loopType.value.displayName,
                modifier = Modifier.weight(1f),
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
            // A null contentDescription keeps this arrow out of accessibility announcements.
            Icon(
                imageVector = Icons.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }

}
