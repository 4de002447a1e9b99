/*
 * Returns a composable that draws the text as a small white label: 9 sp, weight 500, with 7 dp
 * horizontal and 2 dp vertical padding.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * This call only builds the lambda; the Text is drawn when the caller invokes it.
 */
@Composable
internal fun TaskItemLabel(text: String): @Composable () -> Unit = {
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 7.dp, vertical = 2.dp),
        color = Color.White,
        fontSize = 9.sp,
        fontWeight = FontWeight(500)
    )
}
