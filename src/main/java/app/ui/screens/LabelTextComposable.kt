/*
 * Renders a fixed string as small grey text with 10 dp horizontal and 4 dp vertical padding.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class LabelTextComposable(private val text: String) : @Composable () -> Unit {
    // Composable lambda for label
    @Composable
    override fun invoke() {
        // Padding is applied through the Text's own modifier, so it sits inside whatever bounds
        // the caller gives; 11 sp follows the user's font scale.
        return Text(
            text = text,
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
            fontSize = 11.sp,
            color = Color(0xFF5F5E5A)
        )
    }
}
