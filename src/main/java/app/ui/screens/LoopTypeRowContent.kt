/*
 * Draws a full-width tappable row that shows the current loop type's display name, centred, with a
 * small right-arrow icon at the end. Both states belong to the caller: this composable reads
 * loopType and passes expanded to a remembered SetFlagTrueAction2 as the row's click handler.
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

@Composable
internal fun RowScope.LoopTypeRowContent(
    expanded: MutableState<Boolean>,
    loopType: MutableState<LoopType>
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = remember { SetFlagTrueAction2(expanded) }),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = loopType.value.displayName,
            modifier = Modifier.weight(1f),
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
        Icon(
            imageVector = Icons.Filled.KeyboardArrowRight,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
