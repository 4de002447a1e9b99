/*
 * Builds composable content for the age field. It shows the error text from the shared state in
 * the theme's error colour when that text is non-null, and otherwise a small 11 sp hint listing
 * the accepted date formats.
 */
package app.ui.screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp

fun AgeCalculatorText(
    errorMessage: MutableState<String?>
): @Composable () -> Unit = {
    val errorMsg = errorMessage.value
    if (errorMsg != null) {
        Text(errorMsg, color = MaterialTheme.colorScheme.error)
    } else {
        Text("支持格式：2001.4.5 / 2001年4月5日 / 2001-04-05", fontSize = 11.sp)
    }
}
