/*
 * Shows the current error message in the theme's error color when errorState holds one; otherwise
 * it shows a small hint listing example date input formats.
 */
package app.ui.screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp

class ConversionHintContent(
    private val errorState: MutableState<String?>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A null value means there is no error, so the hint is shown in its place.
        errorState.value?.let { error ->
            Text(
                text = error,
                color = MaterialTheme.colorScheme.error
            )
        } ?: Text(
            text = "支持格式：2001.4.5 / 2001年4月5日 / 2001-04-05",
            fontSize = 11.sp
        )
    }
}
