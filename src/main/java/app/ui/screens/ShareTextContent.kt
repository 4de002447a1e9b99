/*
 * Draws a column with 16 dp padding that holds a heading above the stored text body, both in the
 * secondary-container content colour. It is a plain class with an operator invoke that takes a
 * ColumnScope, not a function type, so callers invoke it explicitly. The scope argument is
 * ignored.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class ShareTextContent(
    private val text: String
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "",
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium
            )
            // An 8 dp gap separates the heading from the body.
            Spacer(Modifier.height(8.dp))
            // The body uses the heading colour at 0.9 alpha and a 22 sp line height for 14 sp
            // text, which spaces wrapped lines more loosely.
            Text(
                text = text,
                color = MaterialTheme.colorScheme.onSecondaryContainer.copy(alpha = 0.9f),
                fontSize = 14.sp,
                lineHeight = 22.sp
            )
        }
    }

}
