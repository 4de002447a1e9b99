/*
 * Keeps a label so it can be drawn again as an analysis section title. Invoking it hands the label
 * to analysisSectionTitle, which draws the actual text.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class RecomposeWithLabel(private val label: String, private val flags: Int) {
    /**
     * Draws the section title for the captured label.
     */
    @Composable
    operator fun invoke() {
        analysisSectionTitle(label)
    }
}

/** Title line of an analysis section. */
@Composable
fun analysisSectionTitle(label: String) {
    // The text uses the current theme's onSurface color at medium weight, with eight dp of padding
    // above and below to separate it from nearby section content.
    Text(label, color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp, fontWeight = FontWeight.Medium, modifier = Modifier.padding(vertical = 8.dp))
}
