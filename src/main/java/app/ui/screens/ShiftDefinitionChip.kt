/*
 * Shows one shift definition as a small chip: a 7dp circular dot followed by the shift's name. The
 * dot and the text both take their colour from the entity's colorHex string.
 */
package app.ui.screens

import androidx.compose.ui.graphics.Color

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.data.local.ShiftDefinitionEntity

@Composable
fun ShiftDefinitionChip(
    shiftDefinition: ShiftDefinitionEntity
) {
    val shift = shiftDefinition
    Row(
        modifier = Modifier
            .padding(horizontal = 10.dp, vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Box(
            Modifier
                .size(7.dp)
                .clip(CircleShape)
                .background(Color(android.graphics.Color.parseColor(shift.colorHex)))
        )
        // The hex string is parsed again here, under the same format rule as the dot.
        Text(shift.name, fontSize = 12.sp, color = Color(android.graphics.Color.parseColor(shift.colorHex)))
    }
}
