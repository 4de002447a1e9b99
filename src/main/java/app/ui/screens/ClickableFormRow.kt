/*
 * Draws the label and trailing arrow of a form row that opens a dialog by setting dlgOpen to true.
 * Being a RowScope extension, it can only be called inside a Row's content.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

internal class ClickableFormRow(private val dlgOpen: MutableState<Boolean>, private val label: String) {
        @Composable fun RowScope.invoke() {
        // Only the label is the tap target, and weight(1f) makes it fill the width left over by
        // the icon.
        Text(text = label, modifier = Modifier.weight(1f).clickable { dlgOpen.value = true }, color = MaterialTheme.colorScheme.onSurface, fontSize = 16.sp)
        Icon(Icons.Default.KeyboardArrowRight, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
}
}
