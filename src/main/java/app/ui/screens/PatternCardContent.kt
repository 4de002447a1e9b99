/*
 * Draws a card for a shift pattern. A header row shows the pattern name, the text it applies to,
 * and an overflow icon button. Below it, a row shows the pattern's sequence of shift ids as
 * coloured chips joined by arrows. Each id is looked up in the definitions list to get its name
 * and colour. The caller supplies the pattern, sequence, definitions and click callback, and the
 * card holds no state.
 */
package app.ui.screens

import androidx.compose.foundation.layout.height

import androidx.compose.foundation.layout.Spacer

import androidx.compose.ui.graphics.Color

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.data.local.ShiftDefinitionEntity
import com.norrano.zltx.data.local.ShiftPatternEntity

/**
 * The order of sequence sets the chip order, and repeated ids repeat their chip, so a sequence of
 * 1, 1, 2 shows the definition for 1 twice and then the one for 2.
 */
@Composable
internal fun PatternCardContent(
    pattern: ShiftPatternEntity,
    sequence: List<Long>,
    definitions: List<ShiftDefinitionEntity>,
    appliesTo: String,
    onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .padding(14.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The weight lets the text column take the space left over, which keeps the icon
            // button at the end of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    pattern.name,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    color = MaterialTheme.colorScheme.onSurface
                )
                Text(
                    "适用: $appliesTo",
                    fontSize = 13.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            // Only this icon button gets onClick. The rest of the card does not respond to clicks.
            IconButton(onClick = onClick, modifier = Modifier.size(36.dp)) {
                Icon(
                    Icons.Default.MoreVert,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
        Spacer(Modifier.height(8.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each id is matched by a linear scan of definitions, and the first matching id wins.
            // An empty sequence leaves this row empty.
            sequence.forEachIndexed { idx, shiftId ->
                val def = definitions.firstOrNull { it.id == shiftId }
                if (def != null) {
                    Surface(
                        shape = RoundedCornerShape(4.dp),
                        color = Color(android.graphics.Color.parseColor(def.colorHex)).copy(alpha = 0.2f)
                    ) {
                        Text(def.name, fontSize = 11.sp, color = Color(android.graphics.Color.parseColor(def.colorHex)), modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp))
                    }
                } else {
                    // 找不到对应班次定义时显示问号
                    Text("?", fontSize = 11.sp, color = MaterialTheme.colorScheme.error)
                }
                // Arrows go only between items, so a sequence of size 3 gets arrows after idx 0
                // and 1 and none after the last.
                if (idx < sequence.size - 1) {
                    Text("→", fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
        }
    }
}
