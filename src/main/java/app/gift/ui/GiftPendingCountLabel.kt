/*
 * Draws the pending-section toggle text: a prefix picked from expanded, then the record count, in
 * the theme's muted onSurfaceVariant color.
 */
package app.gift.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp
import com.norrano.zltx.data.local.GiftRecordWithBook

@Composable
fun RowScope.GiftPendingCountLabel(records: List<GiftRecordWithBook>, expanded: MutableState<Boolean>) {
        val prefix = if (expanded.value) "" else ""
        Text(
            text = prefix + records.size + "",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 13.sp
        )
    }
