/*
 * Draws a compact chip for one selected shift definition: a colored dot, its name and a close
 * button that drops the entry at index from the shared selectedIds list. The entity's colorHex
 * tints the dot, the text and the icon.
 */
package app.ui.screens

import androidx.compose.ui.graphics.Color

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.data.local.ShiftDefinitionEntity

/**
 * index must be a valid position in selectedIds.value when the button is pressed, because removeAt
 * throws IndexOutOfBoundsException otherwise.
 */
@Composable
fun ShiftDefinitionRow(
    entity: ShiftDefinitionEntity,
    index: Int,
    selectedIds: MutableState<List<Long>>
) {
    Row(modifier = Modifier.padding(horizontal = (8f).dp, vertical = (4f).dp), verticalAlignment = Alignment.CenterVertically) {
        // colorHex must be a form android.graphics.Color.parseColor accepts, such as #RRGGBB; an
        // unparseable value throws IllegalArgumentException during composition.
        Box(modifier = Modifier.size((8f).dp).clip(CircleShape).background(color = Color(android.graphics.Color.parseColor(entity.colorHex))))
        Spacer(modifier = Modifier.width((4f).dp))
        Text(text = entity.name, color = Color(android.graphics.Color.parseColor(entity.colorHex)), fontSize = (12).sp)
        Spacer(modifier = Modifier.width((2f).dp))
        // The cached remove action is keyed on the index only
        val onRemove: () -> Unit = remember(index) { { selectedIds.value = selectedIds.value.toMutableList().apply { removeAt(index) } } }
        // Pressing the button copies the list, removes by position and assigns the copy, so the
        // state gets a new value; for example [3, 7, 9] with index 1 becomes [3, 9].
        IconButton(onClick = onRemove, modifier = Modifier.size((16f).dp)) {
            Icon(imageVector = Icons.Default.Close, contentDescription = "제거", modifier = Modifier.size((8f).dp), tint = Color(android.graphics.Color.parseColor(entity.colorHex)).copy(alpha = 0.7f))
        }
    }
}
