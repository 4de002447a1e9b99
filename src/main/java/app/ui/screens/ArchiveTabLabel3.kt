/*
 * Draws a 13sp tab label at weight 500 when it matches the shared selected value and 400
 * otherwise, so a selection change recomposes it.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun ArchiveTabLabel3(label: String, selectedState: MutableState<String>) {
    Text(
        text = label,
        fontSize = 13.sp,
        fontWeight = if (label == selectedState.value) FontWeight(500) else FontWeight(400),
    )
}
