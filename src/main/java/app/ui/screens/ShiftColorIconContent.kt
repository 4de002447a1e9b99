package app.ui.screens

import androidx.compose.ui.graphics.Color

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norrano.zltx.data.local.ShiftDefinitionEntity

@Composable
fun ShiftColorIconContent(entity: ShiftDefinitionEntity) {
    // The tint comes from the shift's colorHex through Color.parseColor. "移除" is the icon's accessibility
    // description.
    Icon(Icons.Default.Close, "移除", modifier = Modifier.size(12.dp), tint = Color(android.graphics.Color.parseColor(entity.colorHex)))
}
